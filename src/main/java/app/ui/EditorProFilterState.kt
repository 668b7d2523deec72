/*
 * Holds the mode, target track, time range and entry source for a filter panel.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

data class EditorProFilterState(
    val operationType: SlotInsertMode = SlotInsertMode.ADD,
    val targetFilterTrack: NLETrack? = null,
    val startPoint: Long = 0,
    val endPoint: Long = 0,
    val enterWay: String? = null,
)
