package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object NotificationSettingReporter {
    val preferenceLazy: DeferredValue2<Any> = LazyFactory2.createSimple(AFwS176S0000000_2.`get$arr$`(441))

    fun reportChangePreference(dimension: Int, type: Int, before: Int, after: Int, enterFrom: String?, userId: String?, previousPage: String?) {
        val map = ParamsBuilder()
        map.putSanitized("enter_from", enterFrom)
        map.putInt(type, "follow_status")
        map.putSanitized("to_user_id", userId)
        map.putSanitized("previous_page", previousPage)
        when (dimension) {
            1 -> {
                map.putString("video_post_from_status", toPrivacyStatusName(before))
                map.putString("video_post_to_status", toPrivacyStatusName(after))
            }
            4 -> {
                map.putString("from_status", toPrivacyStatusName(before))
                map.putString("to_status", toPrivacyStatusName(after))
            }
        }
        EventTracker43.trackEventAll("change_notification_preference", map.params)
    }

    fun reportManagePushSettingAction(settingType: String, actionType: String) {
        EventTracker43.trackEventAll("manage_push_setting_popup_action", mutableMapOf(
            "setting_type" to settingType,
            "action_type" to actionType
        ))
    }

    fun reportLiveNotificationChoose(bellStatusBundle: BellStatusBundle, settingType: Int) {
        val map = ParamsBuilder()
        map.putSanitized("enter_from_merge", bellStatusBundle.enterFromMerge)
        map.putSanitized("enter_method", bellStatusBundle.enterMethod)
        map.putSanitized("room_id", bellStatusBundle.roomId)
        map.putSanitized("anchor_id", bellStatusBundle.anchorId)
        map.putSanitized("setting_type", toPrivacyStatusName(settingType))
        map.putAllMap(bellStatusBundle.extraParams)
        EventTracker43.trackEventAll("livesdk_live_notification_choose", map.params)
    }

    fun reportPrePermissionShow(from: String?) {
        val map = ParamsBuilder()
        map.putSanitized("enter_from", from)
        map.putSanitized("enter_method", "notification_bell")
        map.putSanitized("enter_reason", "leave")
        EventTracker43.trackEventAll("push_pre_permission_show", map.params)
    }

    fun toPrivacyStatusName(label: Int): String {
        return when (label) {
            1 -> "all"
            2 -> "personalized"
            3 -> "off"
            else -> ""
        }
    }
}
