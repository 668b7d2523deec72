/*
 * Tracks match score state for a fragment. When the fragment is attached, it subscribes to
 * BattleTimeLeftChannel through XF2 with the fragment as owner and stores each pushed Long in
 * scoreTimestamp. When the fragment is destroyed it resets lastScore to 0. getEventName returns
 * the fixed event key string.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class MatchScoreChangeTracker : FragmentChannelListener {

    private var lastScore = 0L
    private var scoreStamp = 0L
    private var scoreDelta = 0L
    private var scoreTimestamp = 0L

    private val scoreLogger by lazy {
        CompetitionEventLogger()
    }

    private val scoreCache by lazy {
        HashSet<String>()
    }

    private val eventKey = "livesdk_custom_log_match_score_change"

    override fun onFragmentDestroy() {
        lastScore = 0L
    }

    fun getEventName(): String = eventKey

    override fun onFragmentAttached(fragment: Fragment, channel: DataChannel?) {
        channel?.XF2(fragment, BattleTimeLeftChannel::class.java) { battleTimeLeft: Long ->
            scoreTimestamp = battleTimeLeft
        }
    }
}
