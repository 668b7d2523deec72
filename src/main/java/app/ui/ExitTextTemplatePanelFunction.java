/*
 * Wraps exitTextTemplatePanelAndGoNormalEditor on a text sticker edit view as a one-argument
 * function taking a Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitTextTemplatePanelFunction extends FunctionReferenceBase implements Function1 {
    public ExitTextTemplatePanelFunction(TextStickerEditView textView) {
        super(1, textView, TextStickerEditView.class,
                "exitTextTemplatePanelAndGoNormalEditor",
                "exitTextTemplatePanelAndGoNormalEditor(Z)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ((TextStickerEditView) receiver).exitTextTemplatePanelAndGoNormalEditor((Boolean) value);
        // The void call is reported as Unit.
        return Unit.INSTANCE;
    }
}
