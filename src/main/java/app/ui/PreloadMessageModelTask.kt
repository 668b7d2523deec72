/*
 * Registers a task for the preload_message_model event only when PreloadMessageModelSetting equals
 * 1. Any other value registers nothing, and the account callbacks do nothing.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

internal class PreloadMessageModelTask: DMTaskListener {

    override fun onEvent() {
        if (PreloadMessageModelSetting.value.value.toInt() == 1) {
            DMResourceManagementService.registerTask(
                eventName = "preload_message_model",
                task = DMResourceTask(DMTaskType.ENTER_CHAT_PAGE_PRELOAD_MESSAGE_MODEL, ::preloadMessageModel)
            )
        }
    }

    override fun onAccountReady() {
        // do nothing here
    }

    override fun onAccountLost() {
        // do nothing here
    }

    private fun preloadMessageModel(lifecycleOwner: LifecycleOwner) {
    }
}
