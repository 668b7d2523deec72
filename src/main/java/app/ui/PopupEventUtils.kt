/*
 * Builds the analytics parameters for a push-permission popup event and sends them. The values
 * come from the popup config and from the popup instance it currently points to, and the panel
 * type decides the pop_up_type, is_new_UI and is_toast fields.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig

object PopupEventUtils {
    /**
     * Writes a trace line and then logs the event through EventLogger13. Each optional argument is
     * added only when it is non-null, and show2click_timestamp is also limited by the rule below.
     */
    fun trackPopupEvent(unifiedAuthPopupConfig: UnifiedAuthPopupConfig, eventName: String?, is_expand: String? = null, action_type: String? = null, show2click_timestamp: Long? = -1L) {
        val enterFrom = unifiedAuthPopupConfig.enterFrom
        val enterMethod = unifiedAuthPopupConfig.enterMethod
        val trigger = unifiedAuthPopupConfig.trigger
        val isUpushNotification = unifiedAuthPopupConfig.useServer
        val scene = unifiedAuthPopupConfig.sceneId
        val subScene = unifiedAuthPopupConfig.subSceneId
        val panelType: String? = PopupConfigUtils.getCurrentPopupInstance(unifiedAuthPopupConfig)?.panelType
        val intelligentTriggerId = unifiedAuthPopupConfig.intelligentTriggerId
        val panelType2 = PopupConfigUtils.getCurrentPopupInstance(unifiedAuthPopupConfig)?.panelType
        // Three panel types count as new UI, and only push_new_bottom_toast also counts as a
        // toast, so is_toast "1" always comes with is_new_UI "1".
        val isNewUI = panelType2 == "push_new_toggle" || panelType2 == "push_new_default" || panelType2 == "push_new_bottom_toast"
        val isToast = panelType2 == "push_new_bottom_toast"
        val params = EventParams3()
        params.putString("enter_from", enterFrom)
        // enter_method is left out when it is empty. The other string fields are put even when
        // their value is null or empty.
        if (StringUtils.isNotEmpty(enterMethod)) {
            params.putString("enter_method", enterMethod)
        }
        params.putString("trigger", trigger)
        params.putString("use_sdk", "1")
        params.putString("sdk_source", if (isUpushNotification) "ttpush" else "client")
        params.putString("scene", scene)
        params.putString("sub_scene", subScene)
        // Any of these four panel types is reported as "expanded". Every other type, including
        // null, is reported as the raw panel type of the current instance.
        when (panelType) {
            "new_ui_settings", "new_ui_friends", "new_ui_search", "interaction" -> {
                params.putString("pop_up_type", "expanded")
            }
            else -> {
                val panelType3 = PopupConfigUtils.getCurrentPopupInstance(unifiedAuthPopupConfig)?.panelType
                params.putString("pop_up_type", panelType3)
            }
        }
        action_type?.let { params.putString("action_type", it) }
        is_expand?.let { params.putString("is_expand", it) }
        // The timestamp is sent only for the click event and only when it is zero or more. The
        // default -1 is therefore dropped: a call with just the event name sends no
        // show2click_timestamp.
        if (eventName == "click_push_permission_pop_up" && show2click_timestamp != null) {
            val longValue = show2click_timestamp
            if (longValue >= 0) {
                params.putLong(longValue, "show2click_timestamp")
            }
        }
        params.putString("intelligent_trigger_id", intelligentTriggerId)
        var toastFlag = "0"
        params.putString("is_new_UI", if (isNewUI) "1" else "0")
        if (isToast) {
            toastFlag = "1"
        }
        params.putString("is_toast", toastFlag)
        PopupTracer.logInfo("PushUserGuidePopupEventUtils") { "$eventName - ts: ${unifiedAuthPopupConfig.triggerTS}, DID: ${DeviceIdHolder2.getDeviceId()}" }
        EventLogger13.trackEventAll(eventName, params.params)
    }
}
