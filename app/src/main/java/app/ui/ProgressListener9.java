/*
 * Declares start and finish callbacks for an operation's progress.
 */
package app.ui;

public interface ProgressListener9 {
	void onFinish();

	void onStart();
}
