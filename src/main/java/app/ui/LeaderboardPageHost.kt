/*
 * Hosts the game leaderboard mix page inside a fragment that is created during construction and
 * linked back to this host. The fragment is dismissed on a card close request, or on a card load
 * failure through a listener added when the fragment is shown. Each visibility change launches an
 * IO coroutine that supplies a DSL with the leaderboard decorator route.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.leaderboard.LeaderboardPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaderboardPageHost(context: Context, val schema: String) :
    BaseMixPageHost(context, "game_leaderboard") {

    val leaderboardFragment: LeaderboardPageFragment

    init {
        MixDataHelper.putData(commonParams, "entrance_type", "game_leaderboard")
        LeaderboardPageFragment().apply {
            host = this@LeaderboardPageHost
            setFragment(this)
        }.also {
            leaderboardFragment = it
        }
        // Subscribes to the close request that onEvent handles.
        registerEvent("on_card_request_close")
    }

    override fun onEvent(data: Any?, event: String) {
        if (event == "on_card_request_close") {
            leaderboardFragment?.dismiss()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        mixPage.coroutineScope.launch(Dispatchers.IO) {
            provideDsl(object : Dsl {
                override fun MixDslBuilder.build() {
                    decoratorRouter("decorator_leaderboard_request")
                }
            })
        }
    }

    override fun addFragment(fragmentManager: FragmentManager) {
        leaderboardFragment?.let {
            it.show(fragmentManager, "game_leaderboard")
            // The raw schema goes into common params only once the fragment has been shown.
            MixDataHelper.putData(commonParams, "leaderboard_page_raw_schema", schema)
            val listener = LeaderboardEventListener(it)
            // Each call adds a new listener, so calling addFragment twice registers two of them.
            mixPage.eventCenter.addListener("on_lynx_card_load_failed", listener)
        }
    }
}
