/*
 * View state for the danmaku input: keyboard panel type and height, typing flag, and a one-shot
 * close trigger.
 */
package app.ui

import kotlin.Unit

data class DanmakuInputVMState(
    val panelType: KeyboardPanelType = KeyboardPanelType.SOFT_KEYBOARD,
    val softKeyboardHeight: Int = 0,
    val isSoftKeyboardOpened: Boolean = false,
    val isInputtingContent: Boolean = false,
    val triggerCloseInputFragment: OneShot<Unit>? = null
): ViewState
