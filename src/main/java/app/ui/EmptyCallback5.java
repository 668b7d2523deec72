/*
 * Declares a share callback with a share hook and a teardown method.
 */
package app.ui;

public interface EmptyCallback5 {
	void deInit();

	void onShare(ShareType shareType, UrlBuilder5 urlBuilder5);
}
