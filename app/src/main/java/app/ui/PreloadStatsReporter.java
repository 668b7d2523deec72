/*
 * Receives a result report and then a summary report for each preload event.
 */
package app.ui;

public interface PreloadStatsReporter {
	void reportPreloadResult(int type, long timeCost, long sizeBytes, String message);

	void reportPreloadSummary(int type, long timeCost, String message, String url);
}
