/*
 * Starts marketplace purchases and owns the shared streams other classes publish to: purchase
 * progress items, raw payment results, and a loading flag that starts false. startPurchase
 * collects extra parameters from the listener and announces the start on eventSubject. It then
 * notifies the listener and its observers, and finally opens the payment sheet on the current
 * page's host activity. A MarketplacePayCallback reports the sheet's outcome back onto these
 * streams.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.payment.IapInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class PurchaseManager {
    public static final PurchaseManager INSTANCE = new PurchaseManager();

    public static final EventStream<PurchaseResult> resultSubject = new EventStream<>();

    /**
     * Looked up once when the class loads; if it is null, startPurchase never shows a sheet.
     */
    public static final PaymentService paymentService = ServiceManager.get().getService(ILiveOuterService.class).getPayService().getPaymentService();

    public static final EventStream<NamedSeriesItem> eventSubject = new EventStream<>();

    public static final BehaviorSubject2<Boolean> loadingSubject = BehaviorSubject2.createDefault(Boolean.FALSE);

    public static void startPurchase(String orderId, PurchaseOptionWithPrice price, IapInfo iapInfo, PaidPurchaseSource source, PurchaseListener2 listener) {
        HashMap<String, Object> mapCreateParams;
        // A missing listener and a null map from createParams both lead to an empty map.
        if (listener == null || (mapCreateParams = listener.createParams(iapInfo)) == null) {
            mapCreateParams = new HashMap<>();
        }
        MarketEventParam marketEventParam = new MarketEventParam(iapInfo.iapPayload, mapCreateParams);
        eventSubject.onNext(new PurchaseStartItem(source, orderId, price));
        if (listener != null) {
            listener.onStart();
            // Any non-null listener must be a PurchaseReporter, or this cast throws
            // ClassCastException.
            PurchaseReporter reporter = (PurchaseReporter) listener;
            PaymentContext2 paymentContext = reporter.paymentContext;
            if (paymentContext != null) {
                for (PurchaseDispatchListener it : (ArrayList<PurchaseDispatchListener>) (ArrayList) reporter.observers) {
                    it.onStart(paymentContext);
                }
            }
        }
        // The sheet opens only when the current page, its activity and the resolved host activity
        // are all non-null. Otherwise the start item has already been published and the listener
        // notified, but no callback will ever report a result.
        ScenePageHost currentRenderedPage2222 = ActivityStack2.getCurrentPage();
        if (currentRenderedPage2222 != null) {
            Activity activity = currentRenderedPage2222.getActivity();
            if (activity != null) {
                Activity hostActivity = ActivityResolver.resolve(activity);
                if (hostActivity != null) {
                    PaymentService paymentService2 = paymentService;
                    if (paymentService2 != null) {
                        paymentService2.showSheet(hostActivity, marketEventParam, new MarketplacePayCallback(orderId, price));
                    }
                }
            }
        }
    }
}
