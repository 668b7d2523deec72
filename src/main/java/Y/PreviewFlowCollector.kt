/*
 * Routes each emitted value, by the switchIndex fixed at construction, to one of eight handlers
 * that take their inputs from three untyped captured slots. Each handler casts the slots to the
 * types its case needs, so a collector must be built with objects that match its index or the
 * casts throw ClassCastException. Several handlers keep state between emissions in boxes held in a
 * slot: the last selected item id, the running job, a one-way flag and a lazily created state
 * flow. Others forward values to another collector or launch coroutines on a captured context.
 */
package Y

import X.BooleanHolder
import X.CoroutineContextHolder
import X.DispatcherContext
import X.CoroutineLauncher
import X.CoroutineStart
import X.DragState
import X.EventPhase
import X.EventRole
import X.FlowCollector
import X.ReadonlyState
import X.GiftPageContentHierarchyData
import X.JobHandle
import X.JobUtils
import X.ListUtils
import X.PageIndexIncrementer
import X.PreviewImageState
import X.RestartableInnerSuspendLambda
import X.SeaContentCommunication
import X.SeaContentEvent
import X.SeaContentLogger
import X.StateFlowSymbols
import X.ValueBox
import X.ValueErrorCollector
import X.ValueHolder
import X.MutableValue
import X.MonitorFpsBlock
import X.AnchoredDragCancellationException
import com.ss.android.ugc.aweme.minis.page.monitor.MinisFpsMonitorAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem as TakoAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem as TakoItem

