/*
 * Decides what happens when the user leaves an AI chat entered from comments while a generation is
 * still running. It returns false at once unless a generation is in progress, has not been
 * canceled, and the room's entranceType is "comment". An integer strategy read from settings then
 * picks one of three paths: show a retention dialog (0), cancel the generation (2), or do nothing.
 * A true result means a dialog is showing and one callback will run when the user answers. A false
 * result means no dialog is shown and neither callback is invoked.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object ChatExitDialogHelper {
    fun showExitDialog(
        activity: HostActivity,
        session: ChatSession,
        enterFrom: String,
        onPositiveAction: () -> Unit,
        onNegativeAction: (() -> Unit)? = null,
    ): Boolean {
        if (!AiChatManager.getInstance().isGenerating() || AiChatManager.getInstance().isCanceled()) {
            return false
        }

        val chatRoomModel = session.aiChatGenModel.chatRoomModel
        if (chatRoomModel?.entranceType != "comment") {
            return false
        }

        val firstStrategy = SettingsManager
            .getPrimaryProvider()
            .getIntValue(31744, 0, "comment_ai_chat_new_user_show_exit_dialog", true)
        // If the first key reads 0, the second key decides the type; otherwise the first key's
        // value is used directly. For example, a first value of 2 gives type 2 without reading the
        // second key.
        val type = if (firstStrategy == 0) {
            SettingsManager
                .getPrimaryProvider()
                .getIntValue(31744, 0, "comment_ai_chat_exit_cancel_generation", true)
        } else {
            SettingsManager
                .getPrimaryProvider()
                .getIntValue(31744, 0, "comment_ai_chat_new_user_show_exit_dialog", true)
        }

        // The node is built from the message still being generated and supplies prompt and image
        // fields for the tracking event. It stays null when no such message exists.
        val node = AiChatManager.getInstance().getGeneratingMessage()?.let {
            AIChatNodeFactory.fromMessage(it)
        }

        when (type) {
            0 -> {
                val params = EventParams()
                val roomModel = session.aiChatGenModel.chatRoomModel
                if (roomModel != null) {
                    params.putString("shoot_way", roomModel.shootWay)
                    params.putString("shoot_enter_method", roomModel.enterMethod)
                }
                if (node != null) {
                    params.putString("vp_prompt_type", node.prompt?.promptType)
                    val preloadImageSource = node.contextPreloadImageSource
                    if (preloadImageSource != null) {
                        params.putString("preload_image_status", preloadImageSource)
                    }
                    val uploadImageCount = node.contextUserUploadImageCount
                    if (uploadImageCount != null) {
                        params.putString("upload_image_status", uploadImageCount.toString())
                    }
                }
                // When tracking or awemeType is null, toString on the nullable value sends the
                // literal text "null".
                params.putString("aweme_type", session.aiChatPageConfig?.tracking?.awemeType.toString())
                EventReporter.onEvent("ttcrt_vp_retention_popup_show", params.map)

                val builder = TextSheetBuilder(activity).apply {
                    setTitle(StringResolver.getString(R.string.kv3))
                    setMessage(StringResolver.getString(R.string.kv2))
                }

                // A confirmed choice runs onPositiveAction; any other choice runs
                // onNegativeAction, if one was given.
                DialogHelper.setupActions(builder) { confirmed: Boolean ->
                    if (confirmed) {
                        onPositiveAction()
                    } else {
                        onNegativeAction?.invoke()
                    }
                }
                CoinTaskDialog(builder).show()
                return true
            }

            2 -> {
                // The session is stored before cancelGeneration is called. The result is false
                // because no dialog waits on the user and neither callback runs.
                AiChatManager.pendingSession = session
                AiChatManager.getInstance().cancelGeneration("")
                return false
            }

            else -> return false
        }
    }
}
