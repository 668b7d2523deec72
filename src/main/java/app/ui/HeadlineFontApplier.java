/*
 * Applies a typeface delivered inside a OneShot as the second argument to the captured assem's
 * headline view. It then reapplies the current text mode and color from the text-color view model.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineFontApplier extends Lambda implements Function2 {
    public final CustomizedBoardTextEditContentHeadlineAssem assem;

    public HeadlineFontApplier(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
        super(2);
        this.assem = customizedBoardTextEditContentHeadlineAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // consume may yield null, and in that case neither the font nor the color is touched.
        Typeface consume = (Typeface) ((OneShot) obj2).consume();
        if (consume != null) {
            this.assem.getHeadlineView().setFontType(consume);
            // The color is re-read and applied only after setFontType, so each font change is
            // followed by the latest mode and color.
            CustomizedBoardTextColorState state = (CustomizedBoardTextColorState) this.assem.getTextColorViewModel().getState();
            this.assem.getHeadlineView().updateTextColor(state.currentTextMode, state.currentColor);
        }
        return Unit.INSTANCE;
    }
}
