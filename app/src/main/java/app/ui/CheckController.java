/*
 * Controls a check's lifecycle; cancelCheck and nextCheck are reached through bound function
 * references.
 */
package app.ui;

public interface CheckController {
	void startCheck();

	void cancelCheck();

	void nextCheck();

	void getIntercepted();
}
