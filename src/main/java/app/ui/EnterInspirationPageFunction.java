/*
 * Wraps a one-argument call on a text sticker edit view as a function value, so callers can hand
 * an inspiration entrance type to enterPurePageForInspirationPanel without holding the view.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterInspirationPageFunction extends FunctionReferenceBase implements Function1 {

    public EnterInspirationPageFunction(TextStickerEditView textStickerEditView) {
        // Arity 1 matches the single entrance type argument in the signature.
        super(1, textStickerEditView, TextStickerEditView.class,
                "enterPurePageForInspirationPanel",
                "enterPurePageForInspirationPanel(Lcom/ss/android/ugc/aweme/tools/sticker/core/text/inspiration/InspirationEntranceType;)V",
                0);
    }

    @Override
    public Object invoke(Object value) {
        ((TextStickerEditView) this.receiver).enterPurePageForInspirationPanel(
                ((InspirationEntranceType) value));
        // A function value must return something, so the void call yields Unit.
        return Unit.INSTANCE;
    }
}
