/*
 * Runs one of three deferred jobs chosen by kind, each carrying a target and two long values. Kind
 * 0 rewrites the low and high price tiers in a payment dialog's list and refreshes its adapter.
 * Kinds 1 and 2 forward a gift record or a gift message, together with the two longs, to event
 * trackers. run() dispatches through static wrappers that wrap each job in a named trace section
 * and swallow throwables that ExceptionFilter.isHandled accepts.
 */
package Y;

import X.ExceptionFilter;
import X.GearLevel;
import X.GiftEventTracker;
import X.GiftLogger3;
import X.GiftMessage4;
import X.PaymentResult2;
import X.PriceListAdapter;
import X.TraceLogger;

import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog;
import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.ArrayList;
import java.util.Iterator;

public class PricingRunnable implements Runnable {
   public Object target;
   /**
    * For kind 0 this is written into the first LOW tier item; for the logging kinds it is passed
    * unchanged as the first long argument.
    */
   public long priceLow;
   /**
    * For kind 0 this is written into the first HIGH tier item; for the logging kinds it is passed
    * unchanged as the second long argument.
    */
   public long priceHigh;
   // Selects which of the merged tasks run() performs.
   public final int kind;

   public PricingRunnable(Object obj, long j, long j2, int kind) {
      this.kind = kind;
      this.target = obj;
      this.priceLow = j;
      this.priceHigh = j2;
   }

   public static final void runLogGiftMessage$$new$$PricingRunnable(PricingRunnable PricingRunnable) {
      TraceLogger.begin("NewGiftInterceptor@73b1.logMessageReceive$1");
      try {
         // The message goes to two trackers in turn. If the first one throws, the second is not
         // called for this run.
         GiftEventTracker.logGiftMessage((GiftMessage) PricingRunnable.target, PricingRunnable.priceLow, PricingRunnable.priceHigh);
         GiftLogger3.logGiftMessage((GiftMessage) PricingRunnable.target, PricingRunnable.priceLow, PricingRunnable.priceHigh);
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("NewGiftInterceptor@73b1.logMessageReceive$1");
   }

   public static final void runLogGiftRecord$$new$$PricingRunnable(PricingRunnable PricingRunnable) {
      TraceLogger.begin("LiveGiftTrayDisplayController@5e3.onExitEnd$2");
      try {
         GiftEventTracker.logGiftRecord((GiftMessage4) PricingRunnable.target, PricingRunnable.priceLow, PricingRunnable.priceHigh);
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("LiveGiftTrayDisplayController@5e3.onExitEnd$2");
   }

   public static final void runAdjustPrices$$new$$PricingRunnable(PricingRunnable PricingRunnable) {
      TraceLogger.begin("StarCommentPaymentDialog@9fd7.checkPriceAdjustment$4");
      try {
         PricingRunnable.adjustPrices();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("StarCommentPaymentDialog@9fd7.checkPriceAdjustment$4");
   }

   /**
    * Only the first item of each tier is updated. Later items of the same tier keep their prices,
    * and a tier with no item is skipped without error.
    */
   public final void adjustPrices() {
      PaymentResult2 paymentResult;
      Iterator<PaymentResult2> it = ((StarCommentPaymentDialog) this.target).paymentItems.iterator();
      // A linear search that is repeated for each tier; paymentResult ends up null when the
      // iterator runs out without a match.
      while (true) {
         if (!it.hasNext()) {
            paymentResult = null;
            break;
         }
         paymentResult = it.next();
         if (((PaymentResult2) paymentResult).gearLevel == GearLevel.LOW) {
            break;
         }
      }
      PaymentResult2 paymentResult2 = (PaymentResult2) paymentResult;
      if (paymentResult2 != null) {
         paymentResult2.price = this.priceLow;
      }
      Iterator<PaymentResult2> it2 = ((StarCommentPaymentDialog) this.target).paymentItems.iterator();
      while (true) {
         if (!it2.hasNext()) {
            paymentResult = null;
            break;
         }
         paymentResult = it2.next();
         if (((PaymentResult2) paymentResult).gearLevel == GearLevel.HIGH) {
            break;
         }
      }
      PaymentResult2 paymentResult3 = (PaymentResult2) paymentResult;
      if (paymentResult3 != null) {
         paymentResult3.price = this.priceHigh;
      }
      StarCommentPaymentDialog starCommentPaymentDialog = (StarCommentPaymentDialog) this.target;
      PriceListAdapter adapter = starCommentPaymentDialog.adapter;
      // The adapter's items are pointed at the dialog's list, and every row from 0 to the list
      // size is notified with the AdjustPrice payload. Without an adapter the prices change with
      // no refresh.
      if (adapter != null) {
         adapter.items = starCommentPaymentDialog.paymentItems;
         adapter.notifyItemRangeChanged(0, ((ArrayList) adapter.items).size(), "AdjustPrice");
      }
   }

   @Override
   public final void run() {
      // Kind 0 adjusts prices, 1 logs a gift record and 2 logs a gift message; any other value
      // does nothing.
      switch (this.kind) {
         case 0:
            runAdjustPrices$$new$$PricingRunnable(this);
            return;
         case 1:
            runLogGiftRecord$$new$$PricingRunnable(this);
            return;
         case 2:
            runLogGiftMessage$$new$$PricingRunnable(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
