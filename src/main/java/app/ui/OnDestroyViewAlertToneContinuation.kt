/*
 * Runs the chooser fragment's resource download for one tone item and key as a suspend call during
 * view teardown. The download's own side effects remain, but no exception escapes to the calling
 * coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment

internal class OnDestroyViewAlertToneContinuation(
    private val fragment: MessageNotificationToneChooseFragment,
    private val key: String,
    private val toneItem: AlertToneValueItem,
) {
    suspend fun invokeSuspend() {
        run {
            try {
                // The three empty lambdas discard whatever the download reports through them.
                fragment.downloadResource(
                    key,
                    toneItem,
                    {},
                    {},
                    {},
                )
            } catch (e: Exception) {
                // Errors are ignored while the view is being destroyed
            }
        }
    }
}
