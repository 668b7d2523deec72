/*
 * Handles a payment choice from a PaymentHalfFragment. It closes the sheet, logs the chosen method
 * id, writes the PaymentInfo into the MiniOspViewModel and applies it, and records the selection
 * time. When the captured flag is set, it also applies one more state reducer. Of the three
 * arguments, only the first is read, and it must be a non-null PaymentInfo.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import kotlin.Unit;

public final class PaymentSelectedCallback extends LambdaBase implements ThreeArgCallback {
    public final PaymentHalfFragment fragment;
    public final MiniOspViewModel model;
    public final boolean updateState;

    public PaymentSelectedCallback(PaymentHalfFragment fragment, MiniOspViewModel model, boolean updateState) {
        super(3);
        this.fragment = fragment;
        this.model = model;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaymentHalfFragment paymentHalfFragment = this.fragment;
        MiniOspViewModel viewModel = this.model;
        boolean z = this.updateState;
        // Unchecked cast; a value that is not a PaymentInfo throws ClassCastException before the
        // sheet is dismissed.
        PaymentInfo paymentInfo = (PaymentInfo) obj;
        // Unlike a plain dismiss, this also works after the host has saved its instance state.
        paymentHalfFragment.dismissAllowingStateLoss();
        Logger16 logger16 = Logger16.LOGGER;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("selected from PaymentHalfFragment, paymentInfo: $-{pm.paymentMethod?.id}, ");
        PaymentMethodInfo paymentMethodInfo = paymentInfo.paymentMethodInfo;
        // Appends the text "null" when paymentMethodInfo is absent.
        newBuilder.append(paymentMethodInfo != null ? paymentMethodInfo.getId() : null);
        logger16.getClass();
        Logger16.log(StringBuilderUtils.build(newBuilder));
        // 12 marks the last two arguments as defaults
        MiniOspViewModel.updatePaymentInfo$default(viewModel, paymentInfo, false, null, null, 12);
        viewModel.applyPaymentInfo(paymentInfo);
        EventTracker26 eventTracker26 = viewModel.paymentEventTracker;
        // elapsedRealtime counts from boot and includes deep sleep, so later differences against
        // this stamp are unaffected by wall-clock changes.
        eventTracker26.paymentSelectedAt = SystemClock.elapsedRealtime();
        // The extra reducer runs only when updateState was true at construction.
        if (z) {
            AssemViewModel assemViewModel = viewModel;
            assemViewModel.setState(StateReducers.get(228));
        }
        return Unit.LIZ;
    }
}
