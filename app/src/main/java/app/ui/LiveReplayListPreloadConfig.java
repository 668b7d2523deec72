/*
 * Preload settings for the live replay list, registered under the key live_replay_list.
 */
package app.ui;

/**
 * 直播回放列表预加载配置
 */
public final class LiveReplayListPreloadConfig extends PreloadConfig5 {

    public LiveReplayListPreloadConfig() {
        // Defaults are 300000 ms (five minutes) of validity and 60000 ms (one minute) between
        // fetches.
        super("live_replay_list", 5 * 60 * 1000, 60 * 1000);
    }

    public LiveReplayListPreloadConfig(long expiryMillis, long fetchIntervalMillis) {
        super("live_replay_list", expiryMillis, fetchIntervalMillis);
    }
}
