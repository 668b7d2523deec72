package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * State of the free layer panel: visibility, shown layer items, one-shot icon update event
 * and the currently selected slot.
 */
data class FreeLayerPanelSceneState(
    val show: Boolean = false,
    val curShowItemList: List<LayerItemData> = emptyList(),
    val updateItemIconEvent: ConsumeOnce<List<Int>>? = null,
    val curSelectSlot: NLETrackSlot? = null,
)
