/*
 * Wraps needTranslationConfigView on a text sticker edit view as a one-argument function taking a
 * Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NeedTranslationConfigFunction extends FunctionReferenceBase implements Function1 {

    public NeedTranslationConfigFunction(TextStickerEditView textStickerEditView) {
        super(1, textStickerEditView, TextStickerEditView.class,
                "needTranslationConfigView", "needTranslationConfigView(Z)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ((TextStickerEditView) this.receiver).needTranslationConfigView(
                ((Boolean) value));
        // The void call is reported as Unit.
        return Unit.INSTANCE;
    }
}
