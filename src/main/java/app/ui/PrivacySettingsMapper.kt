/*
 * Builds a map of privacy-setting analytics values keyed by fixed event names. put derives each
 * value from three sources: whether the cached restriction response lists the setting, whether it
 * is shown (showType other than 2), and feature checks from the dependency service. A setting that
 * fails these checks is reported as "NULL". A missing type or key is reported as an empty string.
 * Otherwise the value is the user's stored setting as text. createSettingStates calls put once per
 * entry in a fixed order.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestriction
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

object PrivacySettingsMapper {
    /**
     * The user settings are read before the type check, but they are only used at the end.
     */
    fun put(params: EventParams21, key: String, type: String?, settingKey: String?) {
        PrivacySettingsManager.currentState()
        val settingData = PrivacySettingsManager2.getUserSettings()
        if (type == null) {
            params[key] = ""
            return
        }

        PrivacySettingsManager.currentState()
        val restriction: PrivacySettingsRestriction? =
            PrivacyServiceLocator.getRestrictionApi().getCachedResponse()?.privacySettingsRestriction
        val item: PrivacySettingsRestrictionItem? =
            restriction?.let { PrivacySettingsQueries.findPrivacyItem(it, 0, type) }

        if (item != null) {
            // A showType of 2 means the item is hidden.
            val open = item.showType != 2
            when (type) {
                "video_view_history" -> if (!open || pluggableSpi(IPrivacySettingsDepService::class.java)?.isVideoHistoryEnabled() != true) {
                    params[key] = "NULL"
                    return
                }
                "profile_view_history" -> if (!open || pluggableSpi(IPrivacySettingsDepService::class.java)?.isProfileViewersEnable() != true) {
                    params[key] = "NULL"
                    return
                }
                "chatsets" -> {
                    // Visible once a chat setting is enabled, as long as the service does not report text info.
                    var visible = false
                    if (open) {
                        // The evaluation starts at the first enabled setting, and every later
                        // setting re-evaluates it. For example, with a disabled setting followed
                        // by an enabled one and hasTextInfo false, visible ends up true.
                        for (setting in ChatSettingsStore.getChatSettings()) {
                            if (!visible && !RestrictionStateMapper.mapState(setting).enabled) {
                                continue
                            }
                            visible = pluggableSpi(IPrivacySettingsDepService::class.java)?.hasTextInfo() != true
                        }
                    }
                    if (!visible) {
                        params[key] = "NULL"
                        return
                    }
                }
            }
            // Reached by any type that passed its checks above. It also reports "NULL" for hidden
            // items of other types.
            if (!open) {
                params[key] = "NULL"
                return
            }
        } else if (type == "viewer_history" || type == "display_profile_when_sharing_links" || type == "content_reuse_permission") {
            params[key] = "NULL"
            return
        }

        // A stored value of null gives an empty string, the same as a missing settingKey or
        // missing user settings.
        params[key] = if (settingKey != null && settingData != null) {
            settingData.getSettingValue(settingKey)?.toString() ?: ""
        } else {
            ""
        }
    }

    /**
     * Each call passes the event key, the restriction type and the stored setting key, in that
     * order.
     */
    fun createSettingStates(): Map<String, String?> {
        return EventParams21().apply {
            put(this, "private_account", "private_account", "private_account")
            put(this, "allow_reuse_of_content", "content_reuse_permission", "content_reuse_permission")
            put(this, "all_mention_from", "mention", "mention")
            put(this, "direct_messages", "chatsets", "direct_message")
            put(this, "following_list", "following_visibility", "following")
            put(this, "liked_posts", "favorite", "favorite")
            put(this, "favorite_sounds", "favorite_music", "favorite_music")
            put(this, "viewers", "viewer_history", "viewer_history")
            put(this, "downloads", "download", "download")
            put(this, "display_profile", "display_profile_when_sharing_links", "display_profile_when_sharing_links")
            put(this, "post_in_nearby_feed", "post_to_nearby", "post_to_nearby")
            // There is no settingKey here, so this entry is either "NULL" or an empty string.
            put(this, "suggest_your_account", "hide_search", null)
            // A null type makes put write an empty string at once.
            put(this, "filters", null, null)
            put(this, "blocked_accounts", null, null)
            // These keys are always empty because put is never called for them.
            this["sync_contact_and_fb_friends"] = ""
            this["location_services"] = ""
            put(this, "duet", "duet", "duet")
            put(this, "stitch", "stitch", "stitch")
            put(this, "sticker", "create_sticker", "create_sticker")
            put(this, "story", "share_to_story", "share_to_story")
            put(this, "video_view", "video_view_history", "video_view_history")
            put(this, "profile_view", "profile_view_history", "profile_view_history")
        }.values
    }
}
