package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Posted on the editor's event bus ("select_slot_event") when a track slot is selected, or with a
 * null slot when the selection is cleared: the slot, its position, whether the selection comes
 * from the editor's first load, and how it was selected.
 */
data class SelectSlotEvent @JvmOverloads constructor(
    val slot: NLETrackSlot?,
    val position: Int = 0,
    val extra: Any? = null,
    val isInit: Boolean = false,
    val selectType: Int = 0,
)
