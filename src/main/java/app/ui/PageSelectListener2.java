/*
 * Handles pager events. A selected index is mapped through the positions list before the promo
 * state's pager selects it. Clearing the pages resets the head optimisation on the PDP config when
 * the view model and config both exist.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.List;

public final class PageSelectListener2 implements PageSelectListener3 {
    public final List<Integer> positions;
    public final PromoState promoState;

    public PageSelectListener2(List<Integer> list, PromoState promoVM) {
        positions = list;
        promoState = promoVM;
    }

    @Override
    public final void onPageCleared() {
        PdpViewModel pdpVm = promoState.pdpViewModel;
        if (pdpVm != null) {
            HeadOptHandlerV2 pdpConfig = pdpVm.getPdpConfig();
            if (pdpConfig != null) {
                pdpConfig.resetHeadOpt();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // If the lookup returns null, the raw position is used. Example: with positions [4, 7],
        // selecting 1 calls selectPage(7, false).
        Integer mappedPos = (Integer) ListUtils17.getOrNullAt(position, positions);
        promoState.pager.selectPage(mappedPos != null ? mappedPos.intValue() : position, false);
    }
}
