/*
 * Sends click statistics for the product description video. Once a video exists it sets the
 * model's back mode to MANUAL, then, if a tracker exists, binds a click event and an action event
 * to the tracker's fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.ProductDescVideoViewHolder

class DescVideoStatsTask(
    val holder: ProductDescVideoViewHolder,
) : PlayerLogListener {
    override fun sendStats() {
        val video = holder.aweme?.video ?: return
        holder.jediModel.setState { copy(backMode = BackMode.MANUAL) }
        holder.jediModel.tracker?.let {
            val tracker = it
            val traceInfo = holder.aweme?.aid
            // A videoLength of 12 gives 12000.
            val badcaseId = video.videoLength * 1000
            tracker.fragment?.bind(VideoClickTrackEvent(), LaneParamsFiller(tracker, "product_description", traceInfo, badcaseId, null))
        }
        holder.jediModel.tracker?.let {
            // This cast throws if the bound item is not a ProductVideoVO.
            val da = (holder.boundItem as ProductVideoVO).base.daInfo
            val tracker = it
            tracker.fragment?.bind(ActionParams(), AddressFlowLambda(tracker, da))
        }
    }
}
