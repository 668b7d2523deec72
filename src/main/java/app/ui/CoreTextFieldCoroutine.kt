/*
 * Watches the focus flag through a snapshot flow and passes each change to a focus-session
 * collector with the text, input and toolbar state.
 */
package app.ui

import app.flow.FocusSessionCollector
import kotlin.jvm.internal.AwS550S0100000_23

suspend fun coreTextFieldCoroutine(textFieldState: StickerEditorState, isFocused: ValueHolder2<Boolean>, inputService: TextInputHandle, focusable: ClickHandler, editorController: TextToolbarState) {
    try {
        val flow = StateFactory9.snapshotFlow(AwS550S0100000_23(isFocused, 560))
        flow.collect(FocusSessionCollector(textFieldState, inputService, focusable, editorController, 1))
    } finally {
        // Runs even when collection is cancelled or throws, so ending the session is not skipped.
        TextFieldSessions.endSession(textFieldState)
    }
}
