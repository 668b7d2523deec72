/*
 * Coalesces real page switches into one run of the shared bottom-tab change notifier, posted 16 ms
 * after the latest switch on the timing handler.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor

class PageSwitchListener : FriendsTabDotProvider {
    override fun onPageSwitched(
        fromPage: String?,
        toPage: String?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        extras: Bundle?,
        extraInfo: String?
    ) {
        val notifier = BottomTabChangeNotifier.instance
        // Switching to the same page, or both pages null, schedules nothing.
        if (FeedInfraTimingSensor.isSuppressed || fromPage == toPage) return

        val handler = FeedInfraTimingSensor.timingHandler
        handler.removeCallbacks(notifier)
        handler.postDelayed(notifier, 16L)
    }
}
