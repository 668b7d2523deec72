/*
 * Handles a payment choice made in PaymentHalfFragment. It closes the fragment, logs the chosen
 * PaymentInfo, applies it to the view model and records the selection. When retry or method
 * switching is allowed, it also records where the payment came from and then either hands off to
 * the view model's select listener or sets a constant state. Unlike the coroutine classes beside
 * it, invoke runs straight through without suspending and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;

// Callback invoked when a payment method is selected in the half fragment.
public final class PaymentSelectionHandler extends LambdaBase implements SuspendFunction3 {

    public final PaymentHalfFragment fragment;
    public final OrderSubmitAssemViewModel viewModel;
    public final boolean allowRetry;
    public final boolean allowMethodSwitch;
    public final String retryReason;

    /**
     * super(3) matches the three arguments that invoke receives.
     */
    public PaymentSelectionHandler(PaymentHalfFragment fragment, OrderSubmitAssemViewModel viewModel, boolean allowRetry, boolean allowMethodSwitch, String retryReason) {
        super(3);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.allowRetry = allowRetry;
        this.allowMethodSwitch = allowMethodSwitch;
        this.retryReason = retryReason;
    }

    @Override
    public final Object invoke(Object paymentInfo, Object extra, Object continuation) {
        PaymentInfo info = (PaymentInfo) paymentInfo;
        // The sheet is dismissed first, allowing state loss, so the dismissal goes through even
        // after the host has saved its state.
        this.fragment.dismissAllowingStateLoss();

        PaymentLogger2 logger = PaymentLogger2.LOGGER;
        StringBuilder logBuilder = StringBuilderUtils.newStringBuilder()
            .append("selected from PaymentHalfFragment, paymentInfo: $-{pm.paymentMethod?.id}, ");
        PaymentMethodInfo pm = info.paymentMethodInfo;
        // StringBuilder appends the text null when paymentMethodInfo is absent, so logging still
        // works when no method is attached.
        logBuilder.append(pm != null ? pm.getId() : null);
        String logMessage = StringBuilderUtils.build(logBuilder);
        logger.getClass();
        PaymentLogger2.log(logMessage);

        OrderSubmitAssemViewModel.applyPaymentInfo(this.viewModel, info, false, false, null, null, false, false, false, 252);
        this.viewModel.onPaymentSelected(info);
        PaymentTracker.INSTANCE.getClass();
        PaymentTracker.trackSelection();

        // When both flags are false, the handler stops after tracking and leaves paymentSource and
        // the listener alone.
        if (this.allowRetry || this.allowMethodSwitch) {
            OrderSubmitAssemViewModel vm = this.viewModel;
            // The source depends only on retryReason, not on which flag is set. For example,
            // allowRetry true with a null retryReason still gives payment_method, while any
            // non-null reason gives payment_retry.
            vm.paymentSource = this.retryReason != null ? "payment_retry" : "payment_method";
            PaymentMethodSelectListener listener = vm.selectListener;
            if (listener != null) {
                // When a listener is registered, the follow-up runs through withState with an
                // ActionCallback2; otherwise constant state 272 is set instead, and the listener
                // branch is skipped.
                vm.withState(new ActionCallback2(vm, listener, 121));
            } else {
                vm.setState(ConstantHolder.getStateConstant(272));
            }
        }

        return Unit.INSTANCE;
    }
}
