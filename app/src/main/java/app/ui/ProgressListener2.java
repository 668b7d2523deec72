/*
 * Callbacks for a start event, a single progress value, and a pair of start and end values.
 */
package app.ui;

public interface ProgressListener2 {
	void onStart();

	void onProgress(float progress);

	void onUpdate(float start, float end);

}
