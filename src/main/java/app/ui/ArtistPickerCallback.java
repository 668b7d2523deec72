/*
 * Declares a picker callback that supplies a title and can refresh or reset.
 */
package app.ui;

public interface ArtistPickerCallback extends ImagePickerBase {
	@Override
	String getTitle();

	void refresh();

	void reset();
}
