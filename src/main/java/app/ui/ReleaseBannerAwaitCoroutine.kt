/*
 * Clears the refreshing flag on the helper's state holder, leaving banner data untouched, between
 * trace markers.
 */
package app.ui

class ReleaseBannerAwaitCoroutine(
    private val helper: OutreachBannerHelper
) {
    suspend operator fun invoke() {
        TraceLogger.begin("ProfileOutreachBannerHelper@7058.releaseBannerAwait\$2")
        helper.stateHolder.setState { it.copy(refreshingBanner = false) }
        TraceLogger.end("ProfileOutreachBannerHelper@7058.releaseBannerAwait\$2")
    }
}
