/*
 * Is told when data has loaded, with a Long and a String, and when a retry is asked for.
 */
package app.ui;

public interface SlashLoadListener {
	void onDataLoaded(Long l, String str);

	void onRetry();
}
