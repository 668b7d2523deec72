/*
 * Click handler for the template page bottom assem. It fetches the assem's view model through its
 * lazy holder and runs a TemplateCustomizeHandler against the model's state. The handler is given
 * the view model and the clicked view's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

public final class CustomizeTemplateClickListener implements View.OnClickListener {
    public final RecBoardsTemplatesPageBottomAssem this$0;

    public CustomizeTemplateClickListener(RecBoardsTemplatesPageBottomAssem recBoardsTemplatesPageBottomAssem) {
        this.this$0 = recBoardsTemplatesPageBottomAssem;
    }

    @Override
    public final void onClick(View view) {
        RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel = (RecBoardTemplatesPageViewModel) this.this$0.viewModelLazy.getValue();
        // The context is taken from the clicked view rather than from the assem, so the handler
        // works with whatever context that view carries.
        Context it = view.getContext();
        recBoardTemplatesPageViewModel.withState(new TemplateCustomizeHandler(recBoardTemplatesPageViewModel, it));
    }
}
