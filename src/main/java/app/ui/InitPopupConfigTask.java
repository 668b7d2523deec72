/*
 * Runnable that preloads popup content with the captured params and then moves the order-submit
 * view model to a fixed state, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.Map;

public final class InitPopupConfigTask implements Runnable {
    public final OrderPopupController popupController;
    public final Map<String, Object> params;
    public final OrderSubmitAssemViewModel viewModel;

    public InitPopupConfigTask(OrderPopupController orderPopupController, Map<String, Object> map, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        this.popupController = orderPopupController;
        this.params = map;
        this.viewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ECCommonPopup@b1ea.initOrUpdatePopupConfig$1$1");
        try {
            // If preloading throws, the state change is skipped; a handled throwable is swallowed,
            // any other is rethrown, and then the trace end is not reached.
            this.popupController.preloadSpark(this.params);
            this.viewModel.setState(ConstantHolder.get(186));
        } catch (Throwable th) {
            if (!ExceptionGuard.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ECCommonPopup@b1ea.initOrUpdatePopupConfig$1$1");
    }
}
