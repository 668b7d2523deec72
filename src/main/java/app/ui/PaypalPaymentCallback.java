/*
 * Handles the result of the external payment step of order submission. On failure it shows an
 * error toast, moves the view model to a failure state and, when FeatureFlags allows, logs an
 * "sdk_done" event with the elapsed time. On success it stores any payment info the step returned
 * and continues either through the new submit flow or through createOrder, as the view model's
 * submit config chooses.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class PaypalPaymentCallback extends LambdaBase implements ThreeArgCallback {
    public final OrderSubmitAssemViewModel viewModel;
    public final Context context;
    public final PaymentInfo paymentInfo;
    public final long startTime;
    public final Summary summary;
    public final Boolean flag;
    public final Integer retryCount;
    public final String token;

    public PaypalPaymentCallback(long startTime, Context context, PaymentInfo paymentInfo,
                                 Summary summary, OrderSubmitAssemViewModel viewModel, Boolean flag,
                                 Integer retryCount, String token) {
        // 3 is the callback arity; invoke reads its first argument as the success flag and its
        // second as updated PaymentInfo.
        super(3);
        this.viewModel = viewModel;
        this.context = context;
        this.paymentInfo = paymentInfo;
        this.startTime = startTime;
        this.summary = summary;
        this.flag = flag;
        this.token = token;
        this.retryCount = retryCount;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean success = (boolean) p1;
        PaymentInfo finalPaymentInfo = (PaymentInfo) p2;
        if (!success) {
            viewModel.showToast(context.getResources().getString(R.string.hog));
            viewModel.setState(ConstantHolder.get(231));

            if (FeatureFlags.isEnabled()) {
                String consultationId = null;
                BillInfoData billInfoData = viewModel.billInfoData;
                if (billInfoData != null) {
                    PaymentMethodsData paymentMethods = billInfoData.paymentMethods;
                    if (paymentMethods != null) {
                        // consultationId stays null unless both billInfoData and its
                        // paymentMethods are present.
                        consultationId = paymentMethods.consultationId;
                    }
                }

                // Elapsed time is measured from the captured startTime: a start at 1000 and a
                // finish at 3500 give 2500.
                OrderSubmitAssemViewModel.logPaymentEvent(viewModel, "sdk_done", paymentInfo, System.currentTimeMillis() - startTime, "-1", summary, consultationId, null, null,
                        null, null, null, null, 16320);
            }
        } else {
            // A null result keeps whatever payment info the view model already holds.
            if (finalPaymentInfo != null) {
                OrderSubmitAssemViewModel.updatePaymentInfo(viewModel, finalPaymentInfo, false, false, "paypal process", false, false, false, 118);
            }

            // The old path passes token, flag, retryCount and startTime along; the new path uses
            // only context and flag.
            if (viewModel.submitConfig.useNewFlow) {
                OrderSubmitAssemViewModel.submitOrder(viewModel, context, flag);
            } else {
                viewModel.createOrder(context, token, flag, retryCount, startTime);
            }
        }

        return Unit.INSTANCE;
    }
}
