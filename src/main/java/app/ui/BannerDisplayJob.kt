/*
 * Asks the template source to apply a top banner to the view model's giveaway activity, marking
 * the request pending and reporting through a tracker before the call.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TopBannerInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel

object BannerDisplayJob {
    private suspend fun displayBanner(model: TemplateListViewModel, info: TopBannerInfo) {
        model.setState { copy(bannerDisplayRequesting = true) }
        val giveawayStatus = model.giveawayActivityStatus
        val data = giveawayStatus?.currentState?.rootData
        val tracker = app.ui.BillboardApplyTracker(data, "mobile_app")
        tracker.report(0L, "campaign_banner", null)
        val templateSource = model.templateSource
        // The banner info goes with the request and back to onBannerDisplayed; failures go to
        // onError with the same tracker that made the earlier report.
        templateSource.applyBanner(
            model.giveawayActivityStatus,
            info,
            { response -> model.onBannerDisplayed(tracker, info, response) },
            { code, msg -> model.onError(tracker, code, msg) }
        )
    }
}
