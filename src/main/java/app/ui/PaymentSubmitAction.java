/*
 * Submits an order with a chosen payment. paymentInfo is first written into the view model. A
 * payment method that uses independent pricing then launches a payment summary request in the view
 * model's scope and places the order only from that request's success callback, while any other
 * method places the order at once. The source passed to placeOrder is always "place_order".
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSubmitAction extends LambdaBase implements Function0 {

    public final OrderSubmitAssemViewModel viewModel;
    public final PaymentInfo paymentInfo;
    public final Context context;
    public final String scene;
    public final String placeOrderSource;

    public PaymentSubmitAction(OrderSubmitAssemViewModel viewModel, PaymentInfo paymentInfo,
            Context context, String scene) {
        this.viewModel = viewModel;
        this.paymentInfo = paymentInfo;
        this.context = context;
        this.scene = scene;
        placeOrderSource = "place_order";
        super(0);
    }

    @Override
    public final Object invoke() {
        OrderSubmitAssemViewModel currentViewModel = viewModel;
        // Runs before either path is taken, so the pricing request and placeOrder both follow the
        // payment info update.
        OrderSubmitAssemViewModel.updatePaymentInfo(currentViewModel, paymentInfo, true, true, null, null, false, false, false, 248);
        if (IndependentPricingHelper.isIndependentPricingMethod(
                IndependentPricingHelper.instance,
                paymentInfo.paymentMethodId
        )) {
            OrderSubmitAssemViewModel pricingViewModel = viewModel;
            BillInfoData billInfoData = pricingViewModel.billInfoData;
            PaymentMethodsData paymentMethods = null;
            String billInfoParams = null;
            // A null billInfoData sends null payment methods and null params to the request.
            if (billInfoData != null) {
                paymentMethods = billInfoData.paymentMethods;
                billInfoParams = billInfoData.billInfoParams;
            }
            IndependentPricingHelper.launchPaymentSummaryRequest(
                    IndependentPricingHelper.instance,
                    true,
                    paymentMethods,
                    billInfoParams,
                    ViewModelKt.getViewModelScope(pricingViewModel),
                    null,
                    false,
                    SecondPayTrigger.OSP_ANCHOR.getValue(),
                    UUID.randomUUID().toString(),
                    new OrderSubmitPaymentCallback(viewModel, context, scene, placeOrderSource),
                    48
            );
        } else {
            OrderSubmitAssemViewModel submitViewModel = viewModel;
            OrderSubmitAssemViewModel.placeOrder(
                    submitViewModel,
                    context,
                    scene,
                    placeOrderSource
            );
        }
        return Unit.INSTANCE;
    }
}
