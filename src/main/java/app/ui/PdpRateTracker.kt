/*
 * Sends analytics for the rate entry of a product info view holder, using tracker objects held by
 * the holder's view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder

class PdpRateTracker(
    private val holder: SeaPdpInfoViewHolder
) : IRateTracker {
    override fun reportRateClick() {
        val param = holder.viewModel.rateBcmTracker
        holder.viewModel.pdpEventTracker.trackClick(
            holder.itemView,
            "rate",
            null,
            1,
            null,
            param.tracker.buildEventParams(
                scene = "c7829.d5614",
                params = param.params
            ),
            null
        )
    }

    override fun reportExposure() {
        holder.viewModel.rateDialogData?.takeIf { !it.exposed }?.let {
            // The flag is set before binding, so later calls skip this data and exposure is
            // reported once per data object.
            it.exposed = true
            it.eventData?.let {
                it.bind(ExposureParams()) {
                }
            }
        }
    }

}
