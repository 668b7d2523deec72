/*
 * Groups three lambdas: a trigger, a track supplier and a seek handler.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

class SegmentCallbacks(
    val onTrigger: () -> Unit,
    val trackProvider: () -> NLETrack,
    val onSeek: (Long) -> Unit
)
