/*
 * One-argument callback that ignores its argument, applies the font style at index 0 through the
 * assem's font view model, then runs FontClickTracker against that model's state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontSelectAreaAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontResetInvoker extends ArityLambda implements Function1 {

    public final CustomizedBoardTextFontSelectAreaAssem assem;

    public FontResetInvoker(CustomizedBoardTextFontSelectAreaAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object ignored) {
        // FontSelectionInvoker numbers fonts from 0, so index 0 is the same position as the first
        // entry in style.fonts.
        assem.getFontViewModel2().applyFontStyle(0);
        FullyCustomizedBoardEditFontViewModel vm = assem.getFontViewModel2();
        // withState runs after the style change, and the tracker gets the same model instance.
        vm.withState(new FontClickTracker(vm));
        return Unit.INSTANCE;
    }
}
