/*
 * Handles a failed poll for purchase confirmation: it casts the incoming value to a Throwable and
 * tells each of the service's payment listeners that confirmation failed. It then runs a runnable
 * built from the service, and reports the elapsed polling time and error details. Everything
 * between the two TraceLogger calls falls inside one named trace section.
 */
package app.ui

import Y.ARunnableS32S0110000_19
import android.os.Looper
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl

class PollPurchaseConfirmationConsumer<T>(
   val service: SeriesPaymentServiceImpl,
   val confirmationId: String,
   val seriesId: Long,
   val startTimeMillis: Long,
   val exposureListener: ExposureListener,
) : Consumer<T> {
   override fun accept(value: T) {
      TraceLogger.begin("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation\$6")
      // Callers must pass a Throwable; any other T throws ClassCastException here, before any
      // listener is told.
      val throwable = value as Throwable
      for (startLoginListener in this.service.paymentListeners) {
         // Only an ApiServerException supplies an error code; other errors send an empty string,
         // and a null message also becomes an empty string.
         startLoginListener.onConfirmationFailed(this.exposureListener, if (throwable is ApiServerException) throwable.errorCode.toString() else "", if (throwable.message == null) "" else throwable.message!!)
      }
      // Run on the main thread, posting to the service's handler when called from another thread.
      val aRunnableS32S0110000_19 = ARunnableS32S0110000_19(service, false, 2)
      if (Looper.myLooper() == Looper.getMainLooper()) {
         aRunnableS32S0110000_19.run()
      } else {
         ViewUtils.postRunnable(this.service.handler, aRunnableS32S0110000_19)
      }

      // Elapsed time is now minus startTimeMillis (started at 1000, now 4500 gives 3500 ms). Here
      // a non-API error passes null rather than an empty string, and the last flag is true only
      // for NoPurchaseException.
      CollectionEventReporter.reportPurchaseConfirmationPolling(
         System.currentTimeMillis() - this.startTimeMillis,
         false,
         confirmationId,
         seriesId.toString(),
         if (throwable is ApiServerException) throwable.errorCode.toString() else null,
         throwable is NoPurchaseException,
      )

      TraceLogger.end("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation\$6")
   }
}
