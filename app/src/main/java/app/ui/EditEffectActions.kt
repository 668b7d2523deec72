package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Effect 编辑相关的 Actions
 */
internal data class EditEffectActions(
    val saveOrCancel: (Boolean) -> Unit = {  },
    val playOrPause: () -> Unit = {  },
    val undoOrRedo: (Boolean) -> Unit = {  },
    val onSeekCursorManually: (Float, Boolean) -> Unit = { _, _ -> },
    val deleteSelectedEffect: (NLETrackSlot) -> Unit = {  },
    val infoSelectedEffect: (NLETrackSlot) -> Unit = {  },
    val deleteEffectSlotsByEffect: (Effect) -> Unit = {  },
    val onClipEffect: (NLETrackSlot, Float, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    val unselectSlot: () -> Unit = { },
    val registerBackPressListener: ((() -> Boolean) -> Unit)? = null,
    val getCurrentAppliedEffectKeys: () -> List<String> = { emptyList() },
    val onSearchPanelVisibleChange: ((Boolean) -> Unit) = { },
)
