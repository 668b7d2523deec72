/*
 * Holds one main-track operation's before and after slots; the delete handler reads only the
 * before slot and diffIndexPair.first.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class MainTrackLinkageParams(
    val beforeOperatedMainSlot: NLETrackSlot?,
    val afterOperatedMainSlot: NLETrackSlot?,
    val diffIndexPair: Pair<Int, Int>? = null,
    val side: Int? = null,
    val musicSyncMode: Boolean = false
)
