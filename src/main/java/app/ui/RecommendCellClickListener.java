/*
 * Click handler for a recommended template cell: if the cell holds a template item, the page view
 * model runs a TemplateSelectionAction through withState.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.cell.RecommendTemplatePowerCell;

public final class RecommendCellClickListener implements View.OnClickListener {
    public final RecommendTemplatePowerCell cell;

    public RecommendCellClickListener(RecommendTemplatePowerCell recommendTemplatePowerCell) {
        this.cell = recommendTemplatePowerCell;
    }

    @Override
    public final void onClick(View view) {
        // The item is copied to a local, so the null check and the action see the same item.
        RecommendTemplateItem recommendTemplateItem = this.cell.templateItem;
        // A click with no item does nothing; no view model lookup happens.
        if (recommendTemplateItem != null) {
            RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel2 = this.cell.getRecBoardTemplatesPageViewModel2();
            Context context = view.getContext();
            // The action is given the view model, the item and the Context of the clicked view.
            recBoardTemplatesPageViewModel2.withState(new TemplateSelectionAction(recBoardTemplatesPageViewModel2, recommendTemplateItem, context));
        }
    }
}
