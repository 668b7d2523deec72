/*
 * Callback with a single no-argument method, called to request a refresh.
 */
package app.ui;

public interface PlaybookRefreshListener2 {
	void onRefresh();
}
