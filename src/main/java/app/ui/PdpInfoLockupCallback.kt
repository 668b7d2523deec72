/*
 * Handles events for a SeaPdpInfoViewHolder: on exposure it arms the coupon tracker's observation,
 * and on collect it sends the action through requireLoginThen.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder
import kotlin.jvm.internal.AwS131S0110000_18
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * Callbacks for the PDP info lockup view holder.
 */
class PdpInfoLockupCallback(
    val holder: SeaPdpInfoViewHolder,
) : HolderCallback {

    override fun onExpose() {
        // Starts observing only once per tracker.
        val couponTracker = holder.getViewModel().couponTracker ?: return
        // isTracked is set before observeUntil, so a null track target still marks the tracker and
        // is never retried; a missing tracker does nothing.
        if (!couponTracker.isTracked) {
            couponTracker.isTracked = true
            couponTracker.getTrackTarget()?.observeUntil(
                ExposureListener(),
                AwS580S0100000_18(couponTracker, 1045),
            )
        }
    }

    override fun onCollect(isCollect: Boolean) {
        val context = holder.context
        // The collect state is not applied here; it travels with the holder into requireLoginThen
        // along with the holder's context.
        requireLoginThen(AwS131S0110000_18(holder, isCollect, 6), context, null)
    }
}
