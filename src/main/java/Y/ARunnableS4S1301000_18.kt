/*
 * Defers a coupon click on a SeaPdpCouponsViewHolder: run hands the stored coupon view, voucher,
 * key and index to CouponDispatcher.dispatch inside a named trace section. Modes 0 and 1 cast
 * viewHolder to two SeaPdpCouponsViewHolder classes from different packages, so the stored holder
 * must be the one that matches the mode, or the cast fails.
 */
package Y

import app.ui.CouponDispatcher
import app.ui.CouponItemView
import app.ui.ErrorEvent2
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals.SeaPdpCouponsViewHolder
import kotlin.jvm.internal.AwS23S1201000_18

// SeaPdpCouponsViewHolder.showV1StyleCouponView 中的 Runnable
class ARunnableS4S1301000_18(var couponView: Any, var voucher: Any, var viewHolder: Any, var key: String, var index: Int, val mode: Int) : Runnable {

    companion object {
        @JvmStatic
        fun runCouponClickFirst(task: ARunnableS4S1301000_18) {
            TraceLogger.begin("SeaPdpCouponsViewHolder@7f45.showV1StyleCouponView\$1\$5")
            try {
                // Passes the voucher wrapped in an ErrorEvent2 with 91, plus an AwS23S1201000_18
                // built from the same fields with mode 1.
                CouponDispatcher.dispatch((task).couponView as CouponItemView, ErrorEvent2(task.voucher as Voucher, 91), ((AwS23S1201000_18(task.viewHolder as SeaPdpCouponsViewHolder, task.voucher as Voucher, task.key, task.index, 1))))
            } catch (e: Throwable) {
                // A failed cast or dispatch goes to ExceptionFilter.handle and is rethrown only
                // when that returns false.
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("SeaPdpCouponsViewHolder@7f45.showV1StyleCouponView\$1\$5")
        }

        @JvmStatic
        fun runCouponClickSecond(task: ARunnableS4S1301000_18) {
            TraceLogger.begin("SeaPdpCouponsViewHolder@cef3.showV1StyleCouponView\$1\$5")
            try {
                // Same dispatch as mode 0, but with 140 in the ErrorEvent2 and mode 2 for the
                // AwS23S1201000_18.
                CouponDispatcher.dispatch((task).couponView as CouponItemView, ErrorEvent2(task.voucher as Voucher, 140), ((AwS23S1201000_18(task.viewHolder as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.deals.SeaPdpCouponsViewHolder, task.voucher as Voucher, task.key, task.index, 2))))
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("SeaPdpCouponsViewHolder@cef3.showV1StyleCouponView\$1\$5")
        }
    }

    override fun run() {
        when (mode) {
            0 -> {
                runCouponClickFirst(this)
                return
            }
            1 -> {
                runCouponClickSecond(this)
                return
            }
        }
    }

    override fun toString(): String {
        return "" + mode + "_" + super.toString()
    }



}
