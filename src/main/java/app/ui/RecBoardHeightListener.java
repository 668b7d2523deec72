/*
 * Measures the templates page once its root view has been laid out, and stores the height and a
 * derived card width in the page view model.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

public final class RecBoardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecBoardsTemplatesAssem assem;

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver vto = assem.getRootView().getViewTreeObserver();
        // Removed before reading, so the callback runs once.
        ViewUtils5.removeOnGlobalLayoutListener(vto, this);
        RecBoardTemplatesPageViewModel vm = assem.getViewModel();
        vm.viewHeight = assem.getRootView().getHeight();
        // Truncated product: a height of 1000 gives 568.5131, stored as 568.
        vm.cardWidth = (int) (vm.viewHeight * 0.5685131f);
    }

    public RecBoardHeightListener(RecBoardsTemplatesAssem assem) {
        this.assem = assem;
    }
}
