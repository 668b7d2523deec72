/*
 * Holds an optional track and an optional Long pair, both null by default.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

data class FindTrackGapResult(
    val findTrack: NLETrack? = null,
    val gapResultPair: Pair<Long, Long>? = null
)
