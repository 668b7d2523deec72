/*
 * Handles the server response to a pay request on the order-submit screen, then optionally reports
 * the outcome. An OK response with data hands off to the cashier through navigateToPay. A failure
 * first sets a state, and then it either sends an already-paid order to an h5 pay page, shows
 * exception UX or a Pipo error page when the data carries one, or toasts the server message on the
 * top activity. The context, view model, order state, start time and request fixed at construction
 * drive every branch. A null context skips all of this and only refreshes the view model.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PayResultConsumer<T> implements Consumer2 {
    /**
     * When null, accept skips navigation, error UI and tracking and only calls refreshState.
     */
    public final Context context;
    public final OrderSubmitAssemViewModel viewModel;
    public final OrderSubmitState orderState;
    /**
     * Wall-clock milliseconds at pay start; both navigation and tracking measure elapsed time from
     * it.
     */
    public final long startTime;
    /**
     * Supplies the price summary and price param used in result tracking.
     */
    public final PayRequest request;

    public PayResultConsumer(Context context, OrderSubmitAssemViewModel model, OrderSubmitState orderState, long startTime, PayRequest request) {
        this.context = context;
        this.viewModel = model;
        this.orderState = orderState;
        this.startTime = startTime;
        this.request = request;
    }

    /**
     * Treats the value as an ApiResponse whose payload is a Response carrying PayResponseData; any
     * other value type fails at the casts.
     */
    @Override
    public final void accept(Object value) {
        // Begin and end use the same label, and end runs on every non-throwing path because
        // handled only breaks out of the inner block.
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.pay$1$job$1");
        Response response = (Response) ((ApiResponse) value).payload;
        PayResponseData data = (PayResponseData) response.data;
        if (context != null) {
            boolean codeOK = response.isCodeOK();
            String merchantOrderId = null;
            // Failure branches that have already shown their own UI break out of this block, so
            // the toast fallback is skipped while the tracking below still runs.
            handled: {
                // Success needs both an OK code and non-null data; an OK code with null data takes
                // the failure path.
                if (codeOK && data != null) {
                    // Elapsed is taken just before navigation, e.g. a start of 1000 ms and a
                    // current time of 1450 ms give 450.
                    long elapsed = System.currentTimeMillis() - startTime;
                    String schemaUrl = viewModel.resolveSchema(data.schema);
                    String eventParam = viewModel.eventTracker.getEventParam("c7497.d4784", null);
                    OrderSubmitAssemViewModel model = viewModel;
                    Context context = this.context;
                    PaymentInfo info = orderState.paymentInfo;
                    long startTime = this.startTime;
                    model.getClass();
                    n cashier = data.cashier;
                    NewPayInfo newPayInfo = data.newPayInfo;
                    PaymentSubmitRequest submitRequest = model.submitRequest;
                    // Passes the response's cashier and new pay info, the submit request's sku ids
                    // and source id, the payment info, the resolved schema and the event param.
                    OrderSubmitAssemViewModel.navigateToPay(model, context, cashier, newPayInfo, submitRequest.skuIds, submitRequest.sourceId, info, schemaUrl, null,
                            null, elapsed, startTime, eventParam, true, null, null, 24576);
                } else {
                    // This state is set before any failure branch, so it applies to all of them.
                    viewModel.setState(ConstantHolder.get(198));
                    // An already-paid order skips the error UI and opens the pay page instead.
                    if (response.isAlreadyPaid()) {
                        OrderSubmitAssemViewModel model = viewModel;
                        OrderSubmitState state = orderState;
                        Context context = this.context;
                        model.getClass();
                        PayNavigator navigator = PayNavigator.INSTANCE;
                        PaymentSubmitRequest submitRequest = model.submitRequest;
                        String sourceId = submitRequest.sourceId;
                        List<String> list = submitRequest.skuIds;
                        // Sku ids are joined into one string; a null list gives null.
                        String joinedSkus = list != null ? ListUtils17.joinToString(list) : null;
                        PaymentInfo info = state.paymentInfo;
                        boolean notFound = false;
                        PaymentOrderSession session = model.paymentSession;
                        Map<String, Object> map;
                        // Without a payment session, both the extra params and the merchant order
                        // id stay null.
                        if (session != null) {
                            map = session.extraParams;
                            merchantOrderId = session.merchantOrderId;
                        } else {
                            map = null;
                        }
                        String payUrl = PayNavigator.buildPayUrl(navigator, sourceId, joinedSkus, info, false, false, null, map, merchantOrderId, 56);
                        IECommerceHostService service;
                        // With the switch on, the service comes from the plugin factory and the
                        // lookup is reported with its start time and whether it was found;
                        // otherwise the locator's factory supplies it.
                        if (EcomSaasSwitchGate.isEnabled()) {
                            ServiceLocator9.INSTANCE.init();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false);
                            boolean found = service != null ? true : notFound;
                            MonitorReporter4.reportServiceCheck(elapsedRealtime, 1, IBusinessDependencyService.class.getName(),
                                    service != null ? service.getClass().getName() : null, found);
                        } else {
                            ServiceLocator9.INSTANCE.init();
                            service = ServiceLocator9.serviceFactory.get(IBusinessDependencyService.class);
                        }
                        IBusinessDependencyService businessService = (IBusinessDependencyService) service;
                        SettingsManager.getInstance().getClass();
                        String routeUrl;
                        // Both branches add pay_route=h5 to the pay URL: a URL builder does it
                        // when the short-link setting is on, and the schema router does it
                        // otherwise.
                        if (SettingsManager.getBooleanValue("ecom_order_detail_roma_short_link", false)) {
                            UrlParamBuilder builder = new UrlParamBuilder(payUrl);
                            builder.putParams(3, MapUtilsKt.mutableMapOf(new Pair<>("pay_route", "h5")));
                            routeUrl = builder.build();
                        } else {
                            HashMap routeParams = new HashMap<>();
                            routeParams.put("pay_route", "h5");
                            routeUrl = SchemaRouter.buildUrl(payUrl, routeParams).toString();
                        }
                        // Opens the routed pay URL, then sets a second state once the launch call
                        // returns.
                        businessService.bulletStart(context, routeUrl, null, null);
                        model.setState(ConstantHolder.get(235));
                    } else {
                        if (data != null) {
                            // Exception UX is checked before the Pipo error action, and each one
                            // ends the labeled block without a toast.
                            if (data.exceptionUX != null) {
                                ExceptionUxDispatcher dispatcher = ExceptionUxDispatcher.INSTANCE;
                                OrderSource source = OrderSource.FROM_DOUBLE_PAYMENT;
                                ExceptionUX exceptionUX = data.exceptionUX;
                                // The response code is passed as text, e.g. code 4001 becomes
                                // "4001".
                                String codeText = String.valueOf(response.code);
                                Context context = this.context;
                                ExceptionUxDispatcher.dispatchException(dispatcher, source, context, codeText, exceptionUX, true, ArrayLookup.get(265),
                                        ArrayLookup.get(266), ArrayLookup.get(267), ArrayLookup.get(268),
                                        new OspLambda(context, viewModel, 112), null, null, null, null,
                                        new CheckoutAction(data, viewModel, this.context, 11), null, null, null, null, null, null, null, null,
                                        null, 16727040);
                                break handled;
                            }
                            if (data != null) {
                                String pipoErrorAction = data.pipoErrorAction;
                                // The error page opens only when an action is present and the gate
                                // accepts that action.
                                if (pipoErrorAction != null && PaymentPipoGate.isPaymentErrorEnabled(pipoErrorAction)) {
                                    ErrorCodeHandler2 handler = ErrorCodeHandler2.INSTANCE;
                                    Context context = this.context;
                                    String errorAction = data.pipoErrorAction;
                                    handler.getClass();
                                    ErrorCodeHandler2.launchErrorCodeForResponse(context, errorAction, null);
                                    break handled;
                                }
                            }
                        }
                        // Fallback for failures nothing else handled: it finds the activity stack
                        // service in the same two ways as the business service above.
                        IECommerceHostService service;
                        if (EcomSaasSwitchGate.isEnabled()) {
                            ServiceLocator9.INSTANCE.init();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false);
                            boolean found = service != null;
                            MonitorReporter4.reportServiceCheck(elapsedRealtime, 1, IActivityStackDependencyService.class.getName(),
                                    service != null ? service.getClass().getName() : null, found);
                        } else {
                            ServiceLocator9.INSTANCE.init();
                            service = ServiceLocator9.serviceFactory.get(IActivityStackDependencyService.class);
                        }
                        Activity topActivity = ((IActivityStackDependencyService) service).getTopActivity();
                        // With no top activity the server message is dropped rather than shown.
                        if (topActivity != null) {
                            ToastBuilder6 toast = new ToastBuilder6(topActivity);
                            toast.setMessage(response.message);
                            toast.show();
                        }
                    }
                }
            }
            // Result tracking runs after whichever branch ran, handled failures included, whenever
            // the flag is on.
            if (FeatureFlags.isEnabled()) {
                OrderSubmitAssemViewModel model = viewModel;
                PaymentInfo info = orderState.paymentInfo;
                // Elapsed is measured again here, so it is at least the value passed to navigation
                // on the success path.
                Long elapsed = System.currentTimeMillis() - startTime;
                String codeText = String.valueOf(response.code);
                PayRequest request = this.request;
                Summary priceInfo = request.priceInfo;
                BillInfoData billInfo = viewModel.billInfo;
                PaymentMethodsData paymentMethods;
                String consultationId;
                // The consultation id comes from the bill's payment methods and is null if either
                // level is missing.
                if (billInfo != null && (paymentMethods = billInfo.paymentMethods) != null) {
                    consultationId = paymentMethods.consultationId;
                } else {
                    consultationId = null;
                }
                String paymentPriceParam = request.paymentPriceParam;
                String payResultCode;
                String redirectUrl;
                // Data with a DONE result and a redirect URL gives "1" and that URL; data without
                // new pay info gives null for both; null data also gives null for both.
                payResultInfo: {
                    NewPayInfo newPayInfo;
                    PayResult payResult;
                    if (data != null && (newPayInfo = data.newPayInfo) != null
                            && (payResult = newPayInfo.payResult) != null) {
                        payResultCode = PayResultCode.toResultCode(payResult);
                    } else {
                        payResultCode = null;
                        if (data == null) {
                            redirectUrl = null;
                            break payResultInfo;
                        }
                    }
                    NewPayInfo resultPayInfo = data.newPayInfo;
                    if (resultPayInfo != null) {
                        redirectUrl = resultPayInfo.redirectUrl;
                    } else {
                        redirectUrl = null;
                    }
                }
                // Here the sku ids are joined with an explicit comma separator.
                List<String> list = viewModel.submitRequest.skuIds;
                OrderSubmitAssemViewModel.trackPayResult(model, "sec_order_pay_result", info, elapsed, codeText, priceInfo, consultationId,
                        paymentPriceParam, null, payResultCode, redirectUrl,
                        list != null ? ListUtils17.joinToString(list, ",", null, null, null, 62) : null, Boolean.TRUE, 2688);
            }
        } else {
            // Without a context only the state refresh happens.
            viewModel.refreshState();
        }
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.pay$1$job$1");
    }
}
