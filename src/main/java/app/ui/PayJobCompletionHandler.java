/*
 * Runs with a Throwable that may be null. It hides the loading view, shows a toast with no message
 * and calls the completion callback. It then logs the outcome twice and, when a payment list is
 * present, speaks the payment info. Both log calls record "-1" as the code and the throwable's
 * message, if any, as the error. The method id and type name come from paymentInfo.paymentMethod
 * when it is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayJobCompletionHandler<T> implements ValueConsumer {
    public final long startTime;
    public final String orderId;
    public final PaymentInfo paymentInfo;

    public final String enterFrom;
    public final Function0<Unit> onFinished;
    public final PayHelper payHelper;
    public final PayRequest payRequest;

    public PayJobCompletionHandler(PayHelper payHelper, Function0<Unit> completionListener, long startTime, String orderId, PaymentInfo paymentInfo, String enterFrom, PayRequest payRequest) {
        this.payHelper = payHelper;
        this.onFinished = completionListener;
        this.startTime = startTime;
        this.orderId = orderId;
        this.paymentInfo = paymentInfo;
        this.enterFrom = enterFrom;
        this.payRequest = payRequest;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PayHelper@ece4.pay$job$2");
        Throwable throwable = (Throwable)obj;
        PayHelper loadingHelper = this.payHelper;
        // Loading is hidden and the callback runs before any logging, so the UI is released even
        // if a later log call throws.
        loadingHelper.hideLoading();
        PayHelper helper = this.payHelper;
        helper.showToast(null);
        this.onFinished.invoke();
        // startTime must come from System.currentTimeMillis for this to be milliseconds. For
        // example, a start of 1000 and a current time of 1850 give a cost of 850.
        long cost = System.currentTimeMillis()-this.startTime;
        // methodNames, when set, are joined into one string. Here the type name is null when no
        // payment method is set, while the second log uses "" in that case.
        PaymentTracker.logPayment(
                "payment_pay",
                this.orderId,
                cost,
                helper.methodNames != null ? ListJoinUtils.join(helper.methodNames) : null,
                this.paymentInfo.paymentMethod != null ? this.paymentInfo.paymentMethod.getTypeName() : null,
                null,
                "-1",
                null,
                throwable != null ? throwable.getMessage() : null,
                null,
                this.paymentInfo.paymentMethod != null ? this.paymentInfo.paymentMethod.id : null);
        String str = this.enterFrom;
        Long l = cost;
        String idRes = this.paymentInfo.paymentMethod != null ? this.paymentInfo.paymentMethod.id : null;
        CommuteType commuteType = null;
        String typeName = this.paymentInfo.paymentMethod != null ? this.paymentInfo.paymentMethod.getTypeName() : "";
        Boolean bool = Boolean.FALSE;
        HashMap<String, Object> hashMap = helper.extras;
        HashMap<String, Object> entranceInfo;
        Object sourcePage = null;
        if (hashMap != null) {
            entranceInfo = JsonMapUtils.getMapFromMap("entrance_info", hashMap);
            if (entranceInfo != null) {
                sourcePage = entranceInfo.get("source_page_type");
            }
        }
        // String.valueOf turns a missing value into the text "null", so sourcePageType is never
        // null.
        String sourcePageType = String.valueOf(sourcePage);
        PaymentMethod paymentMethod = this.paymentInfo.paymentMethod;
        if (paymentMethod != null) {
            // commuteType stays null when there is no payment method or getPayCommuteInfo(false)
            // returns null.
            CommuteInfo commuteInfo = paymentMethod.getPayCommuteInfo(false);
            if (commuteInfo != null) {
                commuteType = commuteInfo.commuteType;
            }
        }
        PaymentTracker.logPaymentResult(str, l, idRes, typeName, bool, sourcePageType, commuteType, throwable!=null?throwable.getMessage():null, "-1");
        PaymentListResponseData listResponse = helper.paymentListResponse;
        // Speech runs only when the helper already holds a payment list response.
        if (listResponse !=null) {
            PayRequest request = payRequest;
            PaymentInfo info = this.paymentInfo;
            PaymentTtsHelper.INSTANCE.speakPaymentInfo(listResponse , request, info);
        }
        TraceLogger.end("PayHelper@ece4.pay$job$2");
    }
}
