/*
 * Holds music_detail_list_cache from getBooleanValue, captured once when the class initializes.
 */
package app.ui;

public final class MusicDetailListCache {
    public static final boolean musicDetailListCache;

    static {
        musicDetailListCache =
                ExperimentManager.getInstance().getBooleanValue(31744, "music_detail_list_cache", true, false);
    }
}
