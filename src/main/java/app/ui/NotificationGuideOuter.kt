/*
 * Shows the same strings as NotificationGuide, but sets the outer flag from the stored
 * "im_msg_req_push" setting rather than a constant. createGuide reads that setting once and hands
 * the result to the show event and to both click events. The positive button records its click,
 * then opens the system notification settings. The negative button only records its click.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

class NotificationGuideOuter : EnterTracker() {
    companion object {
        @JvmStatic
        fun reportClick(
            enterFrom: String,
            buttonType: String,
            pushStatus: Boolean,
        ) {
            ParamsBuilder().apply {
                reportEnterParams(this, enterFrom)
                putSanitized("copy_type", "notification")
                putSanitized("button_type", buttonType)
                // System status is always 0 for this guide, and inner status is always 0. Outer
                // status is 1 only when the caller passes true.
                putInt(0, "system_status")
                putInt(if (pushStatus) { 1 } else { 0 }, "outer_status")
                putInt(0, "inner_status")
            }.apply {
                EventTracker.trackEventAll(
                    "ttsocial_message_request_push_guide_click",
                    params
                )
            }
        }
    }

    override fun createGuide(context: Context, scene: String): GuideModel {
        // The message request push setting counts as on only when it is 1
        val willTurnOn = PushSettingStore.instance.getPushSetting("im_msg_req_push") == 1

        // willTurnOn is captured by the callbacks below, so every event from this model reports
        // the setting as it was when createGuide ran, even if the setting changes later.
        return GuideModel(
            mainContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxe)
            } else {
                context.getString(R.string.kx7)
            },
            subContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxd)
            } else {
                null
            },
            positiveText = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxg)
            } else {
                context.getString(R.string.kx6)
            },
            negativeText = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxf)
            } else {
                null
            },
            positiveCallback = { guideView ->
                reportClick(scene, "open_settings", willTurnOn)
                openSystemNotificationSettings(context)
            },
            negativeCallback = {
                reportClick(scene, "close", willTurnOn)
            },
            enterCallback = {
                reportShow(scene, 0, if (willTurnOn) { 1 } else { 0 }, 0)
            },
            dismissCallback = {
            },
        )
    }
}
