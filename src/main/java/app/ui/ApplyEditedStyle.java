/*
 * Deferred edit action that, when invoked, reads the view model's current rich-text result and, if
 * it has a first paragraph style, queues an ApplyRichTextStyle state update built from the
 * captured edit values. The values are stored unchanged and only forwarded, so ApplyRichTextStyle
 * decides which of them take effect. The invoke argument is ignored, and Unit is returned whether
 * or not an update was queued.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.model.StrokeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyEditedStyle extends _0mlQ implements Function1 {
    public final boolean clearBackgrounds;
    public final ColorBackground colorBackground;
    public final String color;
    public final Integer contentAlignX;
    public final String fontFamily;
    public final Float lineHeight;
    public final Float lineSpacing;
    public final ColorBackground inlineBackground;
    public final EdgeInsets padding;
    public final RichTextStyleEditViewModel viewModel;
    public final StrokeStyle stroke;
    public final Integer textStyle;

    public ApplyEditedStyle(RichTextStyleEditViewModel viewModel, boolean clearBackgrounds, Integer textStyle, Integer contentAlignX, String fontFamily, StrokeStyle stroke, String color, ColorBackground colorBackground, ColorBackground inlineBackground, Float lineSpacing, EdgeInsets padding, Float lineHeight) {
        super(1);
        this.viewModel = viewModel;
        this.clearBackgrounds = clearBackgrounds;
        this.textStyle = textStyle;
        this.contentAlignX = contentAlignX;
        this.fontFamily = fontFamily;
        this.stroke = stroke;
        this.color = color;
        this.colorBackground = colorBackground;
        this.inlineBackground = inlineBackground;
        this.lineSpacing = lineSpacing;
        this.padding = padding;
        this.lineHeight = lineHeight;
    }

    @Override
    public Object invoke(Object obj) {
        // The result is read when invoke runs, not at construction, so the update targets whatever
        // result is current at that moment.
        RichTextResult result = ((RichTextStyleEditState) this.viewModel.getState()).textStyleResult.value;
        if (result != null) {
            RichTextStyle richTextStyle = result.getFirstParagraphStyle();
            // Both null checks end silently: with no result or no first paragraph style, nothing
            // is queued.
            if (richTextStyle != null) {
                // The style passed is the one inside result, so ApplyRichTextStyle mutates it in
                // place and then republishes this same result as its holder.
                this.viewModel.setState(new ApplyRichTextStyle(this.clearBackgrounds, richTextStyle, result.fallbackStyle, result, this.textStyle, this.contentAlignX, this.fontFamily, this.stroke, this.color, this.colorBackground, this.inlineBackground, this.lineSpacing, this.padding, this.lineHeight));
            }
        }
        return Unit.INSTANCE;
    }
}
