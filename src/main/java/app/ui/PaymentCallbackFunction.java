/*
 * Wraps eight three-argument bodies in one ThreeArgCallback, with invoke choosing by $id. Each
 * body casts obj1 and obj2 to the types stored by the matching constructor. Ids 0, 5 and 6 report
 * tracking events from a cell, holder or view with a shared parameter map. Id 1 submits a payment,
 * sometimes through an interceptor chain gated by a remote setting. Ids 2 to 4 forward a result to
 * a Function2 and then run a Function0, and id 7 applies a chosen combined payment to the view
 * model. Nothing checks that $id and the constructor agree, so a mismatch fails with
 * ClassCastException when the body casts them.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder.USCombinedSkuMainOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcomCheckoutSecondPaymentPreCheckModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Three-argument lambdas merged into a single class; $id selects the body.
public class PaymentCallbackFunction extends LambdaBase implements ThreeArgCallback {
    /**
     * Ids 0 to 7 select a body; other values make invoke return null.
     */
    public final int $id;
    /**
     * Captured values cast by each body; their types depend on which constructor was used.
     */
    public Object obj1;
    public Object obj2;

    /**
     * Used by id 1: obj1 is the PayHelper, and obj2 is the fragment passed on to the payment
     * callback.
     */
    public PaymentCallbackFunction(PayHelper helper, PaymentHalfFragment fragment, int filterId) { super(3); $id = filterId; obj1 = helper; obj2 = fragment; }

    /**
     * Used by id 6, which reports from the view with the map as parameters.
     */
    public PaymentCallbackFunction(AggregationSkuView view, HashMap map, int filterId) { super(3); $id = filterId; obj1 = view; obj2 = map; }

    /**
     * Used by id 5, which reports from the holder's eventView.
     */
    public PaymentCallbackFunction(FragmentHolder4 holder, HashMap map, int filterId) { super(3); $id = filterId; obj1 = holder; obj2 = map; }

    /**
     * Used by id 0, which reports from the cell's itemView.
     */
    public PaymentCallbackFunction(USCombinedSkuMainOrderCell cell, HashMap map, int filterId) { super(3); $id = filterId; obj1 = cell; obj2 = map; }

    /**
     * Used by id 7: obj1 is the fragment that may be dismissed, and obj2 is the view model that
     * receives the payment.
     */
    public PaymentCallbackFunction(PaymentHalfFragment fragment, OrderSubmitAssemViewModel viewModel, int filterId) { super(3); $id = filterId; obj1 = fragment; obj2 = viewModel; }

    // The Function2 is stored first and the Function0 second.
    public PaymentCallbackFunction(Function0 onDone, Function2 onResult, int filterId) { super(3); $id = filterId; obj1 = onResult; obj2 = onDone; }

    /**
     * When the first argument is true, an ActionMarker3 report is sent first. A HidePageEvent
     * report carrying the id, label and map is always sent after it.
     */
    public static final Object trackCombinedSkuCell(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        long actionId = ((Number) arg1).longValue();
        String actionLabel = (String) arg2;
        if (eventOnly) {
            ViewEventBinder3.reportEvent(((USCombinedSkuMainOrderCell) self.obj1).itemView, new ActionMarker3(), new OrderSubmitCallback4((HashMap) self.obj2, 26));
        }
        ViewEventBinder3.reportEvent(((USCombinedSkuMainOrderCell) self.obj1).itemView, new HidePageEvent(), new LaneParamsWriter(actionId, actionLabel, (HashMap) self.obj2, 0));
        return Unit.INSTANCE;
    }

    public static final Object submitPayment(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        PaymentInfo paymentInfo = (PaymentInfo) arg0;
        Boolean eventOnly = (Boolean) arg1;
        Map<String, ? extends Object> extraMap = (Map) arg2;
        PayHelper helper = (PayHelper) self.obj1;
        // A missing list response leaves paymentMethodsData null, so no interceptor is added
        // below.
        PaymentListResponseData listData = helper.paymentListResponse;
        PaymentMethodsData paymentMethodsData = listData == null ? null : listData.paymentMethodsData;
        // The final step is built up front so each path below ends either by invoking it directly
        // or by handing it to runInterceptors.
        PaymentCallback2 callback = new PaymentCallback2(helper, (PaymentHalfFragment) self.obj2, eventOnly, extraMap, 3);
        SettingsManager settings = SettingsManager.getInstance();
        Class<PipoEcomCheckoutSecondPaymentPreCheckModel> modelClass = PipoEcomCheckoutSecondPaymentPreCheckModel.class;
        PipoEcomCheckoutSecondPaymentPreCheckModel fallback2 = CheckoutPreCheckDefaults.defaultModel;
        PipoEcomCheckoutSecondPaymentPreCheckModel config = (PipoEcomCheckoutSecondPaymentPreCheckModel) settings.getSettingValue("pipo_ecom_checkout_second_payment_pre_check", modelClass, fallback2);
        // A null setting value is replaced by the default model as well.
        if (config == null) {
            config = fallback2;
        }
        // With the pre-check disabled, the payment goes straight to the callback and no checks
        // run.
        if (!config.enable) {
            callback.invoke(paymentInfo);
            return Unit.INSTANCE;
        }
        ArrayList checks = new ArrayList<>();
        if (paymentMethodsData != null && paymentMethodsData.hasOrderTypeBit1()) {
            // The setting is read again. The SNS interceptor is added only when hasOrderTypeBit1()
            // is true and enableSnsCheck is set.
            PipoEcomCheckoutSecondPaymentPreCheckModel model = (PipoEcomCheckoutSecondPaymentPreCheckModel) SettingsManager.getInstance().getSettingValue("pipo_ecom_checkout_second_payment_pre_check", PipoEcomCheckoutSecondPaymentPreCheckModel.class, fallback2);
            if ((model == null ? fallback2 : model).enableSnsCheck) {
                checks.add(new PaymentSubmitInterceptor(helper));
            }
        }
        // An empty chain skips runInterceptors and invokes the callback directly.
        if (checks.isEmpty()) {
            callback.invoke(paymentInfo);
            return Unit.INSTANCE;
        }
        // The chain is handed over starting at index 0, along with the callback.
        helper.runInterceptors(checks, 0, paymentInfo, paymentMethodsData, callback);
        return Unit.INSTANCE;
    }

    /**
     * The Function2 gets the success flag and third argument only when the first argument is true.
     * The Function0 runs afterwards in every case.
     */
    public static final Object forwardResult2(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        boolean success = ((Boolean) arg1).booleanValue();
        if (eventOnly) {
            ((Function2) self.obj1).invoke(Boolean.valueOf(success), arg2);
        }
        ((Function0) self.obj2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as forwardResult2, reached through id 3; id 4 repeats it.
     */
    public static final Object forwardResult3(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        boolean success = ((Boolean) arg1).booleanValue();
        if (eventOnly) {
            ((Function2) self.obj1).invoke(Boolean.valueOf(success), arg2);
        }
        ((Function0) self.obj2).invoke();
        return Unit.INSTANCE;
    }

    public static final Object forwardResult4(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        boolean success = ((Boolean) arg1).booleanValue();
        if (eventOnly) {
            ((Function2) self.obj1).invoke(Boolean.valueOf(success), arg2);
        }
        ((Function0) self.obj2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same two-report pattern as trackCombinedSkuCell, from the holder's eventView.
     */
    public static final Object trackSkuHolder(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        long actionId = ((Number) arg1).longValue();
        String actionLabel = (String) arg2;
        if (eventOnly) {
            ViewEventBinder3.reportEvent(((FragmentHolder4) self.obj1).eventView, new ActionMarker3(), new OrderSubmitCallback4((HashMap) self.obj2, 216));
        }
        ViewEventBinder3.reportEvent(((FragmentHolder4) self.obj1).eventView, new HidePageEvent(), new LaneParamsWriter(actionId, actionLabel, (HashMap) self.obj2, 4));
        return Unit.INSTANCE;
    }

    /**
     * Same pattern again, with the AggregationSkuView itself as the reporting view.
     */
    public static final Object trackAggregationSkuView(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        boolean eventOnly = ((Boolean) arg0).booleanValue();
        long actionId = ((Number) arg1).longValue();
        String actionLabel = (String) arg2;
        if (eventOnly) {
            ViewEventBinder3.reportEvent((AggregationSkuView) self.obj1, new ActionMarker3(), new OrderSubmitCallback4((HashMap) self.obj2, 217));
        }
        ViewEventBinder3.reportEvent((AggregationSkuView) self.obj1, new HidePageEvent(), new LaneParamsWriter(actionId, actionLabel, (HashMap) self.obj2, 5));
        return Unit.INSTANCE;
    }

    public static final Object selectCombinedPayment(PaymentCallbackFunction self, Object arg0, Object arg1, Object arg2) {
        PaymentInfo paymentInfo = (PaymentInfo) arg0;
        // When the config flag is on, the fragment is dismissed with dismissAllowingStateLoss,
        // which does not throw if state was already saved, and the close is tracked.
        if (AnchoredPaymentMethodConfig.getConfig().enableCloseCombinePage) {
            ((PaymentHalfFragment) self.obj1).dismissAllowingStateLoss();
            EventTracker25.onCombinePageClosed();
        }
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) self.obj2;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Selected combine payment method: anchor method - ");
        // A missing method is written as null, so the text reads "anchor method - null" when no
        // anchor method is set.
        PaymentMethod anchorMethod = paymentInfo.anchorPaymentMethod;
        builder.append(anchorMethod != null ? anchorMethod.id : null);
        builder.append(", other method: ");
        PaymentMethod otherMethod = paymentInfo.paymentMethod;
        builder.append(otherMethod != null ? otherMethod.id : null);
        // The built text is passed to updatePaymentInfo along with the payment info.
        OrderSubmitAssemViewModel.updatePaymentInfo(viewModel, paymentInfo, true, false, StringBuilderUtils.toStringAndRelease(builder), false, false, false, 116);
        OrderSubmitAssemViewModel vm2 = (OrderSubmitAssemViewModel) self.obj2;
        OspClickDispatcher dispatcher = vm2.clickDispatcher;
        // A present click dispatcher is handed to the view model through withState; otherwise a
        // state from StateFactory is set instead.
        if (dispatcher != null) {
            vm2.withState(new OrderSubmitCallback4(dispatcher, 251));
        } else {
            vm2.setState(StateFactory.get(236));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // An unknown id returns null rather than Unit.
        switch ($id) {
            case 0: return trackCombinedSkuCell(this, arg0, arg1, arg2);
            case 1: return submitPayment(this, arg0, arg1, arg2);
            case 2: return forwardResult2(this, arg0, arg1, arg2);
            case 3: return forwardResult3(this, arg0, arg1, arg2);
            case 4: return forwardResult4(this, arg0, arg1, arg2);
            case 5: return trackSkuHolder(this, arg0, arg1, arg2);
            case 6: return trackAggregationSkuView(this, arg0, arg1, arg2);
            case 7: return selectCombinedPayment(this, arg0, arg1, arg2);
            default: return null;
        }
    }
}
