/*
 * Launches a coroutine on Dispatchers.Main.immediate, which skips redispatch when already on the
 * main thread. It wraps the panel view model's events in an EventFlow and emits each one with the
 * given event name.
 */
package app.ui

import Y.ChatInputEmitter
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun CommonFeedKeyboardAssem.observeKeyboardEvent(eventName: String) = lifecycleScope.launch(Dispatchers.Main.immediate) {
    EventFlow(panelStateVM4.events)
            .collect(ChatInputEmitter(this@observeKeyboardEvent, eventName, 3))
}
