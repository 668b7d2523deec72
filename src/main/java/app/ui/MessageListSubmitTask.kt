/*
 * Runs one list submission as a callable task. It drains queued entries up to the given timestamp
 * and jumps to the top if any were drained. It then pushes the new data to the request sink, the
 * item state, the submit delegate and every adapter, and the first submission also applies the
 * configured initial scroll. Afterwards it reports timing and a duration record. A
 * ChatNoticeCastException anywhere in this path is reported rather than thrown, while other
 * exceptions propagate.
 */
package app.ui

import Y.ARunnableS68S0300000_28
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import kotlin.jvm.internal.AwS537S0100000_10

class MessageListSubmitTask(
    val perfTracer: BreakdownTimer,
    val ability: MessageListSubmitListAbilityImpl,
    val messages: ValueBox<List<ChatMessage>>,
    val messageList: List<DiffItem>,
    val events: List<NoDataEvent>,
    val isFirst: Boolean,
    val key: SubmitListComputationKey,
    val timestamp: ElapsedTime,
) : () -> Unit {
    override fun invoke() {
        try {
            perfTracer.markStep("set_and_diff")
            var isMentionUpdate = false
            with(ability) {
                // Locking the deque makes the check-and-remove loop atomic with respect to other
                // blocks synchronized on it. Entries leave the front while they are at or below
                // timestamp.element; for example, [5, 9, 12] with timestamp 10 removes 5 and 9 and
                // stops at 12.
                synchronized(lastMessageIdFlow) {
                    while (true) {
                        // peekFirst returns null on an empty deque, whereas first() would throw,
                        // so this check guards the comparison below.
                        if (lastMessageIdFlow.peekFirst() == null) break
                        if (lastMessageIdFlow.first() <= timestamp.element) {
                            lastMessageIdFlow.removeFirst()
                            isMentionUpdate = true
                        } else {
                            break
                        }
                    }
                }
                // Stopping any ongoing scroll first keeps it from overriding the jump to position
                // 0.
                if (isMentionUpdate) {
                    messageRecyclerView.stopScroll()
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
                messageRequests.submit(messages.element)
                itemsState.setValue(messageList)
                // The configured initial scroll is only applied for the first submitted list
                if (!hasSubmittedList) {
                    hasSubmittedList = true
                    // Only Anchor does work. Its scroll is posted against the recycler view, so it
                    // runs later rather than inside this call.
                    when (val initialScroll = listConfig.initialScroll) {
                        InitialScroll.None -> Unit
                        is InitialScroll.Anchor -> HandlerHook.viewPost(
                            messageRecyclerView,
                            ARunnableS68S0300000_28(this, initialScroll, messages.element, 22)
                        )
                    }
                }
                perfTracer.lastTimestamp = System.currentTimeMillis()
                submitDelegate.submitList(events, AwS537S0100000_10(this, 376))
                // The adapters update after the delegate submission, each receiving the same
                // messages, events and diff items.
                adapterHolder.getAdapters().forEach {
                    it.updateData(messages.element, events, messageList)
                }
            }
            perfTracer.markStep("onSubmitListComplete")
            perfTracer.report(
                ability.messageListView.getTag(),
                messageList.size,
                isFirst,
                ability.params.getSnapshot(),
                NetworkTypeProvider.instance.getNetworkType()
            )
            DurationPerfMon.record(
                key,
                SubmitListComputationBody(
                    isFirst,
                    ability.messageListView.getTag()
                )
            )
        } catch (ignored: ChatNoticeCastException) {
            // Only this exception type is caught and reported with a fixed label. When it fires
            // partway through, the perf reports above are skipped.
            ErrorReporter.report(
                ignored,
                "MessageListSubmitListAbilityImpl submitNewMessageList AccessViewModelAfterDestroyedException"
            )
        }
    }
}
