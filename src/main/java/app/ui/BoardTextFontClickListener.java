/*
 * Handles a plain click on the font button in one of two ways. With customise perks, it runs
 * TextAlignmentClickHandler against the rich-text style view model's state. Otherwise, it asks the
 * text colour view model to refresh its colour state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

public final class BoardTextFontClickListener implements View.OnClickListener {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override
    public final void onClick(View view) {
        // customisePerksLazy is read on every click, so the branch follows the checker's answer at
        // that moment.
        if (((CustomisePerksChecker) this.assembly.customisePerksLazy.getValue()).isCustomisePerks()) {
            RichTextStyleEditViewModel richTextStyleEditViewModel = this.assembly.richTextStyleEditViewModel3();
            richTextStyleEditViewModel.withState(new TextAlignmentClickHandler(richTextStyleEditViewModel));
        } else {
            this.assembly.textColorViewModel2().refreshColorState();
        }
    }

    public BoardTextFontClickListener(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        this.assembly = assembly;
    }
}
