package app.ui;

/**
 * Notified when an item on an editor select page is chosen.
 */
public interface PlaybookEditSelectCallback {
	void onItemSelected(PlaybookEditItem item);
}
