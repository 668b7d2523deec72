/*
 * Builds the full list of submit interceptors. It wires each one to the fragment's root view and
 * to the bottom and order submit view models, plus the address or payment model where one is
 * needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public final class FullSectionsProvider extends AssemPresenter<OrderSubmitAssemViewModel> implements SectionsProvider {
    @Override // app.ui.SectionsProvider
    public final List<IdentityResultFactory> createSections(ECBaseFragment fragment, OspAddressViewModel addressViewModel, PaymentInfoViewModel paymentViewModel, OspBottomViewModel bottomViewModel) {
        // Returns eight entries, in this order: shipping address, payment click, purchase limit,
        // phone entry, virtual product, add-on panel, soft panel, then age confirmation. The age
        // check alone receives the fragment itself rather than its view.
        return ListUtils.listOf(new ShippingAddressHandler(fragment.getView(), bottomViewModel, addressViewModel, getViewModel()), new PaymentClickHandler(getViewModel(), paymentViewModel, fragment.getView(), bottomViewModel), new PurchaseLimitHandler(fragment.getView(), bottomViewModel, getViewModel()), new PhoneEntryCopyAction(bottomViewModel, getViewModel()), new VirtualProductHandler(fragment.getView(), bottomViewModel, getViewModel()), new AddonPanelInterceptor(fragment.getView(), bottomViewModel, getViewModel()), new SoftPanelInterceptor(fragment.getView(), bottomViewModel, getViewModel()), new AgeConfirmHandler(getViewModel(), fragment));
    }
}
