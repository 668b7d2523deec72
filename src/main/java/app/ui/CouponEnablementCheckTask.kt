/*
 * Starts the coupon view model's enablement fetch inside a named trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel

class CouponEnablementCheckTask(private val model: MinisCouponViewModel) {

    suspend fun run() {
        TraceLogger.begin("MinisCouponViewModel@376a.checkEnablementList\$1")
        // Runs in the caller's coroutine context, with no dispatcher switch here.
        model.fetchEnablement()
        TraceLogger.end("MinisCouponViewModel@376a.checkEnablementList\$1")
    }
}
