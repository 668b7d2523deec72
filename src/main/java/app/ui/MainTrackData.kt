/*
 * Pairs a track diff result with the main-track slot list.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class MainTrackData(
    /** 差异计算结果**/
    val diffResult: TrackUpdateInfo,

    /** 主轨道片段列表**/
    val mainTrackSlots: List<NLETrackSlot>
)
