/*
 * Holds one instance of each popup strategy for a product page view model and looks them up by
 * popup type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.Iterator;
import java.util.List;

public final class PopUpStrategyManager {
    public boolean ready;
    public final List<PopupHost> strategies;
    public final PdpViewModel viewModel;

    public PopUpStrategyManager(PdpViewModel pdpViewModel) {
        this.viewModel = pdpViewModel;
        // Eleven strategies are registered in a fixed order; if two ever reported the same type,
        // the earlier one would win the lookup.
        this.strategies = ListUtils16.listOf(new PopupHost[]{new AlgorithmicCouponStrategy(), new FreeShippingReminderPopUp(), new TaskCouponStrategy(), new RewardsProgramPopUpStrategy(), new ExistingCouponReminderPopUp(), new ClaimCouponPopUp(), new ManualClaimQcpxCouponReminderStrategy(), new CouponPopUp(), new NewCustomerOfferStrategy(), new OverseasShippingReminderPopUp(), new UserSurveyPopUp()});
    }

    /**
     * Scans the list and returns the first strategy whose getId is the same reference as the
     * requested type, or null when none matches.
     */
    public final PopupHost getStrategy(PopUpType popUpType) {
        Object obj;
        Iterator<PopupHost> it = this.strategies.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((PopupHost) obj).getId() == popUpType) {
                break;
            }
        }
        return (PopupHost) obj;
    }
}
