/*
 * Routes touch, tap, scroll, scale and rotation callbacks from one tap listener to a list of track
 * operators. Each handler gets either the raw event or a converted one built by gestureHandler,
 * and its canConsume() decides which. Taps and down presses go first to handlers above priority
 * 100, then to priority-100 slot handlers tested against each slot in trackSlots order, then to
 * handlers below 100, and dispatch stops at the first acceptance. The handlers that win a scale, a
 * scroll or a double tap are kept in fields, so the rest of the gesture goes to that one handler.
 */
package app.ui

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.util.SortComparator
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import gesture.ScrollEvent

class GestureDispatcher2(
    val sceneHost: SceneHost3,
    val stateFlow: StateFlow3<PreviewPanelStates>,
    val diContainer: DiContainer
) : BaseTapGestureListener() {

    /**
     * gestureHandler is given this dispatcher; it converts events and holds the scale detector,
     * rotation detector, pointer delta and last event that handlers with canConsume() true
     * receive.
     */
    val gestureHandler = GestureHandler2(this)

    /**
     * Looked up through diContainer on every read, so it can be null; each use goes through safe
     * calls and then does nothing.
     */
    val editor: EditorSession? get() = EditorContextFactory.getEffectApi(diContainer)

    // Slot handlers whose drag state is switched off are left out
    var handlers: List<BaseTrackOperator> = arrayListOf()
        get() {
            return field.filter { t ->
                if (t is GestureBaseHandler) {
                    // A missing entry counts as enabled, so only an explicit false drops the
                    // handler: with dragStates = {A: false}, a handler whose drag state is A is
                    // removed and one whose state is absent stays.
                    stateFlow.state.dragStates[t.createDragState()] != false
                } else {
                    true
                }
            }
        }

    val slotHandlers: List<GestureBaseHandler>
        get() {
            return handlers.filter {
                // Only priority exactly 100 marks a slot handler; handlers above 100 are asked
                // before the slot pass and those below 100 after it.
                it.priority == 100
            }.mapNotNull {
                it as? GestureBaseHandler
            }
        }

    // Track slots in the order in which they are offered to the slot handlers
    val trackSlots: List<Pair<NLETrack, NLETrackSlot>>
        get() {
            // Rebuilt from the model on every read, and because dispatch stops at the first match,
            // this order decides which slot wins an overlapping touch.
            return TrackLayerHelper.isLayerEnabled(editor?.getModel()).let { isLayerEnabled ->
                if (isLayerEnabled) {
                    // Layer mode: all slots of all tracks, sorted together
                    val result = mutableListOf<Pair<NLETrack, NLETrackSlot>>()
                    editor?.getModel()?.tracks?.forEach { track ->
                        track?.LJIILLIIL()?.forEach { slot ->
                            if (slot != null) {
                                result.add(track to slot)
                            }
                        }
                    }
                    // In layer mode all slots share one comparator, with no grouping by kind of
                    // track.
                    result.sortedWith(SortComparator(43))
                } else {
                    // Without layers: slots grouped by kind of track
                    val result = mutableListOf<Pair<NLETrack, NLETrackSlot>>()

                    // 1. Text and sticker tracks
                    editor?.getModel()?.tracks?.filter { isTextStickerTrack(it) }
                        ?.sortedWith(SortComparator(44))
                        ?.forEach { track ->
                            track.LJIILLIIL().sortedWith(SortComparator(47))
                                .forEach { slot -> result.add(track to slot) }
                        }

                    // 2. Filter and lyric tracks, their slots sorted together
                    val effectSlots = mutableListOf<Pair<NLETrack, NLETrackSlot>>()
                    // Tracks already taken as text or sticker tracks are excluded here, so their
                    // slots are not added to this group.
                    editor?.getModel()?.tracks
                        ?.filter { !isTextStickerTrack(it) && (isFilterTrack(it) || isLyricTrack(it)) }
                        ?.forEach { track ->
                            track.LJIILLIIL().forEach { slot -> effectSlots.add(track to slot) }
                        }
                    result.addAll(effectSlots.sortedWith(SortComparator(45)))

                    // 3. Visible video tracks
                    editor?.getModel()?.tracks
                        ?.filter { isVisibleVideoTrack(it) }
                        ?.sortedWith(SortComparator(46))
                        ?.forEach { track ->
                            track.LJIILLIIL().sortedWith(SortComparator(48))
                                .forEach { slot -> result.add(track to slot) }
                        }

                    // 4. Remaining flagged tracks
                    editor?.getModel()?.tracks
                        ?.filter { it.LJIIJJI() }
                        ?.forEach { track ->
                            track.LJIILLIIL().sortedWith(SortComparator(49))
                                .forEach { slot -> result.add(track to slot) }
                        }

                    // Empty when the editor or its model is null, in which case the slot pass in
                    // the dispatch methods matches nothing.
                    result
                }
            }

        }


    /**
     * Set by onScaleBegin and read by onScale and consumeScaleFactor until a long press event ends
     * the gesture.
     */
    var scaleHandler: BaseTrackOperator? = null
    /**
     * Set by consumeScroll and read by consumeRotation and onRotationEnd.
     */
    var scrollHandler: BaseTrackOperator? = null
    /**
     * Set by consumeDoubleTap and read by consumeLongPressFloat and consumeRotateDelta.
     */
    var activeTapHandler: BaseTrackOperator? = null

    override fun onTouchEvent(event: MotionEvent) {
        // Every handler receives the event and no result stops the loop; eventFor chooses the raw
        // or converted form for each handler.
        handlers.forEach { handler ->
            handler.onTouchEvent(gestureHandler.eventFor(event, handler))
        }
    }

    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        // When conversion fails the method returns false before any handler sees the event.
        val convert = gestureHandler.convert(event) ?: return false
        handlers.filter {
            it.priority > 100
        }.forEach { handler ->
            if (handler.consumeMotionEvent(if (handler.canConsume()) convert else event)) {
                return true
            }
        }
        val slotHandlers = slotHandlers
        trackSlots.forEach { trackSlot ->
            slotHandlers.forEach { handler ->
                val target = if (handler.canConsume()) convert else event
                if (handler.handleTrackTouchDown(trackSlot.first, trackSlot.second, target)) {
                    // The selection is posted before the winning handler's consumeMotionEvent
                    // call.
                    editor?.eventBus()?.post(SelectSlotEvent(trackSlot.second), "select_slot_event", false)
                    handler.consumeMotionEvent(target)
                    return true
                }
            }
        }
        // Handlers below priority 100 see the event only when no higher handler and no slot
        // accepted it.
        handlers.filter {
            it.priority < 100
        }.forEach { handler ->
            if (handler.consumeMotionEvent(if (handler.canConsume()) convert else event)) {
                return true
            }
        }
        // The converted event is recycled on this path, where no handler took it.
        convert.recycle()
        return false
    }

    override fun onDown(event: MotionEvent): Boolean {
        handlers.forEach { handler ->
            handler.onDown(gestureHandler.eventFor(event, handler))
        }
        // Reports the down as handled whatever the handlers do with it.
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val convert = gestureHandler.convert(event) ?: return false
        handlers.forEach { handler ->
            handler.onSingleTapUp(if (handler.canConsume()) convert else event)
        }
        convert.recycle()
        // The result depends on the runtime type of this dispatcher, not on the handlers.
        return this is TouchBlankClickListener
    }

    override fun consumeTapGesture(): Boolean {
        handlers.forEach { handler ->
            handler.consumeTapGesture()
        }
        // Broadcast to all handlers; their results are ignored.
        return true
    }

    override fun consumeLongPressFloat(getLongPressFloat: Float): Boolean {
        activeTapHandler?.let { handler ->
            handler.consumeLongPressFloat(getLongPressFloat)
            // True whenever a double-tap handler is held, whatever that handler returns.
            return true
        }
        return false
    }

    // Only handlers working on the raw event receive this value
    override fun consumeRotateDelta(delta: Float): Boolean {
        activeTapHandler?.let { handler ->
            if (!handler.canConsume()) {
                // Returns true while a double-tap handler is held even when it is skipped for
                // working on the converted event.
                handler.consumeRotateDelta(delta)
            }
            return true
        }
        return false
    }

    override fun consumeScroll(
        distance: ScrollEvent,
        startX: Float,
        startY: Float
    ): Boolean {
        handlers.forEach { handler ->
            val pointerDelta = if (handler.canConsume()) gestureHandler.pointerDelta else distance
            // Coordinates come from the delta's own motionEvent, and -1f is passed for each when
            // it has none; the first handler to return true becomes scrollHandler.
            if (handler.consumeScroll(pointerDelta, pointerDelta.motionEvent?.x ?: -1f, pointerDelta.motionEvent?.y ?: -1f)) {
                scrollHandler = handler
                return true
            }
        }
        return false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleHandler?.let { handler ->
            if (!handler.canConsume()) {
                // Only a raw-event scale handler is given the framework detector here;
                // consumeScaleFactor below reaches any scale handler.
                handler.onScale(detector)
            }
            return true
        }
        return false
    }

    override fun consumeScaleFactor(scaleFactor: Float): Boolean {
        scaleHandler?.let { handler ->
            handler.consumeScaleFactor(scaleFactor)
            return true
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        handlers.forEach { handler ->
            if (handler.onScaleBegin(if (handler.canConsume()) gestureHandler.scaleDetector else detector)) {
                scaleHandler = handler
                return true
            }
        }
        return false
    }

    override fun consumeRotation(event: ScrollEvent): Boolean {
        // Rotation follows the handler that took the scroll, not the one that took the scale.
        scrollHandler?.let { handler ->
            if (!handler.canConsume()) {
                handler.consumeRotation(event)
            }
            return true
        }
        return false
    }

    override fun onRotationEnd(event: ScrollEvent) {
        scrollHandler?.let { handler ->
            handler.onRotationEnd(if (handler.canConsume()) (gestureHandler.pointerDelta) else event)
        }
    }

    override fun onUp(motionEvent: MotionEvent): Boolean {
        handlers.forEach { handler ->
            handler.onUp(gestureHandler.eventFor(motionEvent, handler))
        }
        return true
    }

    override fun onLongPressEvent(event: MotionEvent) {
        handlers.forEach { handler ->
            handler.onLongPressEvent(gestureHandler.eventFor(event, handler))
        }
        // The remembered handlers are cleared only when the pointer goes up or is cancelled, so
        // other actions keep them for the rest of the gesture.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            scaleHandler = null
            activeTapHandler = null
            scrollHandler = null
        }
        gestureHandler.apply {
            // lastEvent is recycled on every long press event, whatever its action, and set to
            // null so it is not recycled twice.
            lastEvent?.recycle()
            lastEvent = null
        }
    }

    override fun consumeGesture(): Boolean {
        handlers.forEach { handler ->
            handler.consumeGesture()
        }
        return true
    }

    override fun onGestureEnd(event: MotionEvent) {
        // The converted event is fed to the scale detector, rotation detector and pointer delta
        // before the handlers run, so handlers on converted events read state already updated for
        // this event.
        gestureHandler.convert(event)?.let { convert ->
            gestureHandler.apply {
                scaleDetector.onTouchEvent(convert)
                rotationDetector.feed(convert)
                pointerDelta.feed(convert)
                // Kept so onLongPressEvent can recycle it later.
                lastEvent = convert
            }
        }

        handlers.forEach { handler ->
            handler.onGestureEnd(gestureHandler.eventFor(event, handler))
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        val convert = gestureHandler.convert(event) ?: return false
        // Same three-stage order as consumeMotionEvent, but slots are tested with
        // handleTrackTouchMove.
        handlers.filter {
            it.priority > 100
        }.forEach { handler ->
            if (handler.onSingleTapConfirmed(if (handler.canConsume()) convert else event)) {
                return true
            }
        }
        val slotHandlers = slotHandlers
        trackSlots.forEach { trackSlot ->
            slotHandlers.forEach { handler ->
                val target = if (handler.canConsume()) convert else event
                if (handler.handleTrackTouchMove(trackSlot.first, trackSlot.second, target)) {
                    // A tap on the slot matching the editor's current node posts an empty selection
                    if (stateFlow.state.selectableStates[handler.createDragState()] == true) {
                        if (editor?.rootNode()?.getUUID() == trackSlot.second.getUUID()) {
                            editor?.eventBus()?.post(SelectSlotEvent(null), "select_slot_event", false)
                            handler.onSingleTapConfirmed(target)
                            return true
                        }
                    }
                    // Any other accepted tap selects the slot and marks the selection type with
                    // the USER_CLICK ordinal.
                    editor?.eventBus()?.post(
                        SelectSlotEvent(trackSlot.second, selectType = EditMode4.USER_CLICK.ordinal),
                        "select_slot_event",
                        false
                    )
                    handler.onSingleTapConfirmed(target)
                    return true
                }
            }
        }
        handlers.filter {
            it.priority < 100
        }.forEach { handler ->
            if (handler.onSingleTapConfirmed(if (handler.canConsume()) convert else event)) {
                return true
            }
        }
        convert.recycle()
        return false
    }

    override fun consumeDoubleTap(event: GestureEvent): Boolean {
        handlers.forEach { handler ->
            if (handler.consumeDoubleTap(if (handler.canConsume()) gestureHandler.rotationDetector else event)) {
                activeTapHandler = handler
                return true
            }
        }
        return false
    }
}
