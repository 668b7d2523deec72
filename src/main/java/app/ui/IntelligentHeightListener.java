/*
 * Records the root view's measured height in the list view model once layout has run, and derives
 * the card width from it.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

public final class IntelligentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentHeightListener(IntelligentBoardTemplateForYouListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver vto = assem.getRootView().getViewTreeObserver();
        // Unregistered before reading so it fires a single time; the height is read inside a
        // layout callback, after measurement.
        ViewUtils5.removeOnGlobalLayoutListener(vto, this);

        IntelligentBoardTemplateForYouListViewModel vm = assem.getViewModel();
        vm.viewHeight = assem.getRootView().getHeight();
        // The float product is truncated toward zero, so a height of 1000 gives 622.88135, stored
        // as 622. Both centering listeners read this cardWidth.
        vm.cardWidth = (int) (vm.viewHeight * 0.62288135f);
    }
}
