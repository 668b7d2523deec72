/*
 * Decides when to offer a follow sheet listing the other users of a multi-guest link session, and
 * opens it. Gift, like and share events on the data channel, plus handleTriggerResult, all call
 * showFollowPanel. It builds candidates from the link session, the follow-status cache and the
 * link player data, checks a frequency quota, then runs a FollowDialogTask at once or parks it in
 * pendingShow until every tracked panel reports hidden. initOnLinkMic starts the status cache, the
 * frequency fetch and all observers, so it must run before any panel can appear; dispose tears
 * that state down again. showFollowSheet is the step that publishes the list and opens
 * FollowSheetFragment.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.PollVisibleChannel
import com.bytedance.android.live.ShareSuccessEvent
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.FastGiftVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel
import com.bytedance.android.live.gift.SendUpdateToUserEvent
import com.bytedance.android.live.gift.SendUpdateToUserEventForFastGift
import com.bytedance.android.live.liveinteract.match.business.event.MvpDialogVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetInfoChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetIsShowingChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.IFrequencyControlApi
import com.bytedance.android.live.room.UserProfileShowingChannel
import com.bytedance.android.live.wallet.model.ReChargeDialogOnShow
import com.bytedance.android.livesdk.comp.api.subscription.event.SubscribeViewOnShowChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibility
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SparkOpenChannel
import com.bytedance.android.livesdk.dataChannel.SubscribeWebOnShow
import com.bytedance.android.livesdk.like.SendLikeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiguestFollowGuideStrategySetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowPanelSetting
import com.bytedance.android.livesdk.rank.api.OnlineAudienceRankListDialogVisibilityChannel
import com.bytedance.android.livesdk.rank.api.RankListDialogVisibilityChannel
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.event.LiveExploreDrawerShowChannel
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.Channel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.datachannel.GlobalChannel

class FollowPopUpPanelController(val dataChannel: DataChannel?, val useNewLinkData: Boolean) : GuideTriggerSource {

    /**
     * Set on the first frequency fetch and never reset, so getFrequencyControlData is requested at
     * most once per controller, even across dispose and a later initOnLinkMic.
     */
    var frequencyRequested = false
    /**
     * True between initOnLinkMic and dispose; initialize checks it so it does not start the
     * link-mic setup twice.
     */
    var onLinkMic = false
    var initialized = false
    /**
     * Id returned by FragmentNavigator.show; it is used to dismiss the previous sheet before a new
     * one opens and again in dispose.
     */
    var dialogId: Long? = null
    var userDisposable: SubscriptionHandle? = null
    var followDisposable: SubscriptionHandle? = null
    var listener: FollowDialogListener? = null
    /**
     * At most one deferred task; while it is non-null showFollowPanel shows nothing new, so parked
     * requests are dropped rather than queued.
     */
    var pendingShow: Runnable? = null

    val anchorUserHolder: Lazy<AnchorUserManagerHolder?> = lazy { AnchorUserManagerHolder.getInstance() }
    val guestUserHolder: Lazy<GuestUserManagerHolder?> = lazy { GuestUserManagerHolder.getInstance() }
    val compositeDisposable = DisposableBag()

    /**
     * Starts equal to the quota. While the frequency check applies, the check in showFollowPanel
     * therefore fails until the fetch in initOnLinkMic replaces it with a smaller periodPush. For
     * example, quota 3 gives count 3, which is blocked until a periodPush of 1 arrives.
     */
    var frequencyCount: Long = MultiGuestFollowPanelSetting.value.frequencyQuota

    /**
     * Created lazily on first use of getStateHolder; initOnLinkMic fills it and dispose clears its
     * caches but keeps the instance.
     */
    val stateHolder: Lazy<GuestCache> = lazy { GuestCache() }
    val getStateHolder: GuestCache get() = stateHolder.value

    /**
     * Registered as a link listener in initialize, only on its first call.
     */
    val userObserver = LinkMicListenerAdapter(this)

    /**
     * Latest visibility per room-scoped panel channel. It is seeded in initOnLinkMic (null counts
     * as hidden) and then kept current by observers; any true value blocks the sheet.
     */
    val channelVisibility: MutableMap<Class<out Channel<Boolean>>, Boolean> =
        mutableMapOf()

    /**
     * Same as channelVisibility, but for the channels read from DataChannelGlobal.
     */
    val globalChannelVisibility: MutableMap<Class<out GlobalChannel<Boolean>>, Boolean> =
        mutableMapOf()

    val channelClasses: List<Class<out Channel<Boolean>>> = listOf(
        FrameL2SlotVisibilityChannel::class.java,
        FrameL3SlotVisibilityChannel::class.java,
        LiveExploreDrawerShowChannel::class.java,
        UserProfileShowingChannel::class.java,
        GiftDialogVisibilityChannel::class.java,
        KeyboardStatusChannel::class.java,
        RankListDialogVisibilityChannel::class.java,
        OnlineAudienceRankListDialogVisibilityChannel::class.java,
        FastGiftVisibleChannel::class.java,
        MultiGuestVisibleChannel::class.java,
        PollVisibleChannel::class.java,
        ToolBarShareVisibleChannel::class.java,
        MvpDialogVisibleChannel::class.java,
        ReChargeDialogOnShow::class.java,
        SubscribeWebOnShow::class.java,
        GiftGuideWidgetVisibilityChannel::class.java,
        LiveCenterVisibility::class.java
    )

    val globalChannelClasses: List<Class<out GlobalChannel<Boolean>>> = listOf(
        SubscribeViewOnShowChannel::class.java,
        SparkOpenChannel::class.java
    )

    /**
     * The one business name this source answers to once initialize has registered it with
     * GuideClientAiManager.
     */
    override fun getBusinessNames(): List<String> {
        return listOf("live_social_follow_guide")
    }

    override fun handleTriggerResult(
        businessName: String?,
        triggerResult: TriggerResult?
    ) {
        // businessName is not checked here; every trigger result is forwarded as a client-AI
        // request with no excluded users, and the same eligibility, frequency and visibility gates
        // still apply.
        showFollowPanel(
            ta = DialogHost.FOLLOW_GUIDE_NORMAL,
            tf = FollowReason.CLIENT_AI,
            sourceType = 6,
            excludeGiftUsers = emptyList(),
            excludeLikeUsers = emptyList(),
            triggerResult = triggerResult
        )
        Logger.i(
            "handleTriggerResult",
            "businessName = $businessName, triggerResult = $triggerResult"
        )
    }

    /**
     * Can be called repeatedly: the link-mic check and listener registration run only until
     * initialized is set, while register runs on every call.
     */
    fun initialize() {
        if (!initialized) {
            if (AudioStateHelper.isSelfAnchor()) {
                // When the current user is the anchor, only link users whose roomId matches the
                // current room count toward the two-user minimum.
                val guestList = ServiceLocator.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()
                    ?.filter { user -> user.roomId == LinkRoomInfo.currentRoomId() }
                // A null session or list counts as zero users, so at least two counted users are
                // needed to start link-mic tracking.
                if ((guestList?.size ?: 0) >= 2 && !onLinkMic) {
                    initOnLinkMic()
                }
            } else {
                // For non-anchors every link user in the session is counted, with no room filter.
                val guestList = ServiceLocator.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()
                if ((guestList?.size ?: 0) >= 2 && !onLinkMic) {
                    initOnLinkMic()
                }
            }
            ServiceLocator.getMultiGuestV3Service().addLinkListener(userObserver)
        }

        GuideClientAiManager.register(this@FollowPopUpPanelController)
        initialized = true
    }

    /**
     * Returns true when any tracked panel channel last reported true, or when ForegroundMonitor
     * reports the screen covered. With both maps empty and nothing covering the screen, the result
     * is false.
     */
    fun isAnyChannelVisible(): Boolean {
        var res = false

        channelVisibility.forEach { (_, v) -> if (v) res = true }
        globalChannelVisibility.forEach { (_, v) -> if (v) res = true }

        return if (ForegroundMonitor.isCovered()) {
            true
        } else {
            res
        }
    }

    fun showFollowSheet(
        list: List<FollowCandidateInfo>, ta: DialogHost,
        tf: FollowReason, showFollowTextDesc: String?,
        defaultTextKey: String?
    ) {
        // The candidate list and settings are put on FollowSheetInfoChannel before the fragment is
        // shown; null texts become empty strings.
        dataChannel?.let { ch ->
            ch.put(
                FollowSheetInfoChannel::class.java,
                FollowSheetInfo(
                    list, compositeDisposable, ta, tf,
                    showFollowTextDesc ?: "", defaultTextKey ?: ""
                )
            )
        }

        dataChannel?.let {
            // Without a FragmentManager from DialogHostFragment nothing happens: no count is
            // added, no server update is sent and no sheet opens.
            val fm = it.get(DialogHostFragment::class.java) as FragmentManager?
            if (fm != null) {
                // 尝试展示弹窗时，曝光次数 +1
                frequencyCount += 1

                // The server-side count is updated only when the guide strategy setting is off;
                // the room id falls back to 0 when RoomKey is absent.
                if (!LinkmicMultiguestFollowGuideStrategySetting.enable()) {
                    Logger.d("FollowPopUpPanelController", "updateFrequencyData")
                    val updateRequest = ApiServiceFactory.getInstance()
                        .create(IFrequencyControlApi::class.java)
                        .updateFrequencyControlData(
                            DataChannelGlobal.instance.get(RoomKey::class.java)?.id ?: 0L,
                            UserService.getInstance().user().getCurrentUserId(),
                            "following_pop_up_wd"
                        )
                        .subscribeOn(IoScheduler.get())
                        .observeOn(IoScheduler.get())
                        .doOnSuccess {}
                        .doOnError {}
                    // The subscription is kept in compositeDisposable, which dispose does not
                    // clear.
                    val disposable = SingleWrapper(updateRequest).toStream().subscribe()
                    compositeDisposable.add(disposable)
                }

                // Any sheet this controller opened earlier is dismissed first, so at most one of
                // its sheets is tracked at a time.
                dialogId?.let { us -> FragmentNavigator.dismiss(us) }
                val options = SheetOptions()
                options.setup(0, null)
                // Sheet corners are 12 dp, converted to pixels.
                options.cornerRadius = ResourceUtils.dp2px(12F).toInt()
                dialogId =
                    FragmentNavigator.show(fm, FollowSheetFragment::class.java, "interact_follow", options, null)
            }
        }
    }

    /**
     * 展示关注弹窗
     * show the follow dialog
     * @param ta 上层调用方
     * @param tf 关注原因
     * the reason
     * @param sourceType 关注的来源
     * source type of the follow
     * @param excludeGiftUsers 这些用户标记为送礼
     * users marked as SEND_GIFT
     * @param excludeLikeUsers 这些用户标记为点赞
     * users marked as SEND_LIKE
     */
    fun showFollowPanel(
        ta: DialogHost,
        tf: FollowReason,
        sourceType: Int,
        excludeGiftUsers: List<Long>,
        excludeLikeUsers: List<Long>,
        triggerResult: TriggerResult?
    ) {
        // Collects candidates; the map below is used only for its side effect of adding to this
        // list.
        val finalFollowList = ArrayList<FollowCandidateInfo>()
        ServiceLocator.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()?.filter {
            // The current user is never offered to themselves.
            if (it.userId == UserService.getInstance().user().getCurrentUserId()) {
                return@filter false
            }
            return@filter true
        }?.map { user ->
            val userId = user.userId
            if (userId != null) {
                // A missing link time is stored as 0.
                val linkedTimeNano = user.linkedTimeNano ?: 0L
                // Users without a cached follow status are skipped; the cache is filled by
                // requestFollowStatus in initOnLinkMic, so users whose status has not arrived yet
                // are left out.
                getStateHolder.getFollowStatus(userId)?.let { status ->
                    if (useNewLinkData) {
                        // useNewLinkData picks which holder supplies the user object; a user
                        // missing from that holder's player list is skipped.
                        anchorUserHolder.value?.getLinkData()?.getPlayers()
                            ?.firstOrNull { guestData -> userId == guestData.mUser.id }
                            ?.mUser?.let { userData ->
                                if (isEligibleStatus(status)) {
                                    // Order decides ties: a user in both exclude lists becomes
                                    // SEND_GIFT, and HOST applies only when neither list contains
                                    // the user.
                                    val role = when {
                                        excludeGiftUsers.contains(userId) -> RoleInFollowPanel.SEND_GIFT
                                        excludeLikeUsers.contains(userId) -> RoleInFollowPanel.SEND_LIKE
                                        // HOST is taken from the room on the local data channel,
                                        // while isAnchor below reads the global RoomKey, so the
                                        // two can differ.
                                        dataChannel?.get(RoomChannel::class.java)?.ownerUserId == userId -> RoleInFollowPanel.HOST
                                        else -> RoleInFollowPanel.GUEST
                                    }
                                    val isAnchor =
                                        DataChannelGlobal.instance.get(RoomKey::class.java)?.ownerUserId == userId
                                    finalFollowList.add(
                                        FollowCandidateInfo(
                                            role = role,
                                            user = userData,
                                            status = status,
                                            isAnchor = isAnchor,
                                            linkedTimeNano = linkedTimeNano
                                        )
                                    )
                                }
                            }
                    } else {
                        guestUserHolder.value?.getLinkData()?.getPlayers()
                            ?.firstOrNull { guestData -> userId == guestData.user?.id }
                            ?.user?.let { userData ->
                                if (isEligibleStatus(status)) {
                                    // Same role precedence as the branch above.
                                    val role = when {
                                        excludeGiftUsers.contains(userId) -> RoleInFollowPanel.SEND_GIFT
                                        excludeLikeUsers.contains(userId) -> RoleInFollowPanel.SEND_LIKE
                                        dataChannel?.get(RoomChannel::class.java)?.ownerUserId == userId -> RoleInFollowPanel.HOST
                                        else -> RoleInFollowPanel.GUEST
                                    }
                                    val isAnchor =
                                        DataChannelGlobal.instance.get(RoomKey::class.java)?.ownerUserId == userId
                                    finalFollowList.add(
                                        FollowCandidateInfo(
                                            role = role,
                                            user = userData,
                                            status = status,
                                            isAnchor = isAnchor,
                                            linkedTimeNano = linkedTimeNano
                                        )
                                    )
                                }
                            }
                    }
                }
            }
        }

        // 频次控制
        val isFrequencyValid =
            if (MultiGuestFollowPanelSetting.value.enabledFrequencyCheck
                && LinkmicMultiguestFollowGuideStrategySetting.enable().not()
                && frequencyCount >= MultiGuestFollowPanelSetting.value.frequencyQuota
            ) false else true

        // At least two eligible candidates are needed, and only when nothing is already parked.
        if (finalFollowList.size >= 2 && isFrequencyValid && pendingShow == null) {
            // Only an explicit false passes; if the showing channel has no value yet, nothing is
            // shown or parked.
            if (dataChannel?.get(FollowSheetIsShowingChannel::class.java) == false) {
                Logger.d("FollowPopUpPanelController", "showFollowDialog")
                FollowDialogTask(
                    this,
                    finalFollowList,
                    ta,
                    tf,
                    sourceType,
                    triggerResult
                ).let {
                    // In the background the task is parked; here it is not run later by the
                    // observers below unless a panel channel changes once no panel is visible.
                    if (!HostServices.getService(IHostAppContext::class.java).isAppForeground()) {
                        pendingShow = it
                    } else {
                        // In the foreground it runs at once unless another panel is visible, in
                        // which case it waits in pendingShow.
                        if (!isAnyChannelVisible()) {
                            it.run()
                        } else {
                            pendingShow = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up everything showFollowPanel relies on: follow statuses for current link users, link
     * and user-change listeners, the frequency count, event observers and panel visibility
     * tracking.
     */
    fun initOnLinkMic() {
        Logger.d("FollowPopUpPanelController", "initWhenOnLinkMic")
        onLinkMic = true
        val cache = getStateHolder
        // Users with a null id get no status request and so can never become candidates.
        ServiceLocator.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()?.forEach { user ->
            user.userId?.let { cache.requestFollowStatus(it) }
        }
        // Later link changes reach the cache through its own listener; dispose removes it.
        ServiceLocator.getMultiGuestV3Service().addLinkListener(cache.linkListener)

        val userChanges = UserService.getInstance().user().currentUserChanges()
            .observeOn(MainScheduler.get())
            .doOnNext {
                cache.onUserChanged(it)
            }

        // The subscription is stored in the cache's disposables, which dispose clears.
        SubscribeHelper.subscribeInto(ObservableWrapper(userChanges).toStream(), cache.disposables)

        // 频次控制
        if (!LinkmicMultiguestFollowGuideStrategySetting.enable()) {
            if (!frequencyRequested) {
                frequencyRequested = true
                val frequencyRequest = ApiServiceFactory.getInstance()
                    .create(IFrequencyControlApi::class.java)
                    .getFrequencyControlData(
                        DataChannelGlobal.instance.get(RoomKey::class.java)?.id
                            ?: 0L,
                        UserService.getInstance().user().getCurrentUserId(),
                        "following_pop_up_wd"
                    )
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .doOnSuccess { result ->
                        frequencyCount = result.periodPush ?: frequencyCount
                    }
                    .doOnError {}

                SubscribeHelper.subscribeInto(SingleWrapper(frequencyRequest).toStream(), compositeDisposable)
            }
        }

        // 用户信息变化时刷新关注状态
        userDisposable?.dispose()
        // Any earlier user subscription is disposed first, so repeated calls keep only one in
        // userDisposable.
        userDisposable = ObservableWrapper(
            UserService.getInstance().user().currentUserChanges()
                .observeOn(MainScheduler.get())
                .doOnNext { user ->
                    getStateHolder.onUserChanged(user)
                }
        ).toStream().subscribe() as SubscriptionHandle

        // All observers here use this controller as owner, which is what lets dispose remove them
        // with a single removeObserver call.
        dataChannel?.observe(
            SendUpdateToUserEvent::class.java,
            this@FollowPopUpPanelController,
            {
                // The event's userId list marks those users SEND_GIFT in the candidate roles.
                showFollowPanel(
                    ta = DialogHost.FOLLOW_GUIDE_AFTER_GIFT,
                    tf = FollowReason.QUICK_GIFT,
                    sourceType = 1,
                    excludeGiftUsers = it.userId,
                    excludeLikeUsers = emptyList(),
                    triggerResult = null
                )
            }
        )

        dataChannel?.observe(
            SendUpdateToUserEventForFastGift::class.java,
            this@FollowPopUpPanelController,
            {
                // Fast gifts lead to the same request as gifts but exclude no users.
                showFollowPanel(
                    ta = DialogHost.FOLLOW_GUIDE_AFTER_GIFT,
                    tf = FollowReason.QUICK_GIFT,
                    sourceType = 1,
                    excludeGiftUsers = emptyList(),
                    excludeLikeUsers = emptyList(),
                    triggerResult = null
                )
            }
        )

        dataChannel?.observe(
            SendLikeEvent::class.java,
            this@FollowPopUpPanelController,
            {
                showFollowPanel(
                    ta = DialogHost.FOLLOW_GUIDE_AFTER_LIKE,
                    tf = FollowReason.QUICK_LIKE,
                    sourceType = 1,
                    excludeGiftUsers = emptyList(),
                    excludeLikeUsers = emptyList(),
                    triggerResult = null
                )
            }
        )

        dataChannel?.observe(
            ShareSuccessEvent::class.java,
            this@FollowPopUpPanelController,
            {
                showFollowPanel(
                    ta = DialogHost.FOLLOW_GUIDE_AFTER_SHARE,
                    tf = FollowReason.QUICK_SHARE,
                    sourceType = 1,
                    excludeGiftUsers = emptyList(),
                    excludeLikeUsers = emptyList(),
                    triggerResult = null
                )
            }
        )

        // 当前所有互动弹窗的状态，任一弹窗显示后，就不能出另一个弹窗了
        channelClasses.forEach { clazz ->
            channelVisibility[clazz] = dataChannel?.get(clazz) == true
        }
        // Global channels are seeded the same way, from DataChannelGlobal.
        globalChannelClasses.forEach { clazz ->
            globalChannelVisibility[clazz] = DataChannelGlobal.instance.get(clazz) == true
        }
        channelClasses.forEach { clazz ->
            dataChannel?.observe(clazz, this@FollowPopUpPanelController, { visible ->
                channelVisibility[clazz] = visible
                // Each visibility change re-checks all panels; the parked task runs only when none
                // is visible and the screen is not covered.
                if (!isAnyChannelVisible()) {
                    // 先置 null 再执行，避免 run 中再次触发同一个任务
                    val lastPendingTask = pendingShow
                    if (lastPendingTask != null) {
                        pendingShow = null
                        lastPendingTask.run()
                    }
                }
            })
        }
        globalChannelClasses.forEach { clazz ->
            DataChannelGlobal.instance.observe(clazz, this@FollowPopUpPanelController, { visible ->
                globalChannelVisibility[clazz] = visible
                if (!isAnyChannelVisible()) {
                    // Same deferred-run logic as the room-channel observer.
                    val lastPendingTask = pendingShow
                    if (lastPendingTask != null) {
                        pendingShow = null
                        lastPendingTask.run()
                    }
                }
            })
        }

        // The listener is kept so that dispose can remove it from ForegroundMonitor.
        FollowDialogListener(this@FollowPopUpPanelController).also {
            listener = it
            ForegroundMonitor.listeners.add(it)
        }
    }

    /**
     * Reverses initOnLinkMic: the cache is emptied, subscriptions and observers are dropped, the
     * open sheet is dismissed and any parked task is discarded. initOnLinkMic can then run again.
     */
    fun dispose() {
        Logger.d("FollowPopUpPanelController", "disposeWhenOffLinkmic")
        onLinkMic = false
        val cache = getStateHolder
        cache.statusCache.clear()
        cache.pendingRequests.clear()
        cache.disposables.clear()
        ServiceLocator.getMultiGuestV3Service().removeLinkListener(cache.linkListener)
        userDisposable?.dispose()
        followDisposable?.dispose()
        // Removes every observer registered with this controller as owner, including the event and
        // visibility observers.
        dataChannel?.removeObserver(this@FollowPopUpPanelController)
        DataChannelGlobal.instance.removeObserver(this@FollowPopUpPanelController)
        listener?.let { ForegroundMonitor.listeners.remove(it) }
        dialogId?.let { us -> FragmentNavigator.dismiss(us) }
        pendingShow = null
    }

    companion object {
        @JvmStatic
        fun isEligibleStatus(status: Long?): Boolean {
            // Only status values 0 and 3 qualify; null and any other value exclude the user.
            return status != null && (status == 0L || status == 3L)
        }
    }

}
