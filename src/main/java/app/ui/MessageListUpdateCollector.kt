/*
 * Turns each update emitted by a flow into a view model state change. Every update first goes to
 * the dispatcher as text. New messages tagged with operation 1 or 16 can also fire a vibration and
 * notify the view model's listeners, split by whether the sender is the current user. The other
 * handled types map to their own state classes.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import kotlinx.coroutines.flow.FlowCollector

class MessageListUpdateCollector<T>(private val viewModel: MessageViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes the flow only emits MessageListUpdate; any other value throws here.
        val update = value as MessageListUpdate
        ConversationDispatcher.dispatch(
            event = { update.toString() },
            isComplete = false
        )
        when (update.updateType) {
            ListUpdateType.NEW -> {
                update.messages.forEach { message ->
                    if (update.commonInfo.operation?.op == 1 || update.commonInfo.operation?.op == 16) {
                        if (message.sender?.isSelf == true) {
                            AiAgentInteractionConfigProvider.getConfig().apply {
                                // A zero or negative duration skips vibration even when haptics
                                // are enabled.
                                if (hapticEnabled && hapticDuration > 0) {
                                    // runCatching keeps a vibrator failure from stopping the
                                    // listener calls below.
                                    runCatching {
                                        val context = AppContextHolder20.appContext()
                                        (ViewUtils5.getSystemService(context, Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                vibrator.vibrate(VibrationEffect.createOneShot(hapticDuration, 80))
                                            } else {
                                                vibrator.vibrate(hapticDuration)
                                            }
                                        }
                                    }
                                }
                            }
                            viewModel.listeners.forEach { it.onSelfMessage(message) }
                        } else {
                            AiAgentInteractionConfigProvider.getConfig().apply {
                                if (hapticEnabled && hapticDuration > 0) {
                                    runCatching {
                                        val context = AppContextHolder20.appContext()
                                        (ViewUtils5.getSystemService(context, Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                // Messages from others vibrate at amplitude 50,
                                                // lower than the 80 used for the user's own
                                                // messages.
                                                vibrator.vibrate(VibrationEffect.createOneShot(hapticDuration, 50))
                                            } else {
                                                vibrator.vibrate(hapticDuration)
                                            }
                                        }
                                    }
                                }
                            }
                            viewModel.listeners.forEach { it.onOtherMessage(message) }
                        }
                    }
                }
                // This state is set once per NEW update, after all messages are handled, whatever
                // the operation code.
                viewModel.setState { MessageRepoState(viewModel, update) }
            }
            ListUpdateType.FULL -> {
                viewModel.setState { MessageFullRepoState(viewModel, update) }
            }
            ListUpdateType.DELETE -> {
                viewModel.setState { MessageDeleteState(update) }
            }
            // A FAILED update changes no state; only the dispatcher sees it.
            ListUpdateType.FAILED -> {
            }
            ListUpdateType.UPDATE -> {
                viewModel.setState { MessageUpdateState(update) }
            }
            else -> {
            }
        }
    }
}
