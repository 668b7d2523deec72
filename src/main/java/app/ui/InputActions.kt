/*
 * Bundles the callbacks the input panel raises toward its owner: keyboard visibility, send, focus
 * and text changes, image add, delete and preview, frame extraction, and the edit text view once
 * found.
 */
package app.ui

import android.view.View

data class InputActions(
    val onKeyboardVisibilityChanged: (Boolean) -> Unit,
    val onReinKeyboardAction: () -> Unit,
    val onSendAction: (isKeyboardVisible: Boolean) -> Unit,
    val onDeleteImageAction: (TaskItem3) -> Unit,
    val onAddImageAction: () -> Unit,
    val onEditFocusChanged: (hasFocus: Boolean) -> Unit,
    val onEditContentChanged: (content: String) -> Unit,
    val onExtractFramesActions: (items: Int) -> Unit,
    val onPreviewImageAction: (TaskItem3) -> Unit,
    val onEditTextViewInited: (editTextView: View?) -> Unit
)
