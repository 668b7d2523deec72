/*
 * Holds a fixed EditorState3 and a mutable Kotlin completion callback, which stays null until
 * something assigns it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerCallbackHolder {
    public StickerCallbackHolder(EditorState3 editorState) {
        this.editor = editorState;
    }

    public final EditorState3 editor;
    public Function0<Unit> completion;
}
