/*
 * Finds the cursor rectangle at the selection's end and asks the scroll requester to bring it into
 * view.
 */
package app.ui

suspend fun focusRequestCoroutine(scrollRequester: ScrollRequester, r_state: CursorPosition3, textFieldState: StickerEditorState, selectionInfo: SelectionInfo, viewportWidth: TextLayoutResult2) {
    val selectionPacked = textFieldState.textDelegate
    val lines = selectionInfo.layoutResult
    // The selection end is mapped through the offset translation before the layout is indexed.
    val lineIndex = viewportWidth.toTransformed(HandleConstants.selectionMax(r_state.selection))
    val rect = if (lineIndex < lines.input.text.length) {
        lines.cursorRect(lineIndex)
    } else if (lineIndex != 0) {
        lines.cursorRect(lineIndex - 1)
    } else {
        val encoded = SelectionCache.computeDefaultSize(selectionPacked.style, selectionPacked.density, selectionPacked.fontResolver, SelectionCache.defaultText, 1)
        // Keeps the low 32 bits of the packed size as the last value of a 1-wide rectangle
        // starting at (0, 0).
        val start = (encoded and 0xFFFFFFFFL).toInt()
        app.ui.MediaSelectionEvent(0f, 0f, 1f, start.toFloat())
    }
    scrollRequester.bringIntoView(rect)
}
