/*
 * A single-argument Kotlin function that restyles a text sticker's rich content. It sets the
 * captured font, recolors a range, re-applies any text style stored as JSON on the timeline slot,
 * and then writes the edited rich-text data back as its label string. The font data, both color
 * arguments and the slot are fixed at construction and reused on every call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RichTextStyleAction extends LambdaBase implements Function1 {
    public final TextFontStyleData fontData;
    public final int colorStart;
    public final int colorEnd;
    public final NLETrackSlot trackSlot;

    @Override
    public final Object invoke(Object obj) {
        NLETextRichContent content = (NLETextRichContent) obj;
        // A null argument changes nothing and still returns Unit.
        if (content != null) {
            NleRichText richTextData = content.getRichTextData();
            String resourceId = fontData.resource.getResourceId();
            richTextData.setFont(new Pair<>(resourceId, fontData.name));
            content.updateColor(colorStart, colorEnd);
            // A missing or empty "text_sticker_data" extra skips only the style step; the font and
            // color edits are still written back below.
            String textJson = TimelineQueries.getSafeStringExtra(trackSlot, "text_sticker_data", null);
            if (textJson != null && textJson.length() != 0) {
                TextStyleModel textStyle = ExtraJsonSerializer.fromJson(textJson).getTextStyle();
                if (textStyle != null) {
                    TextStickerUtilsKt.applyTextStyle(textStyle, content, colorEnd);
                }
            }
            // This is serialized last so that the label string includes the font, color and style
            // edits made above.
            content.setRichText(content.getRichTextData().toLabelStr());
        }
        return Unit.INSTANCE;
    }

    public RichTextStyleAction(TextFontStyleData textFontStyleData, int i, int i2, NLETrackSlot nLETrackSlot) {
        // Arity 1 is passed to the lambda base, matching the single parameter of invoke.
        super(1);
        this.fontData = textFontStyleData;
        this.colorStart = i;
        this.colorEnd = i2;
        this.trackSlot = nLETrackSlot;
    }
}
