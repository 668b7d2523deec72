/*
 * Deferred action that sets a new font size on the first paragraph style of the view model's
 * current result, asks the view model to rescale that style from its previous size, then
 * republishes the same result through SetSelectedStyle. Nothing happens when there is no result or
 * no first paragraph style.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.model.RichTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyFontSize extends _0mlQ implements Function1 {
    public final int fontSize;
    public final RichTextStyleEditViewModel viewModel;

    public ApplyFontSize(RichTextStyleEditViewModel viewModel, int fontSize) {
        super(1);
        this.viewModel = viewModel;
        this.fontSize = fontSize;
    }

    @Override
    public Object invoke(Object obj) {
        RichTextResult result = ((RichTextStyleEditState) this.viewModel.getState()).textStyleResult.value;
        if (result != null) {
            RichTextStyle richTextStyle = result.getFirstParagraphStyle();
            if (richTextStyle != null) {
                Integer currentFontSize = richTextStyle.fontSize;
                // A font size of 0 falls back to 24 as the base for scaling.
                int baseFontSize = currentFontSize.intValue() != 0 ? currentFontSize.intValue() : 24;
                RichTextStyleEditViewModel viewModel = this.viewModel;
                int fontSize = this.fontSize;
                // The new size is written before scaling, so scaleStyleToFontSize sees the target
                // size on the style and the old size as its base; e.g. old 0, new 32 passes base
                // 24 with fontSize already 32.
                richTextStyle.fontSize = fontSize;
                viewModel.scaleStyleToFontSize(richTextStyle, baseFontSize);
                this.viewModel.setState(new SetSelectedStyle(result));
            }
        }
        return Unit.INSTANCE;
    }
}
