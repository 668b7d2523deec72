/*
 * Phone-entry interceptor with the same logic as PhoneEntryAction. A status of 1 triggers a state
 * update and tracking. It returns the phone outcome only when the state's phoneEntryState is also
 * 1, and null otherwise.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class PhoneEntryCopyAction implements IdentityResultFactory {
    public final OrderSubmitAssemViewModel viewModel;
    public final OspBottomViewModel bottomViewModel;

    public PhoneEntryCopyAction(OspBottomViewModel ospBottomViewModel, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.viewModel = orderSubmitAssemViewModel;
        this.bottomViewModel = ospBottomViewModel;
    }

    @Override // app.ui.IdentityResultFactory
    public final InterceptType create(String s, String str) {
        Integer num = this.viewModel.phoneEntryStatus;
        // A null status, or any status other than 1, returns null without touching the state or
        // tracking.
        if (num != null && num.intValue() == 1) {
            AssemViewModel assemViewModel = this.viewModel;
            assemViewModel.getClass();
            assemViewModel.setState(new StateUpdate(true, 20));
            InterceptEventTracker eventTracker = InterceptEventTracker.INSTANCE;
            OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.viewModel;
            eventTracker.getClass();
            InterceptEventTracker.track(s, orderSubmitAssemViewModel, str, this.bottomViewModel);
            // Checked after setState. The interception is logged even when this check fails and
            // null is returned.
            Integer num2 = ((OrderSubmitState) this.viewModel.getState()).phoneEntryState;
            if (num2 != null && num2.intValue() == 1) {
                return InterceptType.PHONE;
            }
        }
        return null;
    }
}
