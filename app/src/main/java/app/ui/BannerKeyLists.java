/*
 * Holds two fixed lists of banner key strings, built once when the class loads and shared through
 * public static fields.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BannerKeyLists {
    public static final List<String> guideBannerKeys;
    public static final List<String> secondaryBannerKeys;

    static {
        // Five keys, in a fixed order.
        guideBannerKeys = CollectionsKt.listOf(new String[]{"dm_ai_group_photo_guide", "dm_turn_on_notification_bar_v2", "dm_push", "recommend_create_group_guide", "streak_recommend_guide_banner"});
        // The key "dm_push" is in both lists, so a check against either list matches it.
        secondaryBannerKeys = CollectionsKt.listOf(new String[]{"redirect_to_m2_banner", "dm_push"});
    }

}
