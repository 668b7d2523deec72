/*
 * Two-argument callback bound to a font view model and a position: whatever arguments arrive are
 * ignored, and each call applies the font style at that fixed index.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontApplyCallback extends ArityLambda implements Function2 {

    public final FullyCustomizedBoardEditFontViewModel model;
    public final int index;

    public FontApplyCallback(FullyCustomizedBoardEditFontViewModel model, int index) {
        super(2);
        this.model = model;
        // FontSelectionInvoker passes each font's zero-based position in style.fonts here.
        this.index = index;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored2) {
        model.applyFontStyle(index);
        return Unit.INSTANCE;
    }
}
