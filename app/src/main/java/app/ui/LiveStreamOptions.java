/*
 * Holds stream publishing options; the constructor sets strings to empty rather than null, turns
 * auto-reconnect on and starts priority at -1, leaving other switches off.
 */
package app.ui;

public final class LiveStreamOptions {
    public String streamUrl;
    public int priority;
    public boolean enableCover;
    public boolean enableHls;
    public boolean enableAutoReconnect;
    public String title;
    public boolean enableRecord;
    public boolean enableDanmaku;
    public String coverUrl;

    public LiveStreamOptions() {
        this.title = "";
        this.coverUrl = "";
        this.enableAutoReconnect = true;
        this.streamUrl = "";
        this.priority = -1;
    }
}
