/*
 * Routes a tap on a feed video's recommendation label to one of three outcomes: a school-anchor
 * handler, a mutual-follow list dialog, or a profile-entry path that reports tracking events.
 * Debounced taps are dropped first. The dialog path needs a follower-group recType and a non-empty
 * mutual user list; anything else falls through to the default path, which also needs a resolvable
 * activity. Each reporting path builds an EventBuilder10, prepares it and sends it after
 * ShareEventService.attach.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationServiceImpl
import com.ss.android.ugc.tiktok.lite.R

/**
 * 推荐标签点击监听器。
 *
 * 1. 防抖
 * 2. [useMutualRouteHack] 为 true 且 [SchoolAnchorHelper.isAnchorEligible] 满足时交给
 *    [SchoolAnchorHelper.onAnchorClick] 处理并返回
 * 3. recType 为 "3-1"/"3-2"/"3-3" 且有共同关注用户时，弹出共同关注列表
 *    (文案为空时用 `R.string.kcy`)，并以 EnterEventType.CLICK_REC_LABEL 上报埋点
 * 4. 否则走默认流程，并以 EnterEventType.ENTER_PROFILE 上报埋点
 */
class FriendTagClickListener(
    val view: View,
    val aweme: Aweme?,
    val eventType: String?,
    val useMutualRouteHack: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 防抖
        if (FastClickChecker.isFastClick(v)) return
        val ts = aweme
        if (useMutualRouteHack && SchoolAnchorHelper.isAnchorEligible(ts)) {
            SchoolAnchorHelper.onAnchorClick(view.context, ts, true)
            return
        }
        // A missing author or struct yields an empty recType, which skips the mutual path.
        val recType = ts?.author?.matchedFriendStruct?.recType ?: ""
        val isFollowersGroup = recType == "3-1" || recType == "3-2" || recType == "3-3"
        if (isFollowersGroup) {
            val mutualInfo = ts?.author?.matchedFriendStruct?.mMutualStruct
            val userList = mutualInfo?.userList
            if (userList != null && userList.isNotEmpty()) {
                LiveLogger3.instance.d("FeedSocialTagUtil", "[click event]")
                val label = LabelTextResolver.getLabelText(
                    view.context,
                    ts?.author?.matchedFriendStruct?.mMutualStruct?.mutualType
                )
                LiveLogger3.instance.d("FeedSocialTagUtil", ActivityResolver2.resolveActivity(view.context).toString())
                val activity = ActivityResolver2.resolveActivity(view.context)
                if (activity != null) {
                    // Null entries and entries lacking the id are skipped independently in each
                    // list; for example, a user with a uid but no secUid adds to the first list
                    // only.
                    val uidList = ArrayList(userList.mapNotNull { it?.uid })
                    val secUidList = ArrayList(userList.mapNotNull { it?.secUid })
                    MutualRelationServiceImpl.getService().showMutualDialog(
                        activity,
                        uidList,
                        secUidList,
                        ts?.author?.matchedFriendStruct?.mMutualStruct?.total ?: 0,
                        label ?: activity.getString(R.string.kcy),
                        null,
                    )
                }
                // 点击推荐标签埋点
                val eb = EventBuilder10(0)
                eb.setEnterFrom(eventType ?: "")
                eb.eventType = EnterEventType.CLICK_REC_LABEL
                eb.labelType = LabelActionType.CLICK_REC_LABEL.type
                eb.setAweme(aweme)
                eb.setAuthor(aweme?.author)
                eb.setLogPb(aweme?.logPbString)
                eb.fromType = TrackTargetType.ITEM
                eb.prepare()
                (ShareEventService.attach(aweme, eb) as EventBuilder10).send()
                // Returning here keeps the profile-entry events from also firing for the same tap;
                // the click event above is sent even if no activity was found for the dialog.
                return
            }
        }
        // 默认流程
        val activityForTag = ActivityResolver2.resolveActivity(view.context)
        if (activityForTag != null) {
            // The event carries the activity's hash, so listeners can match it to this page.
            EventBus3.post(PostModeEvent(activityForTag.hashCode(), 0))
            val platformFragment = PlatformFragment().apply {
                this.eventType = this@FriendTagClickListener.eventType ?: ""
                this.uid = getAuthorUid(ts)
                this.hasFriendLabel = true
                this.labelType = ts?.author?.matchedFriendStruct?.recType ?: ""
                this.eventName = "click_rec_label"
            }
            // The platform event is filled from the video, given extra feed data and reported on
            // its own, separately from the profile-entry event built next.
            val platformEvent = AwemeEventParams.fill(ts, platformFragment)
            FeedEventHelper.attachExtra(ts, platformEvent)
            (platformEvent as BaseTrackEvent).report()
            // 进入主页埋点
            val eb = EventBuilder10(0)
            eb.setEnterFrom(eventType ?: "")
            eb.eventType = EnterEventType.ENTER_PROFILE
            eb.labelType = LabelActionType.CLICK_REC_LABEL.type
            eb.setAweme(aweme)
            eb.setAuthor(aweme!!.author)
            eb.setLogPb(aweme.logPbString)
            eb.fromType = TrackTargetType.ITEM
            eb.prepare()
            // Unlike the click-label path, this event also passes through AwemeEventParams.fill
            // and FeedEventHelper.attachExtra before sending.
            val filledEvent = AwemeEventParams.fill(aweme, eb)
            FeedEventHelper.attachExtra(aweme, filledEvent)
            (ShareEventService.attach(aweme, filledEvent) as EventBuilder10).send()
        }
    }
}
