/*
 * Forwards the timeline slot callbacks of the highlight screen to the fragment's view model.
 * Pausing and seeking pass straight through, and drag start and drag end do nothing. A trim first
 * refreshes the view model's highlight list from the panel. It then reports the trim and moves
 * playback and the panel to the trimmed edge of the matching range.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.SeekInfo

/**
 * Handles the track slot callbacks of [HighlightFragment].
 */
class HighlightActionHandler(
    val fragment: HighlightFragment
) : TrackSlotListener {

    override fun onDragStart() {
        // no-op for highlight
    }

    override fun onPlaybackPaused() {
        fragment.getViewModel().pause()
    }

    override fun onDragEnd() {
        // no-op for highlight
    }

    override fun onSeekPaused() {
        fragment.getViewModel().pause()
    }

    override fun onSeek(seekInfo: SeekInfo) {
        fragment.getViewModel().seek(seekInfo)
    }

    override fun onSlotTrimmed(
        slotTrimType: TrimEdge,
        slot: NLETrackSlot,
        index: Int, 
        currentTime: Long
    ) {
        // The view model hears of the trim before the panel's current ranges are copied into it. A
        // missing panel gives an empty list, so no report or seek follows.
        fragment.getViewModel().onTrimmed()
        val highlightTrackInfoList =
            fragment.highlightPanel?.getHighlightInfos()
                ?: arrayListOf<SlotHighlightInfo>()
        fragment.getViewModel().setHighlightInfos(
            highlightTrackInfoList
        )
        val info = highlightTrackInfoList.firstOrNull {
            it.slot == slot
        }
        if (info != null) {
            // The range is picked by index within the trimmed slot's ranges, and an out-of-range
            // index skips both the report and the seek. The reported length is end minus start, so
            // (2000, 5000) reports 3000.
            val range = info.highlightRange.getOrNull(
                index
            )
            if (range != null) {
                val editModel = MainEditModelRegistry.get().editModel
                if (editModel != null) {
                    EventReporter12.reportTrim(
                        currentTime,
                        range.second - range.first,
                        editModel,
                        fragment.getViewModel().getReportSource(),
                        "smart_trim"
                    )
                }
                // A START trim moves the playhead and the panel to the range start, and an END
                // trim moves them to its end. toInt truncates the Long time for the panel.
                if (slotTrimType == TrimEdge.START) {
                    val startTime = range.first
                    fragment.getViewModel().seekTo(startTime)
                    fragment.highlightPanel?.scrollToTime(startTime.toInt())
                } else if (slotTrimType == TrimEdge.END) {
                    val endTime = range.second
                    fragment.getViewModel().seekTo(endTime)
                    fragment.highlightPanel?.scrollToTime(endTime.toInt())
                }
            }
        }
    }
}
