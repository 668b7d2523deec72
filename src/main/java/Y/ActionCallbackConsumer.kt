/*
 * Dispatches one result callback to one of two handlers picked by caseIndex. Case 0 takes a review
 * status, caches it per room on a NoticeboardEntity and shows the noticeboard. Case 1 takes a
 * FollowPair, broadcasts it and records a tracking event chosen by the current user's role. The
 * constructor fields hold the context that each case casts back to its own types, so target, extra
 * and sourceTag must match what the chosen case expects or the casts fail. Each case is wrapped in
 * TraceLogger begin and end calls.
 */
package Y

import app.ui.AudioStateHelper
import app.ui.Consumer2
import app.ui.CoroutineLauncher7
import app.ui.EventBus14
import app.ui.FeatureSwitch9
import app.ui.FollowPairEvent
import app.ui.Logger20
import app.ui.TaskStateData
import app.ui.TraceLogger
import app.ui.UserTracker

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair

class ActionCallbackConsumer(@JvmField var target: Any?, var roomId: Long, var sourceTag: String?, var extra: Any?, val caseIndex: Int) : Consumer2 {
    override fun accept(r: Any?) {
        // caseIndex selects which callback this instance stands for
        when (caseIndex) {
            0 -> {
                TraceLogger.begin("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate\$1")
                val reviewStatus = r as Int?
                Logger20.log((this@ActionCallbackConsumer.target as NoticeboardEntity).config.tag, "getTemplateReviewStatusById success, resp=$reviewStatus")
                (this@ActionCallbackConsumer.target as NoticeboardEntity).guestCountByRoom.put(roomId, reviewStatus)
                (this@ActionCallbackConsumer.target as NoticeboardEntity).showNoticeboard(extra as TaskStateData?, reviewStatus, sourceTag)
                TraceLogger.end("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate\$1")
            }
            1 -> {
                TraceLogger.begin("FollowUtil@2770.doFollow\$3")
                val followPair = r as FollowPair?
                EventBus14.getInstance().post(FollowPairEvent(followPair))
                val user: User? = this@ActionCallbackConsumer.target as User?
                if (user != null) {
                    val user2input = extra as Long?
                    val curIsAnchor = AudioStateHelper.isAnchor(UserService.getInstance().user().getCurrentUser())
                    val extramap = if (followPair != null) followPair.eventParam else null
                    // The role checks run in order and the first match wins: anchor, then eligible
                    // user, then invite-capable user. If none matches, nothing is tracked.
                    if (curIsAnchor) {
                        val clientAction = "live_anchor_c_" + CoroutineLauncher7.getIdStr(user)
                        UserTracker.track(clientAction, roomId, extramap, sourceTag, null, null, null, null, null, null, null, null, null, null, null, null, 0xf810)
                    } else if (FeatureSwitch9.isEligibleUser(UserService.getInstance().user().getCurrentUser())) {
                        val clientAction = "live_guest_c_" + CoroutineLauncher7.getIdStr(user)
                        UserTracker.track(clientAction, roomId, if (followPair != null) followPair.eventParam else null, sourceTag, null,
                            if ("multiguest_liveshow_ranking" == sourceTag) user2input else null,
                            null, null, null, null, null, null, null, null, null, null, 0xf810)
                    } else if (FeatureSwitch9.canInviteUser(UserService.getInstance().user().getCurrentUser())) {
                        val clientAction = "live_audience_c_" + CoroutineLauncher7.getIdStr(user)
                        UserTracker.track(clientAction, roomId, extramap, sourceTag, null, user2input, null, null, null, null, null, null, null, null, null, null, 0xf810)
                    }
                }
                TraceLogger.end("FollowUtil@2770.doFollow\$3")
            }
        }
    }
}
