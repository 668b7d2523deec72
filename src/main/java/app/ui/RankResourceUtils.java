/*
 * Static helpers: one lazily picks and caches the rank icon URL based on a setting, and the other
 * registers two item binders with their layouts a single time.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class RankResourceUtils {
    public static boolean loaded;

    public static String rankIconUrl;

    public static final String getRankIconUrl() {
        String url;
        // The choice is made on the first call only, so later changes to the setting do not alter
        // the cached URL.
        if (rankIconUrl == null) {
            if (LiveAvatarEntranceUnifySetting.getValue()) {
                url = ImageUrlProvider.getUrl("tiktok_live_watch_resource_normal_1", "live_skylight_icon_anim_small_size.webp");
            } else {
                url = ImageUrlProvider.getUrl(HostSettingStringSelector.pickByHostSetting("tiktok_live_basic_resource", "tiktok_live_watch_resource_normal_1"), "ttlive_item_rank_top_on_going_hd.webp");
            }
            rankIconUrl = url;
        }
        return rankIconUrl;
    }

    public static final void registerViewTypes() {
        // Later calls return at once because loaded stays true.
        if (!loaded) {
            loaded = true;
            LiveViewInflater.register(RankHeaderItemBinder.class, R.layout.gpy, 1, 1);
            LiveViewInflater.register(RankItemBinder.class, R.layout.gpx, 7, 7);
        }
    }
}
