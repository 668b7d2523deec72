/*
 * Handles a tap on the sticker editor text, given as a packed offset. Outside editing it clears
 * the contact selection. While editing and not read-only it shows the sheet. When editing with
 * seeking allowed, a tap outside Selection mode collapses the cursor at the tapped source index,
 * and a tap in Selection mode is passed to tapHandler.
 */
package app.ui

class EditorTapListener(
    @JvmField val owner: StickerEditorState,
    @JvmField val contactSelectState: ContactSelectState,
    @JvmField val readOnly: Boolean,
    @JvmField val allowSeek: Boolean,
    @JvmField val tapHandler: TapHandler,
    @JvmField val mapping: TextOffsetMapping
) : LambdaBase(1), Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        val packed = offset.packedValue

        if (!owner.isEditing()) {
            ContactSelectState.clearSelection(contactSelectState)
        } else if (!readOnly) {
            owner.sheet?.show()
        }

        if (owner.isEditing() && allowSeek) {
            if (owner.getMode() != SelectionMode.Selection) {
                val info = owner.getSelectionInfo()
                if (info != null) {
                    val relativeOffset = info.resolveOffset(packed, true)
                    val index = mapping.toSourceIndex(relativeOffset)
                    // Start and end are the same index, so a tap mapped to source index 5 yields
                    // the empty range 5..5, a plain cursor with nothing selected.
                    val newCursor = owner.textState.text.copy(
                        packed = RangeKit.range(index, index)
                    )

                    owner.onHandleMoved.invoke(newCursor)
                    if (owner.config.text.length > 0) {
                        owner.selectionMode.value = SelectionMode.Cursor
                    }
                }
            } else {
                tapHandler.onTap(Offset(packed))
            }
        }
    }
}
