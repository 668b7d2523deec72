/*
 * Describes a guide with the "notification" copy type that sends the user to the system
 * notification settings and reports its events. In the "chat_inline_msg" scene every text field
 * gets a string. In any other scene only the main and positive texts are set, and the sub text and
 * the negative button stay null. A click on either button is tracked through reportClick, and the
 * positive button then opens the settings.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

class NotificationGuide : EnterTracker() {
    companion object {
        @JvmStatic
        fun reportClick(
            enterFrom: String,
            buttonType: String,
        ) {
            // Both apply blocks work on one builder, so the event sent in the second block
            // includes everything put in the first.
            ParamsBuilder().apply {
                reportEnterParams(this, enterFrom)
                putSanitized("copy_type", "notification")
                putSanitized("button_type", buttonType)
                // The flags are fixed for this guide: system 1, outer 0, inner 0. putInt takes the
                // value, then the key.
                putInt(1, "system_status")
                putInt(0, "outer_status")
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
                reportClick(scene, "open_settings")
                openSystemNotificationSettings(context)
            },
            negativeCallback = {
                reportClick(scene, "close")
            },
            enterCallback = {
                reportShow(scene, 1, 0, 0)
            }
        )
    }
}
