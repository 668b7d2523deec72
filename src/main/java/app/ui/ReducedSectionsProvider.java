/*
 * Builds the reduced list of submit interceptors. Each one is wired to the fragment's root view
 * and the view models it needs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class ReducedSectionsProvider extends AssemPresenter<OrderSubmitAssemViewModel> implements SectionsProvider {
    @Override // app.ui.SectionsProvider
    public final List<IdentityResultFactory> createSections(ECBaseFragment fragment, OspAddressViewModel addressViewModel, PaymentInfoViewModel paymentViewModel, OspBottomViewModel bottomViewModel) {
        // Returns seven entries, in this order: SKU selection, error code, tax, payment CVV,
        // purchase limit, available orders, then virtual info. The tax entry alone takes the
        // address view model.
        return ListUtils.listOf(new SkuSelectionAction(fragment.getView(), bottomViewModel, getViewModel()), new ErrorCodeHandler(bottomViewModel, getViewModel()), new TaxSection(getViewModel(), addressViewModel, fragment.getView()), new PaymentCvvHandler(getViewModel(), fragment.getView(), bottomViewModel), new PurchaseLimitHandler(fragment.getView(), bottomViewModel, getViewModel()), new AvailableOrdersAction(bottomViewModel, getViewModel()), new VirtualInfoHandler(bottomViewModel, getViewModel()));
    }
}
