/*
 * Reports a pin-card click in a live room through the influencer data manager's API, with the
 * event id nested in a highlight report request.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.HighLightReportEvent
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.ReportPinCardClickRequest
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.UserClickInfo

internal suspend fun EcommerceInfluencerService.reportPinCardClickEvent(
    roomId: String,
    eventId: String,
) {
    try {
        impl.dataManager.api.reportPinCardClick(
            ReportPinCardClickRequest(
                roomId,
                1,
                HighLightReportEvent(
                    UserClickInfo(
                        eventId,
                    ),
                ),
            ),
        )
    } catch (e: Throwable) {
        // Any Throwable is handed to LiveEcoReportUtils instead of being rethrown, so the failure
        // never reaches the caller.
        LiveEcoReportUtils.report(e)
    }
}
