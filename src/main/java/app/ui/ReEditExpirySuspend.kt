/*
 * Waits the given delay, then drops the message's pending reply and marks its re-edit state
 * Hidden.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.ReEditViewModel
import kotlinx.coroutines.delay

internal suspend fun scheduleReEditExpiry(delayMs: Long, vm: ReEditViewModel, messageId: String) {
    delay(delayMs)
    vm.pendingReplies.remove(messageId)
    vm.setStateImmediate { ReEditUiState.Hidden(messageId) }
}
