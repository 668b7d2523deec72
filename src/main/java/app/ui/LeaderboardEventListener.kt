/*
 * Dismisses the given leaderboard fragment when the lynx card load failure event arrives and
 * ignores every other event.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.leaderboard.LeaderboardPageFragment

class LeaderboardEventListener(private val fragment: LeaderboardPageFragment) : KeyedListener {
    override fun onRegistryEvent(data: Any?, event: String) {
        if (event == "on_lynx_card_load_failed") {
            fragment.dismiss()
        }
    }
}
