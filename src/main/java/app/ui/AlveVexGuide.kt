/*
 * Builds a guide that leads the user to the system notification settings, and reports when it is
 * shown and clicked. createGuide picks one set of strings for the "chat_inline_msg" scene and
 * another for any other scene, where the sub text and the negative button are null. Both buttons
 * send a click event through reportClick. Only the positive button then opens the settings.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

class AlveVexGuide : EnterTracker() {
    companion object {
        @JvmStatic
        fun reportClick(
            enterFrom: String,
            buttonType: String,
        ) {
            // The second apply runs on the same builder, so the params it sends already hold the
            // enter fields and every flag set in the first block.
            ParamsBuilder().apply {
                reportEnterParams(this, enterFrom)
                putSanitized("copy_type", "inner_push")
                putSanitized("button_type", buttonType)
                // putInt takes the value before the key. Every click from this guide is sent with
                // system 1, outer 1 and inner 0.
                putInt(1, "system_status")
                putInt(1, "outer_status")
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
        return GuideModel(
            mainContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxi)
            } else {
                context.getString(R.string.kx9)
            },
            subContent = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxh)
            } else {
                null
            },
            positiveText = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxg)
            } else {
                context.getString(R.string.kx8)
            },
            negativeText = if (scene == "chat_inline_msg") {
                context.getString(R.string.kxf)
            } else {
                null
            },
            positiveCallback = { guideView ->
                reportClick(scene, "open_settings")
                openSystemNotificationSettings(context)
            },
            negativeCallback = {
                reportClick(scene, "close")
            },
            enterCallback = {
                reportShow(scene, 1, 1, 0)
            }
        )
    }
}
