/*
 * Maps a (payment result, purchase token) pair after the payment sheet finishes. On success it
 * publishes a success item and evicts cached video lists for the order. It then tells the listener
 * and its observers, and returns a stream that confirms the token with the server. That stream
 * runs on IO and is delivered on the main thread, and it ends by clearing the loading flag. On
 * failure it reports the result through the payment service on a resolved activity. It publishes a
 * fail item carrying error codes, notifies the listener and observers, and returns
 * ZoomStates.INSTANCE.
 */
package app.ui;

import Y.ResponseConsumer4;

import android.app.Activity;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.payment.MarketplacePaymentApi;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

public final class PurchaseResultHandler<T, R> implements ResultMapper4 {

    public final PaidPurchaseSource source;

    public final String orderId;

    public final PurchaseOptionWithPrice price;

    public final PurchaseListener2 listener;

    public PurchaseResultHandler(PurchaseOptionWithPrice price, PurchaseListener2 purchaseListener, PaidPurchaseSource source, String orderId) {
        this.source = source;
        this.orderId = orderId;
        this.price = price;
        this.listener = purchaseListener;
    }

    @Override
    public final Object apply(Object aPair) {
        Pair pair = (Pair) aPair;
        // The pair's second element is the purchase token, later sent to confirmPurchase and
        // carried in the success item.
        PurchaseResult result = (PurchaseResult) pair.getFirst();
        String purchaseToken = (String) pair.getSecond();
        String missingFooter = null;
        if (result.status == OrderStatus5.SUCCESS) {
            PurchaseManager.eventSubject.onNext(new PurchaseSuccessItem(purchaseToken, this.source, this.orderId, this.price));
            try {
                // Matches the first element of each video-list cache key. For example, order id
                // "12345" evicts keys (12345, n) for every n.
                long cachedId = CastLongProtector.parseLong(this.orderId);
                PaidVideoCache.INSTANCE.getClass();
                PaidVideoCache.evictByOrderId(cachedId);
            } catch (NumberFormatException e) {
                // nothing is cached under a non-numeric id
            }
            // Observers get onPurchaseFinished first, then the listener gets
            // onPurchaseResult(true, null), then observers get onPurchaseSucceeded. Each step
            // needs the listener to be a PurchaseReporter.
            PurchaseListener2 finishedListener = this.listener;
            if (finishedListener != null) {
                PurchaseReporter reporter = (PurchaseReporter) finishedListener;
                PaymentContext2 paymentContext = reporter.paymentContext;
                if (paymentContext != null) {
                    for (PurchaseDispatchListener dispatchListener : (ArrayList<PurchaseDispatchListener>) (ArrayList) reporter.observers) {
                        dispatchListener.onPurchaseFinished(paymentContext);
                    }
                }
            }
            PurchaseListener2 watchView5 = this.listener;
            if (watchView5 != null) {
                watchView5.onPurchaseResult(true, null);
            }
            PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
            String purchasedOrderId = this.orderId;
            PurchaseOptionWithPrice purchasedPrice = this.price;
            PurchaseListener2 purchaseListener = this.listener;
            purchaseManager.getClass();
            // Taken before the confirmation request is built; the finally action and the error
            // consumer both measure elapsed time from it.
            long startTime = System.currentTimeMillis();
            if (purchaseListener != null) {
                PurchaseReporter reporter = (PurchaseReporter) purchaseListener;
                PaymentContext2 paymentContext = reporter.paymentContext;
                if (paymentContext != null) {
                    for (PurchaseDispatchListener dispatchListener : (ArrayList<PurchaseDispatchListener>) (ArrayList) reporter.observers) {
                        dispatchListener.onPurchaseSucceeded(paymentContext);
                    }
                }
            }
            String baseUrl = MarketplacePaymentApi.baseUrl;
            Observable5 request;
            obtainRequest:
            {
                try {
                    // keeps the checked ExecutionException catch valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // The API proxy is built lazily. If it comes back null or building it throws
                    // ExecutionException, FallbackObservable.INSTANCE is used instead of a
                    // confirmation request.
                    MarketplacePaymentApi.CreateOrderApi api = MarketplacePaymentApiHolder.getCreateOrderApi();
                    if (api != null) {
                        request = api.confirmPurchase(purchaseToken);
                        break obtainRequest;
                    }
                } catch (ExecutionException e) {
                    // falls back below
                }
                request = FallbackObservable.INSTANCE;
            }
            // The request runs on the IO scheduler and results are delivered on the main thread,
            // so the mapper and listener callbacks run there.
            SourceObservable scheduledRequest = request.composeWith(ResponseTransformer.INSTANCE).subscribeOn(IoSchedulers.io()).observeOn(MainSchedulers.mainThread());
            // Receives the same order id, price, listener and token to handle the server's
            // confirmation response.
            ConfirmResultMapper mapper = new ConfirmResultMapper<>(purchasedPrice, purchaseListener, purchaseToken, purchasedOrderId);
            ResultObservable confirmed = new MappedResultObservable<>(scheduledRequest, mapper);
            SettingsManager.getInstance().getClass();
            // A missing setting gives the default of 6, which is passed to RetryPolicy.
            int retryTimes = SettingsManager.getIntValue("marketplace_purchased_panel_retry_times", 6);
            // PurchaseDismissTask is attached as the finally action with the same start time as
            // the error consumer, so both report the same elapsed time.
            return confirmed.retryWith(new RetryPolicy(retryTimes)).doFinally(new PurchaseDismissTask(purchaseListener, startTime))
                    .doOnError(new ResponseConsumer4(startTime, purchaseListener, 8));
        } else {
            ScenePageHost currentRenderedPage3 = ActivityStack2.getCurrentPage();
            resolveActivity:
            {
                Activity activity;
                // An ActivityHost2 current page is used directly; any other case uses the fallback
                // page. A null page or activity skips only this report, not the fail item below.
                if ((currentRenderedPage3 != null ? currentRenderedPage3.getActivity() : null) instanceof ActivityHost2) {
                    ScenePageHost currentPage = ActivityStack2.getCurrentPage();
                    if (currentPage == null) {
                        break resolveActivity;
                    }
                    activity = currentPage.getActivity();
                } else {
                    ScenePageHost fallbackPage = ActivityStack2.getFallbackPage();
                    if (fallbackPage == null) {
                        break resolveActivity;
                    }
                    activity = fallbackPage.getActivity();
                }
                if (activity != null) {
                    PaymentService paymentService = PurchaseManager.paymentService;
                    if (paymentService != null) {
                        // Reported only when the shared payment service exists.
                        paymentService.reportEvent(activity, result, "8026BWJ41401", null);
                    }
                }
            }
            BasePurchaseInfo info = result.info;
            // Missing info gives codes -1 and -1 and an empty footer, and a null footer alone also
            // becomes empty. For example, info with primary 3, secondary 7 and a null footer gives
            // params (3, 7, "").
            int i = -1;
            int i2;
            String str2;
            if (info != null) {
                i2 = info.primaryCode;
                i = info.secondaryCode;
                str2 = info.footer;
                if (str2 == null) {
                    str2 = "";
                }
            } else {
                i2 = -1;
                str2 = "";
            }
            PurchaseClickParams params = new PurchaseClickParams(i2, i, str2);
            PurchaseFailItem purchaseFailItem = new PurchaseFailItem(params, this.orderId, this.price);
            // The fail item is published before the listener and its observers are told.
            PurchaseManager.eventSubject.onNext(purchaseFailItem);
            PurchaseListener2 listener8 = this.listener;
            if (listener8 != null) {
                listener8.onPurchaseResult(false, params);
            }
            PurchaseListener2 listener = this.listener;
            if (listener != null) {
                BasePurchaseInfo primaryInfo = result.info;
                // Unlike params above, missing info here gives the text "null" rather than -1. The
                // detail then reads "null null". Info with secondary 7 and footer "x" gives "7 x",
                // and a null footer gives "7 null".
                String primaryCodeText = String.valueOf(primaryInfo != null ? Integer.valueOf(primaryInfo.primaryCode) : null);
                StringBuilder builder = StringBuilderPool.obtain();
                BasePurchaseInfo secondaryInfo = result.info;
                StringBuilder detailBuilder = builder.append(secondaryInfo != null ? Integer.valueOf(secondaryInfo.secondaryCode) : null).append(' ');
                BasePurchaseInfo footerInfo = result.info;
                String detail = StringBuilderPool.release(detailBuilder.append(footerInfo != null ? footerInfo.footer : missingFooter));
                PurchaseReporter reporter = (PurchaseReporter) listener;
                PaymentContext2 paymentContext = reporter.paymentContext;
                if (paymentContext != null) {
                    for (PurchaseDispatchListener dispatchListener : (ArrayList<PurchaseDispatchListener>) (ArrayList) reporter.observers) {
                        dispatchListener.onReportEvent(paymentContext, primaryCodeText, detail);
                    }
                }
            }
        }

        return ZoomStates.INSTANCE;
    }
}
