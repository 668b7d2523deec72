/*
 * Declares callbacks, run as an order submit starts and as it finishes, that each receive the
 * order submit view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public interface BottomSubmitListener extends SectionContract<OspBottomViewModel> {
    void onSubmitFinished(OrderSubmitAssemViewModel orderSubmitAssemViewModel);

    void onSubmitStarted(OrderSubmitAssemViewModel orderSubmitAssemViewModel);
}
