/*
 * A horizontally scrolling audio track that stacks a waveform row above a row of beat dots and
 * converts the scroll offset into a time within the audio source. bindSlot reads the slot's source
 * range, then layoutSlot sizes both rows from durationMs and pxPerMS. onScrollChanged turns each
 * scroll position back into a clamped curTimeMs and updates the selected beat. Navigation,
 * filtering and merging all work on the beat list held by beatMarkerView, and each animation
 * checks that view's filterAnimating or selectAnimating flag to refuse overlapping runs. Pinch
 * gestures go to touchHelper, and single-finger drags use the normal scroll handling.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.floor
import kotlin.math.round

class BeatTrackScrollView(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs),
    BeatTrackView {

    var trackSlot: NLETrackSlot? = null
    var multiTouch = false
    /**
     * Length of the used source range, sourceEndMs - sourceStartMs, set by bindSlot; multiplied by
     * pxPerMS it gives visibleWidth.
     */
    var durationMs = 0
    /**
     * Pixel width of the waveform row, round(durationMs * pxPerMS); in RTL, scroll positions are
     * mirrored against it.
     */
    var visibleWidth = 0
    /**
     * Where the slot begins on the main track; getCurTimeInMainTrack uses it to shift source times
     * onto the main timeline.
     */
    var slotStartMs = 0
    /**
     * sourceStartMs and sourceEndMs bound the used part of the source audio, and curTimeMs is
     * clamped between them.
     */
    var sourceStartMs = 0
    var sourceEndMs = 0

    override var selectedBeat: Pair<BeatInfo, Int>? = null

    var beatListener: BeatPanelCallback? = null

    var higherTrack = false
    var dragging = false

    /**
     * Source-audio time for the current scroll position. It starts at sourceStartMs in bindSlot
     * and is recomputed on every scroll.
     */
    var curTimeMs = 0
    /**
     * Used as the start and end margin of both rows, so the scrollable content extends half a
     * screen beyond each end of the waveform.
     */
    val halfScreen = DensityUtils.screenWidth(AppContextProvider.appContext()) / 2

    override fun getHorizontalScrollView(): HorizontalScrollView = this

    val basePxPerMs = TrackLayout.baseRate / 1000f
    var pxPerMS = TrackLayout.defaultScale()
    var msPerTimeScale = 1000f / TrackLayout.timeScale
    val minTimeScale = ButtonStyles.minScale
    val maxTimeScale = ButtonStyles.maxScale

    /**
     * The direction is read once, on first use; a later layout-direction change is not picked up.
     */
    val isRtl: Boolean by lazy { layoutDirection == View.LAYOUT_DIRECTION_RTL }

    val container: LinearLayout
    val waveformView: WaveformTrackView
    val beatMarkerView: BeatTimelineView
    val touchHelper: ScaleGestureHelper

    /**
     * Only the container is attached here; bindSlot adds the waveform and beat rows once their
     * sizes are known.
     */
    init {
        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        val slotWaveform = WaveformTrackView(context)
        slotWaveform.id = R.id.b8w
        slotWaveform.setDrawDivider(false)
        slotWaveform.setDrawLabel(false)
        slotWaveform.setItemSelected(false)
        slotWaveform.setTimelineScale(pxPerMS)
        slotWaveform.setNeedDrawStickPoint(false)
        slotWaveform.setAudioBeatsUse(true)
        waveformView = slotWaveform
        beatMarkerView = BeatTimelineView(context)
        touchHelper = ScaleGestureHelper(TimeScaleGestureListener(this))
        setHorizontalScrollBarEnabled(false)
        addView(
            container,
            0,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        ViewUtils.setTouchListener(container, BeatTouchListener.instance)
    }

    /**
     * Converts source time to main-track time, e.g. curTimeMs 5000, sourceStartMs 2000,
     * slotStartMs 10000 gives 13000.
     */
    override fun getCurTimeInMainTrack(): Int = curTimeMs - sourceStartMs + slotStartMs
    override fun getCurTrackTime(): Int = curTimeMs

    /**
     * With a beat selected, this returns its index + 1 without checking that such a beat exists.
     * Otherwise it returns the index of the first beat strictly after curTimeMs, or -1 if there is
     * none.
     */
    override fun getNextBeatIndex(): Int {
        val currentSelected = selectedBeat
        if (currentSelected != null) return currentSelected.second + 1

        val marker = beatMarkerView
        val currentTime = curTimeMs
        val size = marker.beatsWithIndex.size
        for (i in 0 until size) {
            val indexedBeat = ListProtector.get(marker.beatsWithIndex, i)
            if (indexedBeat.first.timestampInMS > currentTime) {
                return indexedBeat.second
            }
        }

        return -1
    }

    /**
     * With a beat selected, this returns its index - 1, which is -1 for the first beat. Otherwise,
     * for beats at 1000, 2000 and 3000 with indices 0-2: curTimeMs 2500 finds the beat at 3000 and
     * returns 1.
     */
    override fun getPreviousBeatIndex(): Int {
        val currentSelected = selectedBeat
        if (currentSelected != null) return currentSelected.second - 1

        val marker = beatMarkerView
        val currentTime = curTimeMs
        val size = marker.beatsWithIndex.size
        for (i in 0 until size) {
            val indexedBeat = ListProtector.get(marker.beatsWithIndex, i)
            if (indexedBeat.first.timestampInMS >= currentTime && indexedBeat.second > 0) {
                return indexedBeat.second - 1
            }
        }

        // Reached only when no beat at or after the current time has a positive index. For
        // example, curTimeMs 3500 is past the last beat, so the result is its index, 2.
        return if (currentTime > marker.beatsWithIndex.last().first.timestampInMS) {
            marker.beatsWithIndex.last().second
        } else {
            -1
        }
    }

    /**
     * timeMs is used as an offset from the waveform's start, without the sourceStartMs subtraction
     * that scrollToTimeDirected applies.
     */
    override fun scrollToTime(timeMs: Int) {
        val xPos = timeMs * pxPerMS
        scrollTo((if (isRtl) visibleWidth - xPos else xPos).toInt(), 0)
    }

    /**
     * True while the last beat is not the selected one and the current time has not passed it by
     * more than the tolerance.
     */
    override fun hasNextBeat(): Boolean {
        return beatMarkerView.let { marker ->
            val currentTime = curTimeMs
            if (marker.beatsWithIndex.isEmpty()) {
                false
            } else {
                // Converts half a dot radius from pixels to ms; for example, 6 px at 0.1 px/ms
                // allows 60 ms.
                val tolerance = BeatTimelineView.DOT_RADIUS_HALF / marker.pxPerMs
                marker.selectedBeat != marker.beatsWithIndex.last() &&
                    currentTime < marker.beatsWithIndex.last().first.timestampInMS + tolerance
            }
        }
    }

    /**
     * Mirror of hasNextBeat: true while the first beat is not selected and the current time is
     * after it, less the same tolerance.
     */
    override fun hasPrevBeat(): Boolean {
        return beatMarkerView.let { marker ->
            val currentTime = curTimeMs
            if (marker.beatsWithIndex.isEmpty()) {
                false
            } else {
                val tolerance = BeatTimelineView.DOT_RADIUS_HALF / marker.pxPerMs
                marker.selectedBeat != ListProtector.get(marker.beatsWithIndex, 0) &&
                    currentTime > ListProtector.get(marker.beatsWithIndex, 0).first.timestampInMS - tolerance
            }
        }
    }

    /**
     * Copies the slot's source range and scale into the marker view, then sizes both rows to the
     * current pxPerMS.
     */
    fun layoutSlot(slot: NLETrackSlot) {
        val marker = beatMarkerView
        val pxPerMs = pxPerMS
        // A slot without an audio segment leaves both clip ends at 0.
        val slotClipStartMs = NLESegmentAudio.LJ(slot.LJIJJLI())?.LJIJ()?.let { NleTimeUtils.toMillis(it) } ?: 0
        val slotClipEndMs = NLESegmentAudio.LJ(slot.LJIJJLI())?.LJIIZILJ()?.let { NleTimeUtils.toMillis(it) } ?: 0

        marker.slotStartMs = slotClipStartMs
        marker.slotEndMs = slotClipEndMs
        marker.pxPerMs = pxPerMs

        waveformView.setTimelineScale(pxPerMS)
        // For example, 8000 ms at 0.05 px/ms gives a 400 px waveform.
        visibleWidth = round(durationMs * pxPerMS).toInt()

        val waveformHeight = DensityUtils.dpToPx(if (higherTrack) 60f else 48f)
        val waveformParams = waveformView.getLayoutParams()
        // Existing params are resized in place. Only params created the first time get the
        // half-screen margins.
        if (waveformParams != null) {
            waveformParams.width = visibleWidth
            waveformParams.height = waveformHeight
        } else {
            val params = LinearLayout.LayoutParams(visibleWidth, waveformHeight)
            params.width = visibleWidth
            params.height = waveformHeight
            params.marginStart = halfScreen
            params.marginEnd = halfScreen
            ViewAttachTracker.ensureDetached(waveformView)
            waveformView.setLayoutParams(params)
        }

        // The marker row is wider than the waveform by a dot radius on each side
        val markerWidth = visibleWidth + (2 * BeatTimelineView.DOT_RADIUS_HALF).toInt()
        val beatParams = marker.getLayoutParams()
        if (beatParams != null) {
            beatParams.width = markerWidth
            beatParams.height = DensityUtils.dpToPx(12f)
        } else {
            val params = LinearLayout.LayoutParams(markerWidth, DensityUtils.dpToPx(12f))
            params.topMargin = DensityUtils.dpToPx(8f)
            // Each margin is pulled in by the same amount the row was widened, which keeps the
            // marker row centred over the waveform.
            val dotOffset = BeatTimelineView.DOT_RADIUS_HALF.toInt()
            params.marginStart = halfScreen - dotOffset
            params.marginEnd = halfScreen - dotOffset
            ViewAttachTracker.ensureDetached(marker)
            marker.setLayoutParams(params)
        }

        // Both calls are needed because the params above may have been changed in place rather
        // than set again.
        waveformView.requestLayout()
        marker.requestLayout()
    }

    /**
     * When a second finger goes down, the event goes to the scale helper and the gesture is
     * claimed, so the rest of it reaches onTouchEvent with multiTouch set.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            touchHelper.handleTouch(ev, this)
            multiTouch = true
            return true
        } else {
            multiTouch = false
            // When the normal scroll logic takes over, the listener is told and dragging starts.
            val intercepted = super.onInterceptTouchEvent(ev)
            if (intercepted) {
                beatListener?.onTouchIntercepted()
                dragging = true
            }
            return intercepted
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The pointer count also catches a second finger that lands after this view was already
        // handling the gesture itself.
        return if (multiTouch || ev.pointerCount >= 2) {
            touchHelper.handleTouch(ev, this)
        } else {
            // Clearing dragging on finger-up means scroll changes after release report false to
            // onDraggingChanged.
            if (dragging && ev.action == MotionEvent.ACTION_UP) {
                dragging = false
            }
            super.onTouchEvent(ev)
        }
    }

    override fun setAudioTrackPaint(painter: SegmentRenderer) {
        waveformView.setPainter(painter)
    }

    /**
     * The selection is recomputed at the current time, and the listener is notified even if it did
     * not change.
     */
    override fun setBeats(beats: List<BeatInfo>) {
        beatMarkerView.setBeats(beats.toMutableList())
        selectedBeat = beatMarkerView.findSelectedBeat(curTimeMs)
        beatListener?.onSelectedBeatChanged(selectedBeat)
    }

    override fun setListener(listener: BeatPanelCallback?) {
        beatListener = listener
    }

    /**
     * Shrinks the dots from the minimum radius to 0 over 150 ms, and BeatFilterAnimatorListener
     * then swaps in the filtered list. A call is ignored while that listener's flag shows a run in
     * progress.
     */
    override fun animateBeatFilter(onComplete: (List<BeatInfo>) -> Unit, clearBeats: Boolean) {
        val marker = beatMarkerView
        if (!marker.filterAnimating) {
            marker.dotRadius = BeatTimelineView.DOT_RADIUS_MIN
            val animator = ValueAnimator.ofFloat(marker.dotRadius, 0f)
            animator.duration = 150L
            animator.interpolator = EditorInterpolators.standard()
            animator.addUpdateListener {
                marker.dotRadius = it.animatedValue as Float
                marker.invalidate()
            }
            animator.addListener(BeatFilterAnimatorListener(marker, clearBeats) { beats -> onComplete(beats) })
            animator.start()
        }
    }

    /**
     * timeMs is a source time, so sourceStartMs is removed first. For example, with sourceStartMs
     * 2000 and 0.1 px/ms, 3000 maps to 100 px.
     */
    override fun scrollToTimeDirected(timeMs: Int, forward: Boolean?) {
        val offsetTime = (timeMs - sourceStartMs)
        val xPos = offsetTime * pxPerMS
        val targetX = if (isRtl) visibleWidth - xPos else xPos
        // If the view is already at the target and a direction is given, it moves 1 px that way,
        // e.g. to 101. The position then changes, so onScrollChanged runs.
        val scrollTarget = if (scrollX == targetX.toInt() && forward != null) {
            if (forward) targetX.toInt() + 1 else targetX.toInt() - 1
        } else {
            targetX.toInt()
        }
        smoothScrollTo(scrollTarget, 0)
    }

    /**
     * Order matters: the source range is read and layoutSlot gives both rows their params before
     * they are added. The waveform is added first, so it sits above the beat row in the vertical
     * container.
     */
    override fun bindSlot(slot: NLETrackSlot, higherTrack: Boolean) {
        slotStartMs = NleTimeUtils.toMillis(slot.startTime)
        sourceStartMs = NLESegmentAudio.LJ(slot.LJIJJLI())?.LJIJ()?.let { NleTimeUtils.toMillis(it) } ?: 0
        sourceEndMs = NLESegmentAudio.LJ(slot.LJIJJLI())?.LJIIZILJ()?.let { NleTimeUtils.toMillis(it) } ?: 0
        durationMs = sourceEndMs - sourceStartMs
        // Only the time is reset here; the scroll position is left as it was.
        curTimeMs = sourceStartMs
        trackSlot = slot
        this.higherTrack = higherTrack
        ViewUtils.removeAllChildren(container)
        waveformView.setSegment(slot)
        layoutSlot(slot)
        container.addView(waveformView)
        container.addView(beatMarkerView)
        beatMarkerView.invalidate()
        // A tapped beat is scrolled to without a direction, so no 1 px nudge happens.
        beatMarkerView.setOnBeatClickListener { beat ->
            scrollToTimeDirected(beat.timestampInMS.toInt(), null)
        }
    }

    /**
     * Merges newBeats into the current beats, assuming both lists are sorted by timestamp. A new
     * beat within 10 ms of an existing one keeps the existing beat. The dots then fade in from 0
     * over 150 ms. A call is ignored while a select animation runs, and onComplete receives only
     * the merged list.
     */
    override fun mergeBeats(newBeats: List<BeatInfo>, onComplete: (List<BeatInfo>) -> Unit) {
        val marker = beatMarkerView
        val currentTime = curTimeMs
        val onMerged: (List<BeatInfo>, Pair<BeatInfo, Int>?) -> Unit = { beats, _ -> onComplete(beats) }
        if (!marker.selectAnimating) {
            val merged = ArrayList<BeatInfo>()
            if (marker.beats.isEmpty()) {
                merged.addAll(newBeats)
            } else {
                // Interleave both sorted lists; a new beat within 10 ms of an existing one is dropped
                var existingIndex = 0
                // Example: existing beats 1000 and 2000 with new beats 1005, 1500 and 3000. 1005
                // keeps 1000; 1500 goes before 2000; 2000 is flushed by the loop; 3000 is
                // appended, giving 1000, 1500, 2000, 3000.
                for (i in 0 until newBeats.size) {
                    while (existingIndex < marker.beats.size &&
                        ListProtector.get(marker.beats, existingIndex).timestampInMS <
                        ListProtector.get(newBeats, i).timestampInMS - 10
                    ) {
                        merged.add(ListProtector.get(marker.beats, existingIndex))
                        existingIndex++
                    }
                    if (existingIndex < marker.beats.size) {
                        val newBeat = ListProtector.get(newBeats, i)
                        val existingBeat = ListProtector.get(marker.beats, existingIndex)
                        if (newBeat.timestampInMS < existingBeat.timestampInMS - 10) {
                            merged.add(newBeat)
                        } else {
                            if (newBeat.timestampInMS > existingBeat.timestampInMS + 10) {
                                merged.add(existingBeat)
                                merged.add(newBeat)
                            } else {
                                merged.add(existingBeat)
                            }
                            if (existingIndex < marker.beats.size) {
                                existingIndex++
                            }
                        }
                    } else {
                        merged.add(ListProtector.get(newBeats, i))
                    }
                }
                while (existingIndex < marker.beats.size) {
                    merged.add(ListProtector.get(marker.beats, existingIndex))
                    existingIndex++
                }
            }
            // The merged beats are shown right away; only the dot size is animated.
            marker.setBeats(merged)
            // Selection is taken at the time of the call and passed through
            // BeatSelectAnimatorListener to the end of the animation.
            val selection = marker.findSelectedBeat(currentTime)
            marker.dotRadius = 0f
            val animator = ValueAnimator.ofFloat(0f, BeatTimelineView.DOT_RADIUS_MIN)
            animator.duration = 150L
            animator.interpolator = EditorInterpolators.standard()
            animator.addUpdateListener {
                marker.dotRadius = it.animatedValue as Float
                marker.invalidate()
            }
            animator.addListener(BeatSelectAnimatorListener(marker, onMerged, merged, selection))
            animator.start()
        }
    }

    /**
     * Example: with l = 250 and 0.1 px/ms, 2500 ms is added to sourceStartMs. The floor rounds
     * down partial milliseconds, and the result is clamped to the source range.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        waveformView.setOutScrollX(l)
        waveformView.invalidate()
        beatMarkerView.invalidate()
        val scrollInView = if (isRtl) visibleWidth - l else l
        curTimeMs = sourceStartMs + floor(scrollInView / pxPerMS).toInt()
        if (curTimeMs < sourceStartMs) {
            curTimeMs = sourceStartMs
        } else if (curTimeMs > sourceEndMs) {
            curTimeMs = sourceEndMs
        }

        val selection = beatMarkerView.findSelectedBeat(curTimeMs)
        // The listener hears about selection only when it changes, but about the dragging state on
        // every scroll.
        if (selectedBeat != selection) {
            beatListener?.onSelectedBeatChanged(selection)
            selectedBeat = selection
        }
        beatListener?.onDraggingChanged(dragging)
    }
}