// Shared flow collector; switchIndex selects which captured behaviour handles each value.
class PreviewFlowCollector(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val switchIndex: Int
) : FlowCollector<Any?> {

    /**
     * An index outside 0 to 7 matches no branch, so the value is dropped without error.
     */
    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> logLoadingState(value)
            1 -> collectFpsMonitor()
            2 -> onPreviewUrl(value as String)
            3 -> onPreviewItemChanged((value as Number).toInt())
            4 -> launchPreviewJob(value)
            5 -> emitIfChanged(value)
            6 -> bindStateFlow(value)
            7 -> traceEventFlow(value as SeaContentEvent)
        }
    }

    fun logLoadingState(value: Any?) {
        val hierarchy = captured0 as GiftPageContentHierarchyData
        val tracker = hierarchy.eventTracker.tracker
        // A true value only stamps lastPreviewId with the current time; logging happens only on
        // false.
        if (value as Boolean) {
            tracker.lastPreviewId = System.currentTimeMillis()
            return
        }

        val listState = captured1 as DragState
        val enterFrom = hierarchy.enterFrom
        val currentIndex = listState.getCurrentIndex()
        val layoutAnchor = listState.getLayout().getAnchor()
        // If no span is found at the layout anchor, the current index is used again, so both
        // logged indices are then equal.
        val visibleIndex = ListUtils.findSpanAt(layoutAnchor)?.index ?: listState.getCurrentIndex()
        val holder = captured2 as ValueHolder<*>
        tracker.logGiftPreview(currentIndex, visibleIndex, enterFrom, holder.value as List<*>)
    }

    suspend fun collectFpsMonitor() {
        val dispatcher = captured1 as DispatcherContext
        // withContext suspends until the block has finished on the captured dispatcher; only then
        // is its result forwarded to the collector in captured0.
        val result = CoroutineLauncher.withContext(dispatcher, MonitorFpsBlock(captured2 as MinisFpsMonitorAssem, null))
        (captured0 as FlowCollector<Any?>).emit(result)
    }

    fun onPreviewUrl(url: String) {
        val fragment = (captured0 as TakoAssem).getFragmentAbility()
        // With no fragment ability, clearing is skipped, but the page index incrementer is still
        // launched.
        fragment?.clearPreview(url)
        CoroutineLauncher.launch(
            captured1 as CoroutineContextHolder,
            null,
            null,
            PageIndexIncrementer(captured2 as PreviewImageState, null),
            3
        )
    }

    fun onPreviewItemChanged(index: Int) {
        val state = (captured0 as PreviewImageState).getState()
        // An index with no item ends the handler without changing playback or the stored id.
        val item = ListUtils.getItemAt(index, state.items) as TakoItem? ?: return
        val selectedUuid = captured1 as ValueBox
        // Example: with "a" stored and item "b" at the index, "a" gets setPlaying(true), "b" gets
        // setPlaying(false), and "b" becomes the stored id.
        val previous = selectedUuid.element as String?
        if (previous != null) {
            (captured2 as TakoAssem).getFragmentAbility()?.setPlaying(previous, true)
        }
        (captured2 as TakoAssem).getFragmentAbility()?.setPlaying(item.getItemUUID(), false)
        // Stored last, so the next emission treats this item as the previous one.
        selectedUuid.element = item.getItemUUID()
    }

    suspend fun launchPreviewJob(value: Any?) {
        // Cancels and awaits the previous job before starting a new one.
        val activeJob = captured0 as ValueBox
        val previousJob = activeJob.element as JobHandle?
        if (previousJob != null) {
            previousJob.cancel(AnchoredDragCancellationException())
            // The join keeps the old and new jobs from overlapping, since the box holds only one
            // handle.
            previousJob.join()
        }
        val context = captured1 as CoroutineContextHolder
        // UNDISPATCHED runs the new job's body on the current thread up to its first suspension;
        // the handle is kept so the next emission can cancel it.
        activeJob.element = CoroutineLauncher.launch(
            context,
            null,
            CoroutineStart.UNDISPATCHED,
            RestartableInnerSuspendLambda(captured2 as Function2<Any?, Any?, Any?>, value, context, null),
            1
        )
    }

    // Skips values while the predicate holds, then forwards every value.
    suspend fun emitIfChanged(value: Any?) {
        val changed = captured0 as BooleanHolder
        // Once the flag is set, the predicate is never consulted again.
        if (changed.element) {
            (captured1 as FlowCollector<Any?>).emit(value)
            return
        }

        val predicate = captured2 as suspend (Any?) -> Boolean
        // Example: with a predicate of value < 3, the sequence 1, 2, 5, 1 forwards only 5 and the
        // final 1.
        if (predicate(value)) {
            return
        }

        changed.element = true
        (captured1 as FlowCollector<Any?>).emit(value)
    }

    fun bindStateFlow(value: Any?) {
        val holderBox = captured0 as ValueBox
        // The first emission creates the state flow and hands it to the consumer once; later
        // emissions only update its value.
        val existingHolder = holderBox.element as MutableValue<Any?>?
        if (existingHolder != null) {
            existingHolder.setValue(value)
            return
        }

        val context = captured1 as CoroutineContextHolder
        val valueCollector = captured2 as ValueErrorCollector<Any?>
        val stateFlow = StateFlowSymbols.of(value)
        val parentContext = JobUtils.jobOf(context.coroutineContext)
        valueCollector.acceptValue(ReadonlyState(stateFlow, parentContext))
        holderBox.element = stateFlow
    }

    suspend fun traceEventFlow(event: SeaContentEvent) {
        val communication = captured0 as SeaContentCommunication
        val logger = communication.logger
        try {
            val role = EventRole.TRANSMIT
            val phase = EventPhase.PUBLISH
            val startedAt = System.currentTimeMillis()
            // The duration runs from the event's own timestamp to now, for example timestamp 1000
            // and now 1250 give 250.
            val duration = startedAt - event.getTimestamp()
            SeaContentLogger.logEvent(event.name, event.type, role, phase, captured1, null, null, duration)
            (captured2 as suspend (SeaContentEvent) -> Unit).invoke(event)
            // Logged only after the handler returns, with the duration recomputed so it includes
            // the handler's running time.
            SeaContentLogger.logEvent(
                event.name,
                event.type,
                EventRole.COMPLETE,
                EventPhase.PUBLISH,
                captured1,
                null,
                null,
                System.currentTimeMillis() - event.getTimestamp()
            )
        } catch (exception: Exception) {
            // An Exception from either log call or from the handler is logged as an ERROR phase
            // and not rethrown.
            SeaContentLogger.logError(
                logger,
                exception,
                event.name,
                event.type,
                EventRole.ERROR,
                EventPhase.PUBLISH,
                captured1,
                null,
                System.currentTimeMillis() - event.getTimestamp(),
                64
            )
        }
    }
}
