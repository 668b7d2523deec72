/*
 * Interceptor for phone entry. When the view model's phone entry status is 1, it pushes a state
 * update and logs the interception. It then stops the submit with the phone outcome only if the
 * state's phoneEntryState is also 1.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class PhoneEntryAction implements IdentityResultFactory {
    public final OrderSubmitAssemViewModel viewModel;
    public final OspBottomViewModel bottomViewModel;

    public PhoneEntryAction(OspBottomViewModel ospBottomViewModel, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.viewModel = orderSubmitAssemViewModel;
        this.bottomViewModel = ospBottomViewModel;
    }

    @Override // app.ui.IdentityResultFactory
    public final InterceptType create(String s, String str) {
        Integer num = this.viewModel.phoneEntryStatus;
        // A null status, or any status other than 1, skips everything and returns null, so the
        // submit continues.
        if (num != null && num.intValue() == 1) {
            AssemViewModel assemViewModel = this.viewModel;
            assemViewModel.getClass();
            assemViewModel.setState(new StateUpdate(true, 20));
            InterceptEventTracker eventTracker = InterceptEventTracker.INSTANCE;
            OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.viewModel;
            eventTracker.getClass();
            InterceptEventTracker.track(s, orderSubmitAssemViewModel, str, this.bottomViewModel);
            // Read after the setState call. If phoneEntryState is not 1, the interception is still
            // logged but null is returned.
            Integer num2 = ((OrderSubmitState) this.viewModel.getState()).phoneEntryState;
            if (num2 != null && num2.intValue() == 1) {
                return InterceptType.PHONE;
            }
        }
        return null;
    }
}
