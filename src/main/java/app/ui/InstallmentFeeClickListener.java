/*
 * Click listener for an installment option that reports the chosen payment method and the
 * installment's interest fee promotion to a callback. The method and installment info are fixed at
 * construction, and the promotion is read at click time.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InterestFeePromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstallmentFeeClickListener implements View.OnClickListener {

    public final Function2<PaymentMethod, InterestFeePromotion, Unit> onInterestSelected;
    public final PaymentMethod paymentMethod;
    public final InstallmentInfo installmentInfo;

    public InstallmentFeeClickListener(Function2<? super PaymentMethod, ? super InterestFeePromotion, Unit> function2, PaymentMethod paymentMethod, InstallmentInfo installmentInfo) {
        // The cast drops the contravariant wildcards; this works because the callback is only ever
        // given a PaymentMethod and an InterestFeePromotion.
        this.onInterestSelected = (Function2<PaymentMethod, InterestFeePromotion, Unit>) function2;
        this.paymentMethod = paymentMethod;
        this.installmentInfo = installmentInfo;
    }

    @Override
    public final void onClick(View view) {
        Function2<PaymentMethod, InterestFeePromotion, Unit> function2 = this.onInterestSelected;
        // A null callback turns the click into a no-op.
        if (function2 != null) {
            // installmentInfo must be non-null here or the field read throws NullPointerException;
            // the promotion itself may be null and is passed on as is.
            function2.invoke(paymentMethod, installmentInfo.interestFeePromotion);
        }
    }
}
