/*
 * Suspends while forwarding each value of stateFlow to a ChatInputEmitter bound to the view model,
 * awemeId and 5.
 */
package app.ui

import Y.ChatInputEmitter
import X._03DZ
import X.CacheState4
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel

suspend fun collectStatusFlow(
    stateFlow: _03DZ<CacheState4>,
    model: AwemeStatusViewModel,
    awemeId: String
) {
    stateFlow.collect(ChatInputEmitter(model, awemeId, 5))
}
