/*
 * Holds process-wide pre-render settings and player slots for search video. The static block reads
 * the pre-render config once, so later config changes do not affect these values. A missing config
 * turns both options off and sets the buffered percent to 0. unregisterCallback logs the player id
 * and removes the shared playback callback from that player.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.core.config.SearchVideoPreRenderConfig;

public final class PreRenderManager {

    public static PreloadPlayer currentPlayer;

    public static PreloadPlayer nextPlayer;

    public static final boolean enableInBuffered;

    public static final boolean enableInFirstFrame;

    public static final int bufferedPercent;

    public static final PlaybackCallback callback;

    static {
        SearchVideoPreRenderConfig config = (SearchVideoPreRenderConfig) PreRenderConfigHolder.config.getValue();
        // Each of the three reads falls back on its own when the config value is null.
        enableInBuffered = config != null && config.enablePreRenderInBuffered;
        SearchVideoPreRenderConfig config1 = (SearchVideoPreRenderConfig) PreRenderConfigHolder.config.getValue();
        enableInFirstFrame = config1 != null && config1.enablePreRenderInFirstFrame;
        SearchVideoPreRenderConfig config2 = (SearchVideoPreRenderConfig) PreRenderConfigHolder.config.getValue();
        // The percent threshold from config, or 0 when no config is present.
        bufferedPercent = config2 != null ? config2.bufferedPercent : 0;
        // One callback instance is shared, so adding it and removing it always refer to the same
        // object.
        callback = new PlaybackCallback();
    }

    public static void unregisterCallback(PreloadPlayer preloadPlayer) {
        String str;
        StringBuilder sb = SearchLog.newBuilder();
        sb.append("current playing callback unregister：");
        // For a null player the id appended is null, which StringBuilder writes as the text null,
        // and the removal step below is skipped.
        if (preloadPlayer != null) {
            str = preloadPlayer.getPlayerId();
        } else {
            str = null;
        }
        sb.append(str);
        SearchLog.print(sb);
        if (preloadPlayer != null) {
            preloadPlayer.removeCallback(callback);
        }
    }
}
