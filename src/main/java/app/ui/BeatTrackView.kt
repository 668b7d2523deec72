/*
 * Contract between the beats panel and its track view. It covers binding a slot; replacing,
 * filtering or merging beats, with completion callbacks; scrolling to times; and beat navigation
 * and current-time queries in both source and main-track terms. setListener registers the callback
 * that receives selection and dragging changes.
 */
package app.ui

import android.widget.HorizontalScrollView
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo

interface BeatTrackView {
    fun setAudioTrackPaint(painter: SegmentRenderer)
    fun setBeats(beats: List<BeatInfo>)
    fun animateBeatFilter(onComplete: (List<BeatInfo>) -> Unit, clearBeats: Boolean)
    fun scrollToTime(timeMs: Int)
    fun scrollToTimeDirected(timeMs: Int, forward: Boolean?)
    fun bindSlot(slot: NLETrackSlot, higherTrack: Boolean)
    fun mergeBeats(newBeats: List<BeatInfo>, onComplete: (List<BeatInfo>) -> Unit)

    fun hasPrevBeat(): Boolean
    fun hasNextBeat(): Boolean
    fun getPreviousBeatIndex(): Int
    fun getNextBeatIndex(): Int
    fun getCurTrackTime(): Int
    fun getCurTimeInMainTrack(): Int
    val selectedBeat: Pair<BeatInfo, Int>?
    fun getHorizontalScrollView(): HorizontalScrollView

    fun setListener(listener: BeatPanelCallback?)
}
