/*
 * Acts as the start, success or failure handler of one series purchase, chosen by $t. Each path
 * reports a create_start, create_success or create_failed event through BooleanParamMapper with
 * the token, the level1 string, the params' enter-from value and the series category. It then
 * calls every PurchaseDispatchListener registered on the payment service with the stored
 * PaymentContext2. The start path also posts a PaymentSuccessEvent that carries the token, and all
 * three paths run between trace begin and end markers.
 */
package Y;

import X.ApiServerException2;
import X.BooleanParamMapper;
import X.Consumer2;
import X.EpisodePurchaseParams;
import X.ErrorCodeProvider;
import X.PaymentContext2;
import X.PaymentSuccessEvent;
import X.PurchaseDispatchListener;
import X.TraceLogger;

import android.util.Log;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import java.util.Iterator;

public class PurchaseCallback implements Consumer2 {
    // Selects which callback body accept() runs; it also decides which object each level field holds
    public final int $t;
    public String level1;
    public Object level2;
    public Object level3;
    public Object level4;
    public Object paymentContext;
    public long token;

    /**
     * The field layout depends on i. For 0, level2 holds the service, level3 the params and level4
     * the category. For any other value, level2 holds the params, level3 the category and level4
     * the service. Each handler reads the fields in the matching layout, so $t 0 must go with
     * onPurchaseStart and 1 or 2 with the other two.
     */
    public PurchaseCallback(long j, SeriesCategory seriesCategory, EpisodePurchaseParams episodePurchaseParams, PaymentContext2 paymentContext2, SeriesPaymentServiceImpl seriesPaymentServiceImpl, String str, int i) {
        this.$t = i;
        if (i != 0) {
            this.token = j;
            this.level1 = str;
            this.level2 = episodePurchaseParams;
            this.level3 = seriesCategory;
            this.level4 = seriesPaymentServiceImpl;
            this.paymentContext = paymentContext2;
            return;
        }
        this.level2 = seriesPaymentServiceImpl;
        this.token = j;
        this.level1 = str;
        this.level3 = episodePurchaseParams;
        this.level4 = seriesCategory;
        this.paymentContext = paymentContext2;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        switch (this.$t) {
            case 0:
                onPurchaseStart(this, obj);
                break;
            case 1:
                onPurchaseSuccess(this, obj);
                break;
            case 2:
                onPurchaseFailed(this, obj);
                break;
        }
    }

    public static final void onPurchaseStart(PurchaseCallback purchaseCallback, Object obj) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$1");
        long j = purchaseCallback.token;
        ((SeriesPaymentServiceImpl) purchaseCallback.level2).postEvent(new PaymentSuccessEvent(j));
        BooleanParamMapper booleanParamMapper = BooleanParamMapper.instance;
        long j2 = purchaseCallback.token;
        String str = purchaseCallback.level1;
        EpisodePurchaseParams episodePurchaseParams = (EpisodePurchaseParams) purchaseCallback.level3;
        booleanParamMapper.getClass();
        // A null params object gives a null enter-from value rather than an exception, and the
        // code and message slots are left null for a start event.
        BooleanParamMapper.reportEvent("create_start", null, null, j2, str, episodePurchaseParams != null ? episodePurchaseParams.getEnterFrom() : null, (SeriesCategory) purchaseCallback.level4);
        // Listeners are called in the iteration order of the service's listeners collection,
        // inside this same accept() call.
        Iterator<PurchaseDispatchListener> it = ((SeriesPaymentServiceImpl) purchaseCallback.level2).listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart((PaymentContext2) purchaseCallback.paymentContext);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$1");
    }

    public static final void onPurchaseSuccess(PurchaseCallback purchaseCallback, Object obj) {
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$2");
        BooleanParamMapper booleanParamMapper = BooleanParamMapper.instance;
        long j = purchaseCallback.token;
        String str = purchaseCallback.level1;
        EpisodePurchaseParams episodePurchaseParams = (EpisodePurchaseParams) purchaseCallback.level2;
        booleanParamMapper.getClass();
        // Success is reported with result code "0" and no message.
        BooleanParamMapper.reportEvent("create_success", "0", null, j, str, episodePurchaseParams != null ? episodePurchaseParams.getEnterFrom() : null, (SeriesCategory) purchaseCallback.level3);
        Iterator<PurchaseDispatchListener> it = ((SeriesPaymentServiceImpl) purchaseCallback.level4).listeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess((PaymentContext2) purchaseCallback.paymentContext);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$2");
    }

    public static final void onPurchaseFailed(PurchaseCallback purchaseCallback, Object obj) {
        String strValueOf;
        String string;
        TraceLogger.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$3");
        Throwable th = (Throwable) obj;
        // A server error supplies its own code and message. Any other Throwable gets code "-1" and
        // its getMessage(), so an IOException with message "timeout" reports "-1" and "timeout".
        if (th instanceof ApiServerException2) {
            strValueOf = String.valueOf(((ErrorCodeProvider) th).getErrorCode());
            string = ((ApiServerException2) th).getErrorMsg();
        } else {
            strValueOf = "-1";
            string = th.getMessage();
        }
        BooleanParamMapper booleanParamMapper = BooleanParamMapper.instance;
        long j = purchaseCallback.token;
        String str = purchaseCallback.level1;
        EpisodePurchaseParams episodePurchaseParams = (EpisodePurchaseParams) purchaseCallback.level2;
        booleanParamMapper.getClass();
        // When the message is null, the full stack trace string is sent in its place.
        BooleanParamMapper.reportEvent("create_failed", strValueOf, string != null ? string : Log.getStackTraceString(th), j, str, episodePurchaseParams != null ? episodePurchaseParams.getEnterFrom() : null, (SeriesCategory) purchaseCallback.level3);
        Iterator<PurchaseDispatchListener> it = ((SeriesPaymentServiceImpl) purchaseCallback.level4).listeners.iterator();
        while (it.hasNext()) {
            String stackTraceString;
            // The fallback text is recomputed for each listener, and "unknown message" is used
            // only if the stack trace string itself is null.
            if (string == null) {
                stackTraceString = Log.getStackTraceString(th);
                if (stackTraceString == null) {
                    stackTraceString = "unknown message";
                }
            } else {
                stackTraceString = string;
            }
            it.next().onFailed((PaymentContext2) purchaseCallback.paymentContext, strValueOf, stackTraceString);
        }
        TraceLogger.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$3");
    }
}
