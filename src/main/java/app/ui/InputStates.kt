/*
 * Holds the input panel's state: mode, chosen images, placeholder and text, send button state, and
 * pending one-off events.
 */
package app.ui

import android.text.TextWatcher

data class InputStates(
    val inputMode: InputMode3,
    val selectedImages: List<TaskItem3>,
    val inputPlaceHolder: Int?,
    val inputText: String?,
    val sendBtnState: SendBtnState,
    val addTextAtCurrentCursorEvent: ConsumeOnce<String>?,
    val addTextWatcherEvent: ConsumeOnce<TextWatcher>?,
)
