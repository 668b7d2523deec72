/*
 * Handles a purchase confirmation response: when the purchase is confirmed, every observer on the
 * payment service is told first, then the service receives one event carrying the order id, video
 * ids, purchase options, first unpurchased sequence id, preselect index and stored timestamp. An
 * unconfirmed response makes apply throw the shared NoPurchaseException.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.VideoPurchaseConfirmationResponse;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import java.util.Iterator;
import java.util.List;

import X._0jwL;
import X._0o4L;
import X._0sh7;

public final class PurchaseConfirmationMapper<T, R> implements _0jwL {
   public final long timestamp;
   public final SeriesPaymentServiceImpl service;
   public final String orderId;
   public final ExposureListener request;

   public PurchaseConfirmationMapper(SeriesPaymentServiceImpl service, String orderId, long timestamp, ExposureListener request) {
      this.service = service;
      this.orderId = orderId;
      this.timestamp = timestamp;
      this.request = request;
   }

   @Override
   public final Object apply(Object it) {
      try {
         VideoPurchaseConfirmationResponse resp = (VideoPurchaseConfirmationResponse) it;
         if (resp.hasConfirmedPurchase) {
            // Observers hear of the confirmation before the service event is posted, in the list's
            // iteration order.
            Iterator iterator = this.service.observers.iterator();

            while (iterator.hasNext()) {
               Object element = iterator.next();
               PurchaseObserver observer = (PurchaseObserver) element;
               observer.onPurchaseConfirmed(this.request);
            }

            SeriesPaymentServiceImpl impl = this.service;
            List videoIds = resp.videoIds;
            // A null id list is swapped for _0o4L.INSTANCE so the event never receives null here.
            if (videoIds == null) {
               videoIds = _0o4L.INSTANCE;
            }

            List<PurchaseOption> purchaseOptions = resp.purchaseOptions;
            Integer firstUnpurchasedSeqId = resp.firstUnpurchasedSeqId;
            Integer preselectIndex = resp.preselectIndex;
            impl.notifyPaymentEvent(new PaymentFailedEvent(this.orderId, videoIds, purchaseOptions, firstUnpurchasedSeqId, preselectIndex, this.timestamp));
            return _0sh7.LL;
         } else {
            throw NoPurchaseException.INSTANCE;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // The cast to E is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (E) thrown;
   }
}
