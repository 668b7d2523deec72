/*
 * Handles two unrelated flows chosen by kind. Kind 0 runs a submit pipeline on the message list
 * ability in owner: an optional gate check, then draining its pending queue, then chaining
 * interceptors over the chat items, then turning each item into a power item. It ends by
 * submitting those items in one of three ways and hands the timer, pending list, item box and
 * timestamp to a SubmitCompletion callback. Kind 1 reacts only to true. It attaches the tab bar
 * filter ability to its scope and then updates the filter from arg's selected types and the tab's
 * option list.
 */
package Y

import android.os.Looper
import app.ui.BreakdownTimer
import app.ui.ChatItem
import app.ui.DurationPerfRecord
import app.ui.FilterModel
import app.ui.InterceptorSpec
import app.ui.PlatformCalls
import app.ui.SubmitCompletion
import app.ui.SubmitGateSetting
import app.ui.SubmitOptimizeSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationWidgetContainer
import java.util.UUID
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by two call sites, selected by [kind]:
 *   0 -> intercepts a (message list, timestamp) pair, turns it into power items and submits them
 *   1 -> on `true`, rebinds the notification tab filter and pushes the current filter options
 */
class ListSubmitCollector(
    @JvmField var owner: Any?,
    @JvmField var arg: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val durationRecord = DurationPerfRecord(0)
                val timer = BreakdownTimer()
                val ability = owner as MessageListSubmitListAbilityImpl
                // The flag is read and cleared before the gate check, so it applies to one
                // emission only and is lost even if the gate returns early.
                val postToMain = ability.postNextSubmit
                ability.postNextSubmit = false
                // While the gate is on, nothing is submitted until one of the conditions unlocks it.
                if (SubmitGateSetting.enabled.value) {
                    val fallbackCheck = AwS537S0100000_10(ability, 377)
                    // The checks short-circuit, so the fallback check runs only when the view
                    // model is not ready and no earlier emission unlocked the gate.
                    if (!ability.operatorVmLazy.value.isReady() && !ability.submitUnlocked && !(fallbackCheck.invoke() as Boolean)) {
                        return
                    }
                    // The unlock persists on the ability, so later emissions pass the gate without
                    // calling the fallback check.
                    ability.submitUnlocked = true
                }
                val queue = ability.pendingSubmits
                val pending = buildList {
                    // Polls until the queue yields null, moving every queued entry into this
                    // snapshot and leaving the queue empty; an empty queue gives an empty list.
                    while (true) add(queue.poll() ?: break)
                }
                DurationPerfMon.begin(durationRecord, true)
                // The items and timestamp live in Ref boxes because the factory argument and
                // SubmitCompletion receive the box objects themselves, so the reassignments below
                // are visible to them.
                val current = Ref.ObjectRef<Any?>()
                current.element = pair.first
                val timestamp = Ref.LongRef()
                // Any Number is accepted for the timestamp and narrowed with toLong.
                timestamp.element = (pair.second as Number).toLong()
                val intercepted = Ref.ObjectRef<Any?>()
                val specs = ability.interceptorRegistry.interceptorFactory()
                    .invoke(AwS247S0300000_1(intercepted, arg as CoroutineScope, current, 4)) as Iterable<InterceptorSpec>
                val converted = specs.map { it.convert() }
                // This sorted order fixes both the chain order and which matcher is tried first
                // when items are mapped below.
                val interceptors = converted.sortedWith(NoCaptureComparator(27))
                timer.startTime = System.currentTimeMillis()
                var items = current.element as List<ChatItem>
                // Each interceptor receives the previous one's output: with A then B, the items
                // become B.intercept(A.intercept(items)), and with no interceptors they pass
                // through unchanged.
                for (interceptor in interceptors) {
                    items = interceptor.intercept(items)
                }
                intercepted.element = items
                current.element = items
                timer.mark("intercept")
                val interceptedItems = current.element as List<ChatItem>
                // One random batch id is shared by every power item of this emission.
                val batchId = UUID.randomUUID().toString()
                // Each item goes through the first protocol of the first interceptor that matches it.
                val powerItems = interceptedItems.mapIndexed { index, item ->
                    val interceptor = interceptors.first { it.getMatcher().matches(item) }
                    interceptor.getProtocols().firstNotNullOfOrNull { it.toPowerItem(interceptedItems, item, index, batchId) }
                        ?: throw IllegalStateException("There should be at least protocol to intercept!")
                }
                timer.mark("to_power_item")
                val completion = SubmitCompletion(timer, ability, current, powerItems, pending, postToMain, durationRecord, timestamp)
                // With the optimize setting on, the consumed flag decides between posting to a
                // main-looper handler and calling submitListSync here. With it off, submitList is
                // used whatever the flag was.
                if (SubmitOptimizeSetting.enabled.value) {
                    if (postToMain) {
                        PlatformCalls.postToHandler(
                            BPEAHandler(Looper.getMainLooper()),
                            ThreeCaptureRunnable(completion, ability, powerItems, 9)
                        )
                    } else {
                        ability.listAbility().state.submitListSync(powerItems, OneCaptureRunnable(completion, 178))
                    }
                } else {
                    ability.listAbility().state.submitList(powerItems, OneCaptureRunnable(completion, 178))
                }
            }
            1 -> {
                val show = value as Boolean
                // Both calls use safe access, so a missing filter ability skips them. A missing
                // tab state or model passes a null option list to FilterModel.
                if (show) {
                    val container = owner as NotificationWidgetContainer
                    container.tabBarFilterAbility?.attachScope(container.tabBarScopeLazy.value)
                    container.tabBarFilterAbility?.updateFilter(
                        FilterModel(
                            (arg as NotificationCreatorResultViewModel).selectedFilterTypes,
                            container.tabState?.tabModel?.filterOptionList
                        )
                    )
                }
            }
        }
    }
}
