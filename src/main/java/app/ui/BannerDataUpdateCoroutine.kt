/*
 * Copies the helper's already-parsed bannerData into its state holder and clears the refreshing
 * flag, between trace begin and end markers.
 */
package app.ui

class BannerDataUpdateCoroutine(
    private val helper: OutreachBannerHelper
) {
    suspend fun invoke() {
        TraceLogger.begin("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1\$1\$1")
        val bannerHelper = helper
        bannerHelper.stateHolder.setState { it.copy(refreshingBanner = false, bannerData = bannerHelper.bannerData) }
        TraceLogger.end("ProfileOutreachBannerHelper@7058.handleTriggerCallback\$1\$1\$1")
    }
}
