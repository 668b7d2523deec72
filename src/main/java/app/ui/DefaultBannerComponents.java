/*
 * Defines the default list of inbox banner components, each a ComponentData made from a banner key
 * and false, built once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.ab.ComponentData;

import java.util.List;

public final class DefaultBannerComponents {
    /**
     * Built once in the static initializer and shared by every reader of this class.
     */
    public static final List<ComponentData> defaultComponents;

    static {
        // Seventeen entries in a fixed order. Every key in both lists of BannerKeyLists also
        // appears here, so the five guide keys and the two secondary keys each have a matching
        // component.
        defaultComponents = ListUtils16.listOf(new ComponentData[]{
                new ComponentData("redirect_to_m2_banner", false),
                new ComponentData("parent_inbox_banner", false),
                new ComponentData("dm_age_graduation_guide", false),
                new ComponentData("bulletin_board_guide", false),
                new ComponentData("dm_ai_group_photo_guide", false),
                new ComponentData("streak_recommend_guide_banner", false),
                new ComponentData("recommend_create_group_guide", false),
                new ComponentData("dm_turn_on_notification_bar_v2", false),
                new ComponentData("dm_push", false),
                new ComponentData("ug_channel_auth_guide", false),
                new ComponentData("live_migrate_guide", false),
                new ComponentData("shop_migrate_guide", false),
                new ComponentData("ai_live_photo_guide", false),
                new ComponentData("message_request_prompt", false),
                new ComponentData("sync_unread_count_guide", false),
                new ComponentData("dm_auto_archive_guide", false),
                new ComponentData("follower_merge_guide", false)
        });
    }

}
