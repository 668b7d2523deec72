/*
 * Bound function reference that takes four untyped arguments, casts each to the type applyFont
 * expects and calls applyFont on the TextStickerPanel given to the constructor, returning Unit.
 * Arguments must arrive in the order font model, index, text, caption template, or a cast fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

import kotlin.Unit;

public final class ApplyFontForwarder extends FunctionReferenceBase implements FourArgCallback {
    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        TextFontModel fontModel = (TextFontModel) o;
        // The index may arrive as any boxed Number and is narrowed with intValue, so an Integer 3
        // and a Long 3 both give 3.
        int fontIndex = ((Number) o2).intValue();

        String text = (String) o3;
        CaptionTemplateModel captionTemplateModel = (CaptionTemplateModel) o4;
        ((TextStickerPanel) this.receiver).applyFont(fontModel, fontIndex, text, captionTemplateModel);
        return Unit.INSTANCE;
    }

    public ApplyFontForwarder(TextStickerPanel impl) {
        // Arity 4, the name and the descriptor describe the target to Kotlin reflection, and the
        // panel becomes the receiver that invoke reads.
        super(4, impl, TextStickerPanel.class, "applyFont", "applyFont(Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/TextFontModel;ILjava/lang/String;Lcom/ss/android/ugc/aweme/tools/sticker/core/text/model/CaptionTemplateModel;)V", 0);
    }
}
