/*
 * Forwards ready-state changes to the search cache monitor as numeric types tagged xml, but only
 * while SearchSafTracker is enabled.
 */
package app.ui;

public final class ReadyStateReporter implements ReadyStateListener {

    public static final ReadyStateReporter INSTANCE = new ReadyStateReporter();

    @Override
    public void reportState(int tab, String content, ReadyState readyState, long timeMs) {
        if (!SearchSafTracker.enabled) {
            return;
        }
        // READY maps to 1, CREATING to 2 and any other state to 0; tab is not used.
        int type;
        switch (readyState) {
            case READY:
                type = 1;
                break;
            case CREATING:
                type = 2;
                break;
            default:
                type = 0;
                break;
        }
        SearchCacheMonitor.reportSearchCache(type, "xml", timeMs, content);
    }
}
