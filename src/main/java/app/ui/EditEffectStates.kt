/*
 * Holds one immutable snapshot of the effect-editing screen's UI state, to be replaced through
 * data-class copies. Event-style fields are wrapped in ConsumeOnce and stay null until set.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Every field has a default, so an empty constructor gives the starting state: undo and redo both
 * unhighlighted, replaceEffectState as (null, false), and the first tab selected via
 * SelectedTabState(0).
 */
data class EditEffectStates(
    val showEffect: Boolean? = null,
    val playBtnVisible: Boolean = true,
    val undoRedoHighLight: Pair<Boolean, Boolean> = Pair(false, false),
    val trackVisible: Boolean = false,
    val previewSize: Pair<Int, Int>? = null,
    val cursorVisible: Boolean = true,
    val cursorPosChanged: CursorPosition2? = null,
    val videoLength: Int = 0,
    val refreshCoverEvent: ConsumeOnce<Unit>? = null,
    val effectSlotSelected: ConsumeOnce<NLETrackSlot>? = null,
    val effectSlotUnSelected: ConsumeOnce<Unit>? = null,
    val timeEffectSelected: Int? = null,
    val panelSelectedEffectId: ConsumeOnce<Pair<String, String>>? = null,
    val scrollToSelectedTab: ConsumeOnce<String>? = null,
    val onNormalEffectChanged: ConsumeOnce<Pair<Boolean, List<NLETrackSlot>>>? = null,
    val onTimeEffectChanged: NLETrackSlot? = null,
    val replaceEffectState: Pair<Boolean?, Boolean> = Pair(null, false),
    val tabSelected: SelectedTabState = SelectedTabState(0),
    val showTimeTab: Boolean = true,
    val refreshPanelData: ConsumeOnce<Boolean>? = null,
    val refreshTabData: ConsumeOnce<Unit>? = null,
    val showSearch: ConsumeOnce<Boolean>? = null,
    val beforeHidePanel: ConsumeOnce<Unit>? = null,
)
