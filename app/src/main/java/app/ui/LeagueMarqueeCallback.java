/*
 * Callback run when a marquee completes a cycle, passing an int.
 */
package app.ui;

public interface LeagueMarqueeCallback {
	void onCycleCompleted(int i);
}
