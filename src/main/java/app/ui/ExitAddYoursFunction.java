/*
 * Wraps exitTextEditPageForAddYours on a text sticker edit view as a no-argument function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAddYoursFunction extends FunctionReferenceBase implements Function0 {

    public ExitAddYoursFunction(TextStickerEditView textStickerEditView) {
        super(0, textStickerEditView, TextStickerEditView.class,
                "exitTextEditPageForAddYours", "exitTextEditPageForAddYours()V", 0);
    }

    @Override
    public Object invoke() {
        ((TextStickerEditView) this.receiver).exitTextEditPageForAddYours();
        // The void call is reported to callers as Unit.
        return Unit.INSTANCE;
    }
}
