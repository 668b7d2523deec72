/*
 * Listener for player errors (two int codes and a message) and info events (int status, long
 * extra, message).
 */
package app.ui;

public interface PlayerErrorListener2 {
	void onError(int what, int extra, String message);

	void onInfo(int status, long extra, String message);
}
