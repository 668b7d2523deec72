/*
 * Decides whether the business inbox is enabled for the current user. It also reacts to each
 * current IMUser handed in by keeping per-uid state in a Keva repo and then switching the notice
 * tab or queuing a guide. handleCurrentUser caches the user with its uid, and isEnabled reads that
 * cache back, so isEnabled only sees tag data after handleCurrentUser has run for the same uid.
 * The keys record whether the user has ever entered business mode, the auto guide state (-1 unset,
 * 1 queued, 2 shown), the count and time of the creator guide, and a one-shot flag for switching
 * back. onGuideShown moves those counters forward and sends the event to eventFlow.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS152S1100000_10
import kotlin.jvm.internal.AwS89S1000000_10

object BusinessInboxSwitchService : NoticeRepository {
    /**
     * Receives every (uid, guide type) pair passed to onGuideShown and is what observeStatus
     * returns.
     */
    val eventFlow = ChannelFactory2.create(1, 0, null, 6)
    /**
     * Last user given to handleCurrentUser, paired with its uid; isEnabled uses it only when that
     * uid matches the current user id, otherwise the tag checks get null.
     */
    var cachedUser: Pair<String, IMUser>? = null

    /**
     * Every key below ends with the uid, so one repo keeps separate state for each account.
     */
    fun getKevaRepo(): Keva {
        return Keva.getRepo("BusinessInboxSwitchService")
    }

    fun isEverEnteredBusinessInbox(uid: String): Boolean {
        return getKevaRepo().getBoolean("ever_entered_business_inbox:" + uid, false)
    }

    /**
     * True only when the notice tab is selected and either the user has entered business mode
     * before and holds the business inbox tag, or is not follower-only and holds the access tag.
     */
    override fun isEnabled(): Boolean {
        val l2 = getCurrentUserId()
        // A non-positive id means there is no logged-in user.
        if (l2 <= 0L) return false
        val uid = l2.toString()

        var user: IMUser? = null
        cachedUser?.let { (id, cached) ->
            if (id == uid) user = cached
        }

        var bizInfo: IMUserB2CAccountInfo? = null
        user?.imUserBizInfo?.userB2CAccountInfo?.let { bizInfo = it }
        bizInfo.toString()

        var enabled = false
        if (isEverEnteredBusinessInbox(uid)) {
            if (ChatTagPermissions.instance.hasBusinessInboxTag(user) == true) {
                enabled = true
            }
        }

        if (!enabled) {
            val privacySettingsDelegate = PrivacySettingsDelegate()
            if (privacySettingsDelegate.isFollowerOnly) {
                return false
            } else {
                val hasAccessTag = ChatTagPermissions.instance.hasAccessTag(user) == true
                if (!hasAccessTag) {
                    return false
                }
            }
        }
        return InboxSettings.INSTANCE.isNoticeTabSelected
    }

    override fun observeStatus(): ListFlow<Pair<String, GuideType3>> = eventFlow

    override fun hasBusinessTag(user: IMUser?): Boolean? {
        return ChatTagPermissions.instance.hasAccessTag(user)
    }

    /**
     * Returns true only when the user is in business inbox mode; every other path returns false,
     * including the ones that switch tabs or queue a guide.
     */
    override fun handleCurrentUser(curUser: IMUser?): Boolean {
        if (curUser == null) return false
        val uid = curUser.getUid() ?: return false

        val bizInfo = curUser.imUserBizInfo
        // Without B2C info the mode is unknown, so a check task starts, and this call goes on with
        // the mode treated as not business.
        if (bizInfo?.userB2CAccountInfo == null) {
            CoroutineRunner.run(BusinessInboxModeCheckTask(curUser, null))
        }

        cachedUser = Pair(uid, curUser)
        StringBuilder().append("isInBusinessInboxMode(), get curUser, userB2CAccountInfo: ")
            .append(curUser.imUserBizInfo?.userB2CAccountInfo)
            .toString()

        val inBusinessInboxMode = curUser.imUserBizInfo?.userB2CAccountInfo?.inboxMode == InboxType.BUSINESS_INBOX.enumValue

        if (inBusinessInboxMode) {
            getKevaRepo().storeBoolean("ever_entered_business_inbox:" + uid, true)
            if (ChatTagPermissions.instance.hasBusinessInboxTag(curUser) != true) {
                InboxSettings.INSTANCE.requestNoticeUpdate(InboxSettings.INSTANCE.noticeTabState, "revert_to_default_since_no_access", null)
            } else {
                // The user has the tag but there is no new notice and the tab is not selected, so
                // it reverts and sets the one-shot flag; the next non-business call then switches
                // back automatically.
                val shouldRevertToDefault = InboxSettings.INSTANCE.hasNewNotice() == false &&
                        !InboxSettings.INSTANCE.isNoticeTabSelected
                if (shouldRevertToDefault) {
                    InboxSettings.INSTANCE.requestNoticeUpdate(InboxSettings.INSTANCE.noticeTabState, "revert_to_default_since_no_access", null)
                    getKevaRepo().storeBoolean("auto_switch_once_hit_exp_again_pre:" + uid, true)
                    return true
                }
                // State 1 means the auto guide was queued but onGuideShown never set it to 2, so
                // it is queued again.
                val state = getKevaRepo().getInt("auto_upgrade_guide_show_state:" + uid, -1)
                if (state == 1) {
                    InboxSettings.INSTANCE.runAfterNoticeLoad(AwS89S1000000_10(uid, 8))
                }
            }
            return true
        }

        val hasDMPermissionInbox = curUser.imUserBizInfo?.userB2CAccountInfo?.enableDMPermissionInbox != null

        // A user who has been in business mode before and now lacks the DM permission field is not
        // switched again.
        if (!hasDMPermissionInbox && isEverEnteredBusinessInbox(uid)) {
            return false
        }

        val currentUid = curUser.getUid() ?: return false
        val isFollowerOnlyInLifeCover = PrivacySettingsDelegate().isFollowerOnly

        if (isFollowerOnlyInLifeCover) {
            return false
        }

        val onceHitExpAgainPre = getKevaRepo().getBoolean("auto_switch_once_hit_exp_again_pre:" + currentUid, false)
        val isEverEnteredBusinessInbox = isEverEnteredBusinessInbox(currentUid)

        // Once business mode has been entered, going further needs the one-shot flag left by a
        // revert.
        if (isEverEnteredBusinessInbox && !onceHitExpAgainPre) {
            return false
        }

        val hasBusinessInboxTag = ChatTagPermissions.instance.hasAccessTag(curUser) == true

        if (!hasBusinessInboxTag || !InboxSettings.INSTANCE.isNoticeTabSelected) {
            return false
        }

        // One-shot path: switch back to business, clear the flag, and show no guide.
        if (onceHitExpAgainPre) {
            InboxSettings.INSTANCE.requestNoticeUpdate(InboxType.BUSINESS_INBOX, "auto", null)
            getKevaRepo().storeBoolean("auto_switch_once_hit_exp_again_pre:" + currentUid, false)
            return false
        }

        // With the badge visible, the creator guide is offered at most twice and at least 14 days
        // apart; for example, one showing 10 days ago returns false. Otherwise it switches
        // automatically and queues the auto guide unless that guide was already shown (state 2).
        val guideType = if (InboxSettings.INSTANCE.isNoticeBadgeVisible == true) {
            val hasClicked = getKevaRepo().getInt("guide_creator_switch_business_inbox_show_time:" + currentUid, 0)
            if (hasClicked >= 2 || (System.currentTimeMillis() - getKevaRepo().getLong("guide_creator_switch_business_inbox_last_timestamp:" + currentUid, 0L)) < TimeUnit.DAYS.toMillis(14L)) {
                return false
            }
            GuideType3.GUIDE_CREATOR_SWITCH
        } else {
            InboxSettings.INSTANCE.requestNoticeUpdate(InboxType.BUSINESS_INBOX, "auto", null)
            val guideState = getKevaRepo().getInt("auto_upgrade_guide_show_state:" + currentUid, -1)
            if (guideState == 2) {
                return false
            }

            // Set to 1 before the guide shows, so a later business-mode call can queue it again.
            getKevaRepo().storeInt("auto_upgrade_guide_show_state:" + currentUid, 1)
            GuideType3.AUTO_SWITCH
        }

        if (guideType != null) {
            InboxSettings.INSTANCE.runAfterNoticeLoad(AwS152S1100000_10(currentUid, guideType, 24))
        }

        return false
    }

    /**
     * str is the uid. The event is emitted first; then the auto guide state becomes 2 so it is
     * never queued again, or the creator guide count goes up by one and its timestamp restarts the
     * 14-day wait.
     */
    override fun onGuideShown(str: String, guideType: GuideType3) {
        eventFlow.emit(Pair(str, guideType))
        when (guideType) {
            GuideType3.AUTO_SWITCH -> {
                getKevaRepo().storeInt("auto_upgrade_guide_show_state:" + str, 2)
            }
            GuideType3.GUIDE_CREATOR_SWITCH -> {
                val showTime = getKevaRepo().getInt("guide_creator_switch_business_inbox_show_time:" + str, 0)
                getKevaRepo().storeInt("guide_creator_switch_business_inbox_show_time:" + str, showTime + 1)
                getKevaRepo().storeLong("guide_creator_switch_business_inbox_last_timestamp:" + str, System.currentTimeMillis())
            }
            else -> {}
        }
    }
}
