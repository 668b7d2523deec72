/*
 * Handles a single click on the text style button. With customise perks, it cycles the rich-text
 * style through TextStyleCycler on the rich-text view model. Otherwise it acts only when the
 * colour view model's hierarchy data is enabled: it steps the text mode, resets the colour state,
 * and then runs StyleClickTracker. When the hierarchy data is disabled, the click does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

public final class BoardTextStyleClickListener extends ThrottledClickListener4 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override
    public final void onSingleClick(View view) {
        if (((CustomisePerksChecker) this.assembly.customisePerksLazy.getValue()).isCustomisePerks()) {
            RichTextStyleEditViewModel richTextStyleEditViewModel = this.assembly.richTextStyleEditViewModel3();
            richTextStyleEditViewModel.withState(new TextStyleCycler(richTextStyleEditViewModel));
            // The return keeps the perks path from also touching the colour view model.
            return;
        }
        FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel = this.assembly.textColorViewModel2();
        if (fullyCustomizedBoardTextColorViewModel.getHierarchyData().isEnabled()) {
            // The calls are made in this order: the mode step, then resetColorState, then
            // StyleClickTracker with the state that withState supplies.
            fullyCustomizedBoardTextColorViewModel.withState(new BoardTextModeStateUpdater(fullyCustomizedBoardTextColorViewModel));
            fullyCustomizedBoardTextColorViewModel.resetColorState();
            fullyCustomizedBoardTextColorViewModel.withState(new StyleClickTracker(fullyCustomizedBoardTextColorViewModel));
        }
    }

    public BoardTextStyleClickListener(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super();
        this.assembly = assembly;
    }
}
