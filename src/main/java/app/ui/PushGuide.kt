/*
 * Builds a guide with the "push" copy type that points the user to the system notification
 * settings and tracks it. createGuide gives the "chat_inline_msg" scene its own main, sub,
 * positive and negative texts. For any other scene it sets only a main and a positive text and
 * leaves the sub text and the negative button null. Both buttons report a click with the scene as
 * enter source, and the positive one also opens the settings.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

class PushGuide : EnterTracker() {
    companion object {
        @JvmStatic
        fun reportClick(
            enterFrom: String,
            buttonType: String,
        ) {
            // The params sent by the second apply are the ones filled in the first, since both
            // blocks share this builder.
            ParamsBuilder().apply {
                reportEnterParams(this, enterFrom)
                putSanitized("copy_type", "push")
                putSanitized("button_type", buttonType)
                // Fixed flags for this guide are system 1, outer 0, inner 1, each written with the
                // value before the key.
                putInt(1, "system_status")
                putInt(0, "outer_status")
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
                reportClick(scene, "open_settings")
                openSystemNotificationSettings(context)
            },
            negativeCallback = {
                reportClick(scene, "close")
            },
            enterCallback = {
                reportShow(scene, 1, 0, 1)
            }
        )
    }
}
