/*
 * Shows the multi co-host management panel as a grid. The grid holds applied users, linked
 * co-hosts, quick-invite entries and empty stub cells, capped at CohostUtils2.getMaxLinkedCount().
 * onAttachedToWindow sets up the grid, registers adapter binders, subscribes eventListener to
 * UserListChangedMessage, builds the list and asks the service to load users. onDetachedFromWindow
 * undoes the subscription and stops both avatar managers. updateUserLeagueInfo rebuilds listItems
 * from scratch on every call and gives it to emoteAdapter with a full refresh. onCancelInvite
 * withdraws an application or an invitation, then rebuilds the list.
 */
package app.ui

import Y.LeagueUserComparator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

class MultiCoHostManagePanelLayout(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
), CancelInviteListener, ActionCallback21 {

    /**
     * Its layout manager, adapter and decoration are set in onAttachedToWindow, not when the view
     * is inflated.
     */
    private val userListRecyclerView: CoHostRecyclerView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        this,
        850
    )
    )

    /**
     * One of two split lines; setSplitLineVisible shows exactly one of them at a time.
     */
    private val splitLineInit: AutoRtlImageView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        this,
        847
    )
    )

    private val splitLineIntermediate: AutoRtlImageView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        this,
        848
    )
    )

    /**
     * Subscribed to UserListChangedMessage while attached and unsubscribed on detach; it is built
     * with this panel.
     */
    private val eventListener: AwS609S0100000_13 =
        AwS609S0100000_13(this, 97)
    /**
     * Set from outside. It is passed to each new avatar manager and checked before stub cells are
     * added. On detach its VF2 is called with this panel. While it is null, stubs are always
     * added.
     */
    var dataChannel: DataChannel? = null
    private val emoteAdapter: EmoteAdapter3 = EmoteAdapter3()

    /**
     * Cleared and refilled on every updateUserLeagueInfo call, then assigned to
     * emoteAdapter.items.
     */
    private val listItems : ItemList3 = ItemList3()

    /**
     * Avatar managers for the current anchor's quick invite and another anchor's quick invite.
     * Each is null when there is no such invite, is replaced on every rebuild and is stopped on
     * detach.
     */
    private var selfAvatarManager: RandomLinkMicAvatarManager2? = null
    private var otherAvatarManager: RandomLinkMicAvatarManager2? = null

    /**
     * Passed to the self and the other avatar manager respectively; each is built with this panel.
     */
    val selfUserListener = AwS540S0100000_13(
        this,
        849
    )
    val otherUserListener = AwS540S0100000_13(
        this,
        855
    )

    init {
        ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(context),
            R.layout.h7o,
            this,
            true
        )
    }

    override fun onCancelInvite(user: MatchUser) {
        EventTracker19.trackCancel(
            "active_invite_withdraw",
            user.userId.toString(),
            "waitlist_cancel"
        )
        // Ids are filled only for a rival. A self-side apply manager sends its apply ids, any
        // other rival its own ids, and non-rivals send zeros. rivalIsCurrentUser only tags the log
        // line.
        val roomId: Long
        val userId: Long
        val channelId: Long
        var rivalIsCurrentUser = ""
        if (user.isRival()) {
            if (user.isSelfSide && user.isApplyManager) {
                roomId = user.applyRoomId
                userId = user.applyUserId
                channelId = user.applyChannelId
            } else {
                roomId = user.roomId
                userId = user.userId
                channelId = user.channelId
            }

            rivalIsCurrentUser = "rivalIsCurrentUser"
        } else {
            roomId = 0
            userId = 0
            channelId = 0
        }
        Logger26.info(
            "MultiCoHostManagePanelLayout",
            StringBuilderUtils.build(
                (StringBuilderUtils.newBuilder().
                append("onCancelInvite").append(", ").
                append(rivalIsCurrentUser).
                append(", roomId=").append(roomId).
                append(", userId=").append(userId).
                append(", channelId=").append(channelId))
            )
        )

        // A self-side apply manager withdraws its application, with first param 1 and cancelApply.
        // Everyone else withdraws an invitation, with first param 0 and cancelInvite. Each path
        // shows its toast before calling the service.
        if (user.isSelfSide && user.isApplyManager) {
            val cancelApplyReason = "cancelApply_manager"
            val param = JoinCancelParam(
                1, roomId, userId, channelId,
                null, cancelApplyReason, arrayListOf(cancelApplyReason), 48
            )

            ToastUtils.show(R.string.nk8)
            LiveInteractServices.getMultiHostService()
                .cancelApply(param, SilentCancelApplicationCallback())
        } else {
            val cancelInviteReason = "cancelInvite_manager"
            val param = JoinCancelParam(
                0, roomId, userId, channelId,
                null, cancelInviteReason, arrayListOf(cancelInviteReason), 48
            )

            ToastUtils.show(R.string.nk3)
            LiveInteractServices.getMultiHostService().cancelInvite(
                param,
                SilentCancelInvitationCallback(),
                CancelInviteSource
            )
        }
        // Rebuilds the grid at once, without waiting for the cancel callbacks.
        updateUserLeagueInfo("onCancelInvite")
    }

    /**
     * Reports the cancel with the quick co-host room id, then sends CANCEL_BUTTON_CLICKED with no
     * payload to the quick co-host service.
     */
    override fun onCancelButtonClick() {
        EventReporter22.reportWaitlistCancel(LiveInteractServices.getQuickCoHostService().getRoomId(), "waitinglist_cancel", "active_invite_withdraw")
        LiveInteractServices.getQuickCoHostService().handleAction(CoHostAction.CANCEL_BUTTON_CLICKED, null)
    }

    /**
     * true shows splitLineIntermediate and hides splitLineInit; false does the reverse.
     */
    fun setSplitLineVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils5.setVisibility(splitLineIntermediate, View.VISIBLE)
            ViewUtils5.setVisibility(splitLineInit, View.GONE)
        } else {
            ViewUtils5.setVisibility(splitLineIntermediate, View.GONE)
            ViewUtils5.setVisibility(splitLineInit, View.VISIBLE)
        }
    }

    /**
     * Builds in this order: applied users, then linked co-hosts sorted by LeagueUserComparator(4),
     * then up to two quick invites slotted in, then empty stubs. Last, it trims the list down to
     * the max count. source is only logged.
     */
    fun updateUserLeagueInfo(source: String) {
        listItems.clear()

        val applyUser: List<MatchUser> =
            LiveInteractServices.getMultiHostService().getAppliedUsers(true)
        val coHostList: List<MatchUser> =
            LiveInteractServices.getMultiHostService().getCoHostUserList()

        // Drops the owner and keeps co-host entries only.
        val linkedUserList = coHostList.filter { !it.isOwner() && it.isCoHost() }
        val sortedLinkedUserList = linkedUserList.sortedWith(LeagueUserComparator(4))

        listItems.addAll(applyUser)
        listItems.addAll(sortedLinkedUserList)

        Logger26.info(
            "MultiCoHostManagePanelLayout",
            StringBuilderUtils.build(
                (StringBuilderUtils.newBuilder().
                append("updateUserLeagueInfo, source = ").
                append(source).
                append(" coHostUserList size = ").
                append(LiveInteractServices.getMultiHostService().getCoHostUserList().size).
                append(", listItems = ").
                append(listItems))
            )
        )

        Logger26.info(
            "MultiCoHostManagePanelLayout",
            StringBuilderUtils.build(
                (StringBuilderUtils.newBuilder().
                    append("updateUserLeagueInfo virtual waiting user = ").
                    append(LiveInteractServices.getMultiHostService().getVirtualWaitingUsers()))
            )
        )

        val virtualWaitingUserList = LiveInteractServices.getMultiHostService().getVirtualWaitingUsers()
        // Keeps only invites whose countdown is still running. From these it picks the first one
        // sent by the current user and the first one sent by another nonzero sender.
        val quickInviteList = virtualWaitingUserList.filter { QuickInviteCountdown.remainingCountdown(it) > 0 }
        val thisAnchorQuickInvite = quickInviteList.filter { it.sendUserId == CohostUtils2.getCurrentUserId() }.getOrNull(0)
        val otherAnchorQuickInvite = quickInviteList.firstOrNull { it.sendUserId != 0L && it.sendUserId != CohostUtils2.getCurrentUserId() }
        Logger26.info(
            "MultiCoHostManagePanelLayout",
            "updateUserLeagueInfo, thisAnchorQuickInvite = $thisAnchorQuickInvite, otherAnchorQuickInvite = $otherAnchorQuickInvite"
        )
        listOf(thisAnchorQuickInvite, otherAnchorQuickInvite).forEach{
            // A missing invite is skipped; return@forEach ends only this iteration.
            it ?: return@forEach
            // Insert before the first pending user or later quick invite, else append
            val index = listItems.indexOfFirst { item ->
                when (item) {
                    is MatchUser -> {
                        // Example: now 1000 s, joinTimeMs 50000 gives 50, timeout 30, so cd is
                        // 1020. The invite goes before this user if the user is neither owner nor
                        // linked and 1020 is greater than the invite's sendTimestamp.
                        val cd =
                            NtpTime.nowSeconds() + (item.joinTimeMs / 1000) - MtCoHostInviteTimeOutSetting.getValue()
                        !item.isOwner() && !item.isLinked() && cd > it.sendTimestamp
                    }
                    is VirtualWaitingUser -> {
                        // An invite already in the list with a later send time also marks the
                        // slot. So an earlier-sent invite lands ahead of it, unless a matching
                        // MatchUser comes first.
                        item.sendTimestamp > it.sendTimestamp
                    }
                    else -> false
                }
            }
            // -1 means no entry qualified, so the invite is appended at the end.
            if (index != -1) {
                listItems.add(index, it)
            } else {
                listItems.add(it)
            }
        }
        Logger26.info("MultiCoHostManagePanelLayout", "updateUserLeagueInfo, all user list = $listItems")
        // connectionAvatar
        selfAvatarManager?.stop()
        val lastOtherManager = otherAvatarManager
        selfAvatarManager = if(thisAnchorQuickInvite != null) {
            RandomLinkMicAvatarManager2(
                null, null, true, null,
                selfUserListener, dataChannel, "MultiCoHostManagePanelLayout this_user}"
            ).apply {
                // The self manager starts with null; the other manager starts with the invite's
                // avatars.
                start(null)
            }
        } else {
            null
        }
        otherAvatarManager = if(otherAnchorQuickInvite != null) {
            RandomLinkMicAvatarManager2(
                null, null, false, null,
                otherUserListener, dataChannel, "MultiCoHostManagePanelLayout other user"
            ).apply {
                start(otherAnchorQuickInvite.avatars)
            }
        } else {
            null
        }
        lastOtherManager?.stop()

        // stub item
        val maxCount = CohostUtils2.getMaxLinkedCount()
        // Fills the row up to maxCount: for example, maxCount 6 with 4 entries adds 2
        // EmptyListItem cells. No stubs are added when dataChannel's cd0 check for
        // IsViewerLimitedStatusChannel returns true.
        val stubCount = maxCount - listItems.size
        if (dataChannel?.cd0(IsViewerLimitedStatusChannel::class.java) != true) {
            listItems.addAll(MathUtils.range(0, stubCount).map { EmptyListItem() })
        }

        // Each pass removes one entry until size is at most maxCount. It removes the last entry of
        // the first kind present, in this order: another anchor's quick invite, a non-rival
        // co-host, the own quick invite, a rival co-host, a linked non-owner, then the owner.
        // Example: maxCount 4, with 5 entries that include another anchor's invite, removes that
        // invite.
        while (true) {
            if (listItems.size <= maxCount) break

            // Indices to drop first, in priority order
            val candidates: List<Int> = listOf(
                listItems.indexOfLast { it is VirtualWaitingUser && it.sendUserId != CohostUtils2.getCurrentUserId() },
                listItems.indexOfLast { it is MatchUser && !it.isRival() && it.isCoHost()},
                listItems.indexOfLast { it is VirtualWaitingUser && it.sendUserId == CohostUtils2.getCurrentUserId() },
                listItems.indexOfLast { it is MatchUser && it.isRival() && it.isCoHost()},
                listItems.indexOfLast { it is MatchUser && it.isLinked() && !it.isOwner()},
                listItems.indexOfLast { it is MatchUser && it.isOwner()}
            )
            if (candidates.isEmpty()) {
                break
            }
            // firstOrNull picks the highest-priority kind present. When every index is -1, no
            // listed kind remains, so the loop stops even if the list is still over maxCount.
            val index = candidates.firstOrNull { it != -1 } ?: break
            listItems.removeAt(index)
        }
        Logger26.info("MultiCoHostManagePanelLayout", "updateUserLeagueInfo, listItems size = ${listItems.size}")
        listItems.forEachIndexed { index, any ->
            Logger26.info("MultiCoHostManagePanelLayout", StringBuilderUtils.build(
                (StringBuilderUtils.newBuilder().
                append("updateUserLeagueInfo, listItem:").
                append(index).
                append(" = ").
                append(any))
            ))
        }

        // notifyDataSetChanged redraws every cell; no per-item diff is used.
        emoteAdapter.items = listItems
        emoteAdapter.notifyDataSetChanged()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Span count equals the max linked count, so with default span sizes a full list of
        // maxCount cells fills one row.
        userListRecyclerView.layoutManager =
            GridLayoutManager(getContext(), CohostUtils2.getMaxLinkedCount())
        userListRecyclerView.adapter = emoteAdapter

        val itemAnimator = userListRecyclerView.itemAnimator
        // Change animations are turned off only when the animator is a SimpleListItemAnimator, to
        // keep the full refreshes from animating every changed cell.
        if (itemAnimator is SimpleListItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Adds 5 dp left spacing to each cell.
        userListRecyclerView.addItemDecoration(
            LeftSpacingDecoration(ResourceUtils4.dpToPx(5f).toInt())
        )

        // One binder for each type that updateUserLeagueInfo puts in listItems.
        // CoHostInviteViewBinder and WaitingUserAdapter are given this panel, and EmptyListItem
        // stubs use InviteListEmptyUserViewBinder.
        emoteAdapter.register(
            MatchUser::class.java,
            CoHostInviteViewBinder(this)
        )
        emoteAdapter.register(
            EmptyListItem::class.java, InviteListEmptyUserViewBinder()
        )
        emoteAdapter.register(
            VirtualWaitingUser::class.java, WaitingUserAdapter(this)
        )

        // The listener is registered before the first build and before loadUserList, so a change
        // message caused by that load reaches eventListener.
        LiveInteractServices.getMultiHostService().registerListener(
            UserListChangedMessage::class.java,
            eventListener
        )

        updateUserLeagueInfo("onAttachedToWindow")
        LiveInteractServices.getMultiHostService().loadUserList(null)
    }

    /**
     * Undoes onAttachedToWindow. It unsubscribes eventListener, calls VF2 on dataChannel with this
     * panel, then stops and clears both avatar managers so none stay running after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        LiveInteractServices.getMultiHostService().unregisterListener(
            UserListChangedMessage::class.java,
            eventListener
        )

        dataChannel?.let {
            it.VF2(this)
        }

        selfAvatarManager?.stop()
        selfAvatarManager = null

        otherAvatarManager?.stop()
        otherAvatarManager = null
    }
}
