/*
 * Handles an installment plan chosen for a payment method in the mini OSP payment cell. It first
 * builds new payment info: for a CCI card id, the plan is applied to the view's current info;
 * otherwise the mini view model builds the info. If the view model's current info has an interest
 * fee, an interest-fee promotion is layered on top. The result is then either refreshed or
 * submitted through the mini view model, depending on the method's CCI promotion flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstallmentClickHandler extends LambdaBase implements Function2 {
    public final MiniOspPaymentInfoCell2 cell;

    public final OspPaymentMethodView view;

    public final PaymentMethod method;

    public InstallmentClickHandler(MiniOspPaymentInfoCell2 cell, OspPaymentMethodView view, PaymentMethod method) {
        super(2);
        this.cell = cell;
        this.view = view;
        this.method = method;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an InstallmentPlan; the second is only unboxed as a Boolean,
        // so a null there throws NullPointerException.
        InstallmentPlan installmentPlan = (InstallmentPlan) obj;
        ((Boolean) obj2).booleanValue();
        MiniOspPaymentInfoCell2 miniOspPaymentInfoCell = this.cell;
        PaymentInfo paymentInfo = this.view.getPaymentInfo();
        // Missing payment info or missing method info leaves id null, and that null is passed to
        // isCciCardId.
        PaymentMethodInfo paymentMethodInfo = paymentInfo != null ? paymentInfo.paymentMethodInfo : null;
        String id = paymentMethodInfo != null ? paymentMethodInfo.getId() : null;
        PaymentInfo buildPaymentInfo$default;
        if (CciPaymentHelper.isCciCardId(id)) {
            miniOspPaymentInfoCell.getPaymentInfoVM3();
            // The plan is applied through a static helper to the view's current payment info, not
            // to the view model's info.
            buildPaymentInfo$default = PaymentInfoViewModel.applyInstallmentPlan(installmentPlan, this.view.getPaymentInfo());
        } else {
            buildPaymentInfo$default = MiniOspViewModel.buildPaymentInfo$default(miniOspPaymentInfoCell.getMiniOspVM2(), this.method, installmentPlan, null, "installment click", null, 20);
        }
        PaymentInfo paymentInfo2 = miniOspPaymentInfoCell.getMiniOspVM2().paymentInfo;
        // The promotion applies only when the view model already holds payment info with an
        // interest fee; that info is passed in as the base.
        if (paymentInfo2 != null && paymentInfo2.hasInterestFee()) {
            buildPaymentInfo$default = miniOspPaymentInfoCell.getMiniOspVM2().applyInterestFeePromotion(buildPaymentInfo$default, true, paymentInfo2);
        }
        // Methods with CCI promotion enabled get a refresh with true; all others are submitted and
        // tagged "installment click".
        if (this.method.isCciPromotionEnabled()) {
            MiniOspViewModel.refreshPaymentInfo$default(miniOspPaymentInfoCell.getMiniOspVM2(), buildPaymentInfo$default, true, null, null, 12);
        } else {
            MiniOspViewModel.submitPaymentInfo$default(miniOspPaymentInfoCell.getMiniOspVM2(), buildPaymentInfo$default, "installment click", 6);
        }
        return Unit.INSTANCE;
    }
}
