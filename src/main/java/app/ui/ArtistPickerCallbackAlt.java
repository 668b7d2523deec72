/*
 * Declares a second picker callback with the same title, refresh and reset operations.
 */
package app.ui;

public interface ArtistPickerCallbackAlt extends ImagePickerBase {
	@Override
	String getTitle();

	void refresh();

	void reset();
}
