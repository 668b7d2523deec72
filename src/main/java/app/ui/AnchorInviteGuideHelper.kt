/*
 * Manages the anchor-side link-mic invite guidance: it removes the guidance when its target user
 * is in a given list or matches an id, and reports a seat-close event when a shown guidance is
 * dismissed. It also hides the guidance and clears it from empty-seat elements. The dismissal
 * paths act through guidenceAbility's view model and do nothing when that ability is null.
 * guidenceShown gates the close report, and each path clears it before reporting.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 主播端连麦邀请引导帮助类
 */
class AnchorInviteGuideHelper(val dataChannel: DataChannel) : LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)
    
    // 标记是否已经显示过引导
    var guidenceShown = false

    val guidenceAbilityFromChannel by toDeferred { (dataChannel.get(IGuidenceAbility::class.java)) }

    var guidenceAbility: IGuidenceAbility? = null

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
    
    val lifecycleObserver = GuidenceLifecycleObserver(this)

    val guidenceViewModelFromChannel by lazyValue { dataChannel.get(IGuidenceAbility::class.java)?.getViewModel() }

    var disposable: GuidenceDisposable? = null
    /**
     * 被邀请的人已在列表中时，移除引导
     */
    fun dismissIfUserInvited(users: List<User>) {
        val guide = guidenceAbility
        if (guide != null) {
            // Returns quietly when the ability has no view model or its state is not GuidanceData.
            val model = (guide.getViewModel()?.getState() as GuidanceData?) ?: return
            val info = model.info
            if (info != null) {
                // 该引导，希望邀请的人
                val invitedUser = info.user ?: return
                var haveInvitedUser = false
                // Matching is by id only, and the loop stops at the first match, so duplicate
                // users in the list change nothing.
                for (user in users) {
                    // 根据 id 判断，被邀请的人是否在列表中
                    if (user.getId() == invitedUser.getId()) {
                        haveInvitedUser = true
                        break
                    }
                }
                // 被邀请的人已在列表中
                if (haveInvitedUser) {
                    // 已经展示过，上报关闭事件
                    if (guidenceShown && guidenceAbility?.getViewModel()?.getState()?.info?.user != null) {
                        // Clearing the flag first means a repeated call with the same list does
                        // not report the close again.
                        guidenceShown = false
                        // Close type 2 is fixed here, and the report runs before the user is
                        // cleared so it is built from the current guidance info.
                        reportClose(IntValueHolder(2))
                    }
                    guidenceAbility?.getViewModel()?.updateGuidenceUser(null)
                }
            }
        }
    }

    fun reportClose(closeType: IntValueHolder?) {
        // A null holder or null value skips the report, and so does a state without showInfo or
        // info.
        if (closeType != null && closeType.value != null) {
            val showInfo = guidenceAbility?.getViewModel()?.getState()?.showInfo?: return
            val info = guidenceAbility?.getViewModel()?.getState()?.info?: return
            // The session link type is sent minus one; for example, link type 3 is reported as 2.
            GuestSeatEventReporter.reportSeatClose(
                LinkMicManager.getInstance().getSession().getLinkType() - 1,
                showInfo.pos,
                info.reason,
                closeType.value.toString(), info.user, info.isRoomOutsideFriend, null)
        }
    }

    /**
     * 用户 id 与引导中被邀请的人一致时，移除引导
     */
    fun dismissIfUserIdMatches(closeTypeIntValue: Int, userId: Long?) {
        // A null userId never matches, even when the guidance has no user.
        if (userId != null && guidenceAbility?.getViewModel()?.getState()?.info?.user?.id == userId) {
            if (guidenceShown && guidenceAbility?.getViewModel()?.getState()?.info?.user != null) {
                guidenceShown = false
                // Unlike dismissIfUserInvited, the close type here comes from the caller.
                reportClose(IntValueHolder(closeTypeIntValue))
            }
            guidenceAbility?.getViewModel()?.updateGuidenceUser(null)
        }
    }

    fun hideInviteGuidence(type: Int, force: Boolean) {
        Logger.d("live_guidence", "AnchorInviteGuideHelper_hideInviteGuidence")
        // Hiding resets the shown flag without reporting a close event.
        guidenceShown = false
        guidenceAbility?.getViewModel()?.updateHideInfo(type, force)
        LinkMicManager.getInstance().onGuidenceHidden()
        val emptySlotBizViewList = MaskElementCollector.getElements(ElementType.NO_GUEST)
        // Among NO_GUEST elements, only NoGuestBizViewElement instances have their guidance
        // cleared; other types are skipped.
        for (ivew in emptySlotBizViewList) {
            if (ivew is NoGuestBizViewElement) {
                ivew.clearGuidance(null)
            }
        }
    }

}
