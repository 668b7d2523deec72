/*
 * Callback contract with two hooks, one for a start and one for a stop.
 */
package app.ui;

public interface StartStopListenerB {
	void onStart();

	void onStop();
}
