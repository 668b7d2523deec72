/*
 * Wraps getRecommentAYText on a text sticker edit view as a no-argument function value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function for getting recommendation AY text.
 */
public final class RecommendTextFunction extends FunctionReferenceBase implements Function0 {
    public RecommendTextFunction(TextStickerEditView textStickerEditView) {
        super(0, textStickerEditView, TextStickerEditView.class, "getRecommentAYText",
                "getRecommentAYText()Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke() {
        // The String result is returned directly, so it is not replaced by Unit.
        return ((TextStickerEditView) this.receiver).getRecommentAYText();
    }
}
