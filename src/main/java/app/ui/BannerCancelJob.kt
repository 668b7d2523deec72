/*
 * Asks the template source to cancel a top banner for the view model's giveaway activity,
 * reporting through a tracker first and handing the result back to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TopBannerInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel

object BannerCancelJob {
    private suspend fun cancelBanner(model: TemplateListViewModel, info: TopBannerInfo) {
        val giveawayStatus = model.giveawayActivityStatus
        val data = giveawayStatus?.currentState?.rootData
        val tracker = app.ui.BillboardApplyTracker(data, "mobile_app")
        tracker.report(0L, "campaign_banner", null)
        // The flag is only raised here; the outcome reaches the view model through the callbacks
        // below.
        model.setState { copy(bannerCancelRequesting = true) }
        val templateSource = model.templateSource
        templateSource.cancelBanner(
            model.giveawayActivityStatus,
            { response -> model.onBannerCancelled(tracker, info, response) },
            { code, msg -> model.onError(tracker, code, msg) }
        )
    }
}
