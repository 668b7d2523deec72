/*
 * Returns the modifier unchanged when disabled; otherwise composes it with a block built from the
 * cursor brush, text state, cursor position and layout.
 */
package app.ui

import kotlin.jvm.internal.AwS171S0400000_23

fun applyFocusModifier(modifier: EmptyModifier, textFieldState: StickerEditorState, r_state: CursorPosition3, cursorNode: TextLayoutResult2, cursorBrush: CursorBrush, enabled: Boolean): Modifier2 {
    if (!enabled) return modifier
    return ModifierComposer.composed(modifier, AwS171S0400000_23(cursorBrush, textFieldState, r_state, cursorNode, 4))
}
