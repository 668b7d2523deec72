/*
 * Declares a single no-argument callback, onRefreshRequested, for implementers.
 */
package app.ui;

public interface PlaybookRefreshListener {
	void onRefreshRequested();
}
