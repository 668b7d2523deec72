/*
 * Callback told when a marquee completes a scroll cycle, with an int.
 */
package app.ui;

public interface MarqueeCallback {
	void onCycleCompleted(int i);
}
