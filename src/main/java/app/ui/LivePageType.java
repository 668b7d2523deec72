/*
 * Live page types, each carrying a fixed enter-method string plus mutable crowd-strategy and
 * enter-from fields.
 */
package app.ui;

public enum LivePageType {
    BroadcastPreview("live_take_page"),
    BroadcastEnd("live_end_page"),
    WatchLiveEnd("live_watch_end");

    public int crowdStrategy;
    public String enterFrom;
    public String enterMethod;

    LivePageType(String enterMethod) {
        // Every constant starts with crowd strategy 1 and an empty enter-from value.
        this.crowdStrategy = 1;
        this.enterFrom = "";
        this.enterMethod = enterMethod;
    }
}
