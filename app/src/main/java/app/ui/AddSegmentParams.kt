package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

/**
 * import option
 */
data class AddSegmentParams(
    /** start position  */
    val startTime: Long? = null,
    val lastTime: Long? = null,
    /** import index  */
    val insertIndex: Int? = null,
    /** Mute setting  */
    val isAllMute: Boolean? = false,
    /** Select imported slot after import (default false, do not select new slot) */
    val shouldSelect: Boolean = false,
    val isFromRecord: Boolean = false,
    val isFromAIGenerate: Boolean = false,
    /** Commit nle model in import  */
    val shouldCommit: Boolean = true,
    /** Seek to the slot start when importing  */
    val shouldSeekToSlotStart: Boolean = true,
    val targetNLETrack: NLETrack? = null,
    /** Call add linked when adding a slot */
    val shouldCallAddLinked: Boolean = true,
) {
    /**
     * The string names the class ImportParam rather than AddSegmentParams, so log searches must
     * use that name. Every field appears in declaration order, and targetNLETrack is printed
     * through its own toString.
     */
    override fun toString(): String =
        "ImportParam(startTime=$startTime, lastTime=$lastTime, insertIndex=$insertIndex, isAllMute=$isAllMute, " +
            "shouldSelect=$shouldSelect, isFromRecord=$isFromRecord, isFromAIGenerate=$isFromAIGenerate, " +
            "shouldCommit=$shouldCommit, shouldSeekToSlotStart=$shouldSeekToSlotStart, " +
            "targetNLETrack=$targetNLETrack, shouldCallAddLinked=$shouldCallAddLinked)"
}
