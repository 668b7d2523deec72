/*
 * Click handler for the title assem: it calls updateOrder(0, 1) on the assem's view model, then
 * applies CloseSheetStateLambda so a close-sheet action is queued for the action handler.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopTitleAssem;

public final class OneStopTitleClickListener implements View.OnClickListener {
    public final OneStopTitleAssem assem;

    public OneStopTitleClickListener(OneStopTitleAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View clickedView) {
        this.assem.getVm28().updateOrder(0, 1);
        this.assem.getVm28().setState(new CloseSheetStateLambda());
    }
}
