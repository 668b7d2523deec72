/*
 * KeyboardCallbackHolder bundles the callbacks the input fragment uses to report keyboard, focus,
 * text and action events to its owner.
 */
package app.ui

class KeyboardCallbackHolder(
    val onKeyboardState: (state: KeyboardState) -> Unit,
    val onFocusChanged: (hasFocus: Boolean) -> Unit,
    val onTextChanged: (text: String) -> Unit,
    val onAction: (Unit) -> Unit
)
