/*
 * Task that runs a series payment runnable on the main thread, then reports how long purchase
 * confirmation polling took.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl
import Y.SeriesPaymentRunnable

class PaymentPostTask(
    val service: SeriesPaymentServiceImpl,
    val orderId: String,
    val itemId: Long,
    val startTime: Long
) : Task5 {
    override fun run() {
        val r = SeriesPaymentRunnable(service, false, 2)
        // Runs inline on the main looper; otherwise it is posted to the service's handler and may
        // run after the report below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            ViewUtils5.scheduleOnMainThread(service.handler, r)
        }
        val e = System.currentTimeMillis() - startTime
        CollectionEventReporter.reportPurchaseConfirmationPolling(e, true, orderId, itemId.toString(), null, true)
    }
}
