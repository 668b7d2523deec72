/*
 * Builds the compact list of submit interceptors. Each one is wired to the fragment's root view
 * and to the address, payment, bottom and order submit view models it needs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class CompactSectionsProvider extends AssemPresenter<OrderSubmitAssemViewModel> implements SectionsProvider {
    @Override // app.ui.SectionsProvider
    public final List<IdentityResultFactory> createSections(ECBaseFragment fragment, OspAddressViewModel addressViewModel, PaymentInfoViewModel paymentViewModel, OspBottomViewModel bottomViewModel) {
        // Returns, in this order: compact address, identity click, payment button, then phone
        // entry. getViewModel is called for each entry that takes the order submit view model.
        return ListUtils.listOf(new CompactAddressSection(fragment.getView(), bottomViewModel, addressViewModel, getViewModel()), new IdentityClickHandler(fragment.getView(), bottomViewModel, addressViewModel, getViewModel()), new PaymentButtonHandler(getViewModel(), fragment, paymentViewModel, bottomViewModel), new PhoneEntryAction(bottomViewModel, getViewModel()));
    }
}
