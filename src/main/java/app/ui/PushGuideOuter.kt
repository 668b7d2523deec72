/*
 * Uses the same strings as PushGuide, with the outer flag taken from the stored "im_msg_req_push"
 * setting. The setting is looked up once per createGuide call. The show event and both click
 * events all reuse that one result. The positive button logs the click before opening the system
 * notification settings, and the negative button only logs.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

class PushGuideOuter : EnterTracker() {
    companion object {
        @JvmStatic
        fun reportClick(
            enterFrom: String,
            buttonType: String,
            pushStatus: Boolean,
        ) {
            ParamsBuilder().apply {
                reportEnterParams(this, enterFrom)
                putSanitized("copy_type", "push")
                putSanitized("button_type", buttonType)
                // Here system status is always 0 and inner status is always 1. Only outer status
                // varies, becoming 1 when pushStatus is true and 0 otherwise.
                putInt(0, "system_status")
                putInt(if (pushStatus) { 1 } else { 0 }, "outer_status")
                putInt(1, "inner_status")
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

        // The callbacks below close over willTurnOn, so they keep the value read above for the
        // life of this model.
        return GuideModel(
            mainContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxk)
            } else {
                context.getString(R.string.kxa)
            },
            subContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxj)
            } else {
                null
            },
            positiveText = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxg)
            } else {
                context.getString(R.string.kx_)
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
                reportShow(scene, 0, if (willTurnOn) { 1 } else { 0 }, 1)
            },
            dismissCallback = {
            },
        )
    }
}
