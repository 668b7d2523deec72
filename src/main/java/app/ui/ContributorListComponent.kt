/*
 * Shows the battle MVP contributor list, built on first use from the widget's content view.
 * Building it links eight battle data channels to handlers through a card observer binder and
 * records that binder in an observer view manager. showModel reads the current left and right
 * lists, sets visibility, and during PUNISH_START checks whether the room owner's team ranks first
 * before showing the MVP. onLoad must supply the widget before the view can be built, and onUnload
 * detaches every binder and drops the holder so the next call rebuilds the view.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.UserWannaSendMessageEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusContainerChangeEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpContainerViewShowEventForReductionPhase2
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpRightListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13

class ContributorListComponent : AfterAnimEndShowMatchComponent() {

    /**
     * Non-null once the view has been built and wired; getContributorView reuses it instead of
     * building again.
     */
    @JvmField
    var mvpObserverViewHolder: MvpObserverViewHolder? = null
    /**
     * Taken from the widget in onLoad; every read of it is null-tolerant.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Set in onLoad; while it is null, getContributorView returns null without building anything.
     */
    @JvmField
    var widget: MatchBaseWidget? = null

    /**
     * Closed and set to null in dismiss.
     */
    @JvmField
    var sparkContext: SparkContext? = null

    /**
     * Created together with the holder; its binder set is what onUnload walks to detach channel
     * observers.
     */
    @JvmField
    var observerViewManager: ObserverViewManager? = null

    override fun reset() {
    }

    /**
     * Reapplies the container's layout style, but only once the view has been built.
     */
    fun onMvpAnimationEnd() {
        Logger.d("contributorListComponent", "onMvpAnimationEnd")
        mvpObserverViewHolder?.let {
            (it.binder?.target as BattleMvpContainer).applyLayoutStyle()
        }
    }

    /**
     * Builds the contributor view lazily and returns the holder's view, or null when there is no
     * widget or content view yet.
     */
    fun getContributorView(): View? {
        val observerViewHolder = mvpObserverViewHolder
        if (observerViewHolder == null) {
            val widget = this.widget ?: return null
            val view = widget.contentView
            // Returns before anything is cached, so a later call tries again once the content view
            // exists.
            if (view == null) {
                Logger.w("contributorListComponent", "getContentView: contentView is null, skip initializing observer view manager")
                return null
            }
            val targetViewIdMap = ObserverViewManager(view, dataChannel)
            observerViewManager = targetViewIdMap
            val cardViewHolder = MvpObserverViewHolder()
            val root = targetViewIdMap.root
            if (root != null) {
                val findViewById = root.findViewById<View>(R.id.lvf)
                // The builder is attached to the widget as lifecycle owner and initializer, and
                // each observe call adds one channel-to-handler pair, eight in total.
                val cardObserverBuilder = CardObserverBuilder<Any>(targetViewIdMap.parent, findViewById, targetViewIdMap)
                cardObserverBuilder.initializer = LifecycleViewInitializer(widget)
                cardObserverBuilder.lifecycleOwner = widget
                val observe = cardObserverBuilder.observe(BattleMvpLeftListChannel::class.java, MvpLeftListHandler).observe(BattleMvpRightListChannel::class.java, MvpRightListHandler).observe(BattleIsCurrentWinChannel::class.java, MvpIsCurrentWinHandler2).observe(BattleBonusContainerChangeEvent::class.java, BattleViewVisibilityHandler).observe(BattleTop2CardEffectChannel::class.java, MvpLeftTop2CardEffectHandler).observe(BattleTop3CardEffectChannel::class.java, MvpLeftThirdTop3CardEffectHandler).observe(BattleTop2DebuffChannel::class.java, MvpLeftTop2DebuffHandler).observe(BattleTop3DebuffChannel::class.java, MvpLeftThirdDebuffHandler)
                val binder = CardObserverBinder(observe.channel, observe.targetView, observe.parent)
                // Registering the binder in the manager's set is what lets onUnload remove its
                // channel observer later.
                observe.manager.mSet?.add(binder)
                cardViewHolder.binder = binder
                Logger.d("BattleMvpListObserverView", "BattleMvpListNewObserverView start, view = ${cardViewHolder.binder?.target}")
                (cardViewHolder.binder?.target as BattleMvpContainer).resetSeats()
                val onClickCallback = AwS372S0200000_13(this@ContributorListComponent, widget, 106)
                (cardViewHolder.binder?.target as BattleMvpContainer).clickCallback = onClickCallback
                this.mvpObserverViewHolder = cardViewHolder
                if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
                    mvpObserverViewHolder?.view()?.tag = "biz_contributor"
                }
            } else {
                // A missing root throws here, unlike a missing content view, which only returns
                // null.
                throw IllegalStateException("Unable to find view by id due to null root view.")
            }
        }
        return mvpObserverViewHolder?.view()
    }

    /**
     * Hides and resets the container and sets its view to GONE, but keeps the holder so a later
     * showModel reuses the same view; the spark host is closed and its context dropped.
     */
    override fun dismiss() {
        mvpObserverViewHolder?.let {
            (it.binder?.target as BattleMvpContainer).hide()
        }
        mvpObserverViewHolder?.view()?.let { ViewUtils.updateVisibility(8, it) }
        mvpObserverViewHolder?.let { (it.binder?.target as BattleMvpContainer).reset() }
        sparkContext?.sparkHost?.close()
        sparkContext = null
    }

    override fun onUnload() {
        super.onUnload()
        // Removes this component's observers from the data channel before the card binders are
        // torn down.
        dataChannel?.removeObserver(this)
        // Each binder's channel observer is removed and its observer list emptied. The set is then
        // cleared and the holder dropped, so a later load rebuilds and rebinds the view.
        observerViewManager?.let { manager ->
            manager.mSet?.let { set ->
                for (cardObserverBinder in set) {
                    cardObserverBinder.channel.removeObserver(cardObserverBinder)
                    cardObserverBinder.observers.clear()
                }
                set.clear()
            }
        }
        mvpObserverViewHolder = null
        observerViewManager = null
    }

    /**
     * Makes sure the view exists, pushes the current channel values into it, then applies
     * visibility and any punish-phase MVP state.
     */
    override fun showModel(
        battleAnchorInfo2: BattleAnchorInfo2
    ) {
        val sb = StringBuilder()
        sb.append("contributionList#show, ")
        // Logs true when the data channel is missing.
        sb.append(dataChannel == null)
        sb.append(", model = ")
        sb.append(battleAnchorInfo2)
        Logger.d("contributorListComponent", sb.toString())
        // Called only for its building side effect; each block below checks the holder again
        // because building can return without one.
        getContributorView()
        if (mvpObserverViewHolder != null) {
            // The left list is read straight from the channel and may be null when the channel has
            // no value or is missing.
            val leftList = dataChannel?.get(BattleMvpLeftListChannel::class.java) as List<TopUserModel>?
            (mvpObserverViewHolder?.binder?.target as BattleMvpContainer).onLeftArmiesChanged(leftList)
        }
        if (mvpObserverViewHolder != null) {
            val rightList = dataChannel?.get(BattleMvpRightListChannel::class.java) as List<TopUserModel>?
            (mvpObserverViewHolder?.binder?.target as BattleMvpContainer).bindArmies(rightList, false)
        }
        if (mvpObserverViewHolder != null) {
            (mvpObserverViewHolder?.binder?.target as BattleMvpContainer).adjustParentHeight(LayoutModeConfig.isTeamMatch(), isNotAnchor(dataChannel), dataChannel)
        }
        // The view becomes visible (0) when isOK is true and gone (8) otherwise.
        val isOK = isNotFalse(dataChannel?.get(BattleMvpContainerViewShowEventForReductionPhase2::class.java) as Boolean?)
        getContributorView()?.let { ViewUtils.updateVisibility(if (isOK) 0 else 8, it) }
        // The MVP check runs only while the raw match state is PUNISH_START.
        if (LiveInteractServices.getMatchService().getMatchStateRaw(false) == BattleState.PUNISH_START) {
            val room = dataChannel?.get(RoomChannel::class.java) as Room?
            val value = room?.owner?.id
            val battleInfo = LiveInteractServices.getMatchService().getBattleInfo(false)
            // True when some team contains the room owner and has rank 0; for example, with owner
            // id 7 and a rank-0 team {5, 7}, it becomes true, while a null owner id matches
            // nobody.
            var ownerIsMVP = false
            if (battleInfo != null) {
                (battleInfo.getTeamMembersLive()?.value as List<MatchScoreItem>?)?.let { members ->
                    for (item in members) {
                        item.members?.let { membersInTeam ->
                            var ownerInTeam = false
                            for (member in membersInTeam) {
                                if (value != null && member.userId == value) {
                                    ownerInTeam = true
                                }
                            }
                            if (ownerInTeam && item.rank == 0) {
                                ownerIsMVP = true
                            }
                        }
                    }
                }
            }
            // Multi-host matches show the MVP state even when the owner's team did not rank first,
            // passing false in that case.
            if (ownerIsMVP || LayoutModeConfig.isMultiHostMatch()) {
                this.mvpObserverViewHolder?.let {
                    Logger.d("BattleMvpListObserverView", "showMvp, isLeftWin = $ownerIsMVP")
                    (it.binder?.target as BattleMvpContainer).showMvp(ownerIsMVP)
                }
            }
            // Only logged and not used for any decision.
            val is1VNMatch = LiveInteractServices.getMatchService().getMatchType() == MatchType.MATCH_TYPE_1VN
            Logger.d("contributorListComponent", "selfTeamWin = $ownerIsMVP, is1VNMatch = $is1VNMatch")
        }
    }

    /**
     * Stores the widget and its data channel before anything else, because getContributorView
     * depends on both.
     */
    override fun onLoad(
        widget: MatchBaseWidget
    ) {
        super.onLoad(widget)
        this.widget = widget
        dataChannel = widget.dataChannel
        Logger.d("contributorListComponent", "contributorList onLoad")
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            getContributorView()?.tag = "biz_contributor"
        }
        // Both observers are tied to the widget as lifecycle owner and dispatch to callbacks bound
        // to this component.
        dataChannel?.let { ch ->
            ch.observe(widget, BattleMvpContainerViewShowEventForReductionPhase2::class.java, AwS575S0100000_13(this@ContributorListComponent, 778))
            ch.observe(widget, UserWannaSendMessageEvent::class.java, AwS575S0100000_13(this@ContributorListComponent, 779))
        }
    }
}
