/*
 * Keeps the latest match timer values for a fragment. onFragmentAttached subscribes through XF2,
 * with the fragment as owner, to CompetitionCountTimeEvent and BattleTimeLeftChannel, and stores
 * each pushed Long in timeLeft and timeLeftLast. A null channel means no subscriptions are made.
 * onFragmentDestroy zeroes both values, so a later attach starts from 0.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class MatchTimeLeftTracker : FragmentChannelListener {

    private var timeLeft = 0L
    private var timeLeftLast = 0L

    private val eventLogger by lazy {
        CompetitionEventLogger()
    }

    private val eventKey = "livesdk_custom_log_match_time_left"

    override fun onFragmentDestroy() {
        timeLeft = 0L
        timeLeftLast = 0L
    }

    fun getEventName(): String = eventKey

    override fun onFragmentAttached(fragment: Fragment, channel: DataChannel?) {
        channel?.run {
            XF2(fragment, CompetitionCountTimeEvent::class.java) { countTime: Long ->
                timeLeft = countTime
            }
            XF2(fragment, BattleTimeLeftChannel::class.java) { battleTimeLeft: Long ->
                timeLeftLast = battleTimeLeft
            }
        }
    }
}
