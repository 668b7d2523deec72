/*
 * Bundles a possibly null track and slot with user-click and drag-mode flags.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class SelectedTrackSlotEvent(val nleTrack: NLETrack?, val nleTrackSlot: NLETrackSlot?, val isFromUserClick: Boolean, val isDragMode: Boolean)
