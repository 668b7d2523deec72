/*
 * Bound no-argument function reference that calls refresh on the TextStickerEditorDelegate given
 * to its constructor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorTickClickForwarder extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((TextStickerEditorDelegate) this.receiver).refresh();
        return Unit.INSTANCE;
    }

    public EditorTickClickForwarder(TextStickerEditorDelegate p) {
        super(0, p, TextStickerEditorDelegate.class, "onTickClicked", "onTickClicked()V", 0);
    }
}
