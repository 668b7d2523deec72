/*
 * Callback with a single no-argument method, fired on an item click.
 */
package app.ui;

public interface PlaybookItemClickListener2 {
	void onItemClick();
}
