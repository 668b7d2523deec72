/*
 * Reacts to a paid-collection payment response: accept first reports a pending event with the
 * voucher status, paid-content order id and start time, then starts the payment through the
 * service using the response's order id, business id and IAP payload plus the series, episode and
 * listener captured at construction. All three known voucher statuses lead to the same
 * launchPayment call; only VOUCHER_UNAVAILABLE shows a toast first. The work runs inside a named
 * trace section.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.PaidCollectionPaymentResponse;
import com.ss.android.ugc.aweme.model.VoucherUseStatus;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import X._0BrL;
import X._0FfG;

public final class PurchaseResultConsumer<T> implements _0FfG {
   public final long startTime;
   public final PaidPurchaseSource purchaseContext;
   public final String episodeId;
   public final ExposureListener exposureListener;
   public final PurchaseEvent purchaseEvent;
   public final SeriesCategory seriesCategory;
   public final String seriesId;
   public final Context context;
   public final SeriesPaymentServiceImpl service;

   /**
    * Every argument is stored unchanged and forwarded to launchPayment; startTime also goes into
    * the pending event.
    */
   public PurchaseResultConsumer(SeriesPaymentServiceImpl service, long startTime, SeriesCategory seriesCategory, PaidPurchaseSource purchaseContext, Context context, PurchaseEvent purchaseEvent, String seriesId, String episodeId, ExposureListener exposureListener) {
      this.service = service;
      this.startTime = startTime;
      this.seriesCategory = seriesCategory;
      this.purchaseContext = purchaseContext;
      this.context = context;
      this.purchaseEvent = purchaseEvent;
      this.seriesId = seriesId;
      this.episodeId = episodeId;
      this.exposureListener = exposureListener;
   }

   @Override
   public final void accept(Object it) {
      // Uses the same label as the end call below, so the two must be changed together.
      TraceSection.begin("SeriesPaymentServiceImpl@a944.makePurchase$disposable$4");
      PaidCollectionPaymentResponse resp = (PaidCollectionPaymentResponse) it;
      this.service.notifyPaymentEvent(new PaymentPendingEvent(resp.voucherUseStatus, resp.paidContentOrderId, this.startTime));
      VoucherUseStatus voucherUseStatus = resp.voucherUseStatus;
      // A null status throws NullPointerException here, since switching on a null enum fails; the
      // pending event has already been sent by then.
      switch (voucherUseStatus) {
      case NO_VOUCHER_USED:
         this.service.launchPayment(resp.orderId, resp.bizId, this.seriesCategory, this.purchaseContext, this.context, this.purchaseEvent, this.seriesId, this.episodeId, resp.iapPayload, this.exposureListener, this.startTime);
         break;
      case VOUCHER_UNAVAILABLE: {
         // Show a toast before continuing with the payment.
         Activity activity = ActivityUtils.getActivity(this.context);
         // The toast needs an Activity; when the context resolves to none, the toast is skipped
         // but the payment still launches.
         if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setText(R.string.tvu);
            toast.show();
         }
         this.service.launchPayment(resp.orderId, resp.bizId, this.seriesCategory, this.purchaseContext, this.context, this.purchaseEvent, this.seriesId, this.episodeId, resp.iapPayload, this.exposureListener, this.startTime);
         break;
      }
      case VOUCHER_SUCCESS:
         this.service.launchPayment(resp.orderId, resp.bizId, this.seriesCategory, this.purchaseContext, this.context, this.purchaseEvent, this.seriesId, this.episodeId, resp.iapPayload, this.exposureListener, this.startTime);
         break;
      default:
         // Any other status constant throws here, before the trace section is ended.
         throw new _0BrL();
      }

      TraceSection.end("SeriesPaymentServiceImpl@a944.makePurchase$disposable$4");
   }
}
