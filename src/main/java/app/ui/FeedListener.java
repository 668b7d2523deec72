/*
 * Callback contract for feed display-type changes and visibility changes.
 */
package app.ui;

public interface FeedListener {

	void onTypeChanged(FeedDisplayType feedDisplayType);

	void onVisibilityChanged(boolean z);
}
