/*
 * Centers the saved card in the assem's list once, after the next global layout. onGlobalLayout
 * unregisters itself, computes the offset that centers a card of vm.cardWidth within the list
 * width, and scrolls to vm.currentPosition at that offset. It then calls applyCenterScale.
 * IntelligentTabChangeHandler registers it on the first successful refresh.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rv.ScaleAndAlphaLinearLayoutManager;

public final class IntelligentCenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentCenterLayoutListener(IntelligentBoardTemplateForYouListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView rv = assem.getListView();
        ViewTreeObserver vto = rv.getViewTreeObserver();
        // Removing the listener first makes the work run once per registration; otherwise every
        // later layout pass would center the list again.
        ViewUtils5.removeOnGlobalLayoutListener(vto, this);

        int left = assem.getListView().getWidth();
        IntelligentBoardTemplateForYouListViewModel vm = assem.getViewModel();
        // Example: a list width of 1080 and a cardWidth of 622 give (1080 - 622) / 2 = 229,
        // leaving equal gaps on both sides; a card wider than the list gives a negative offset.
        int padding = (left - vm.cardWidth) / 2;

        IntelligentBoardTemplateForYouListAssem target = assem;
        LinearLayoutManager lm = target.layoutManager;
        // A null layout manager skips the scroll, and the scale step below checks the same field
        // again on its own.
        if (lm != null) {
            IntelligentBoardTemplateForYouListViewModel vm2 = target.getViewModel();
            lm.scrollToPositionWithOffset(vm2.currentPosition, padding);
        }

        ScaleAndAlphaLinearLayoutManager scl = assem.layoutManager;
        if (scl != null) {
            scl.applyCenterScale();
        }
    }
}
