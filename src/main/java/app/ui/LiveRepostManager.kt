/*
 * Shows a repost guide bubble during live like animations and starts reposts. Outside code sets
 * repostPending, room, toolbar and dataChannel. On each animation update, tryShowBubble consumes
 * the pending flag. It then drops the bubble for landscape, an open top-live skylight, or a
 * multitab index other than 0. Otherwise the strategy action type decides between showing at once
 * and showing after a server strategy check. recordBubbleShow keeps show counters in a Keva
 * repository.
 */
package app.ui

import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.MultiTabCurrentIndex
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostStrategyV2Config
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostShare
import com.bytedance.android.strategy.StrategyApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.room.StrategyData
import Y.RepostConsumer
import Y.TooltipClickAction

/**
 * 直播转发引导气泡管理：在点赞动画回调时按转发策略检查并展示引导气泡，也负责发起转发。
 */
class LiveRepostManager : LikeResultListener {

    // ── 数据 ────────────────────────────────────────────────────────────────────
    var room: Room? = null
    /**
     * One-shot gate, cleared as soon as tryShowBubble passes it, so every check that follows gets
     * a single attempt per set.
     */
    var repostPending = false
    var bubbleVisible = false

    var toolbar: ToolbarView? = null
    /**
     * When null, the replace-share-button types skip the strategy check. When set, it runs once
     * the bubble's layout callback fires, if the bubble was built with resetThumbIconOnInvisible.
     */
    var fallbackAction: (() -> Unit)? = null

    var dataChannel: DataChannel? = null
    var lastShowTime: Long = -1L

    /**
     * Holds the strategy-check subscriptions started by checkStrategy.
     */
    val disposables = DisposableBag()

    val pendingLazy = lazy { BoolStore() }

    val kevaLazy = lazy { Keva2.getRepo("live_n36") }

    /**
     * Read once on first use; supplies the bubble show duration.
     */
    val repostConfigLazy = lazy { LiveRepostStrategyV2Config.isAbCloseExpermientValue.isRePostPayOnlineStrategyV2() }

    fun keva(): Keva = kevaLazy.value

    override fun onResult(str: String?) {}

    override fun onLikeHelperReady(likeHelper: LikeHelper, pendingLike: Int) {

    }

    override fun onLikeAnimationUpdate(
        likeBarrageController: BarrageController,
        progress: Int,
        pendingLike: Int,
        outerRatio: Float,
        innerRatio: Float,
        radius: Float,
        dx: Float
    ) {
        // Runs on every animation frame, but only the first frame after repostPending is set gets
        // past tryShowBubble's gate.
        toolbar?.let {
             tryShowBubble(it, dataChannel)
        }
    }

    override  fun getLikeSource(): String = "repost"

    fun repostOrShowGuide() {
        // doRepost is skipped only when a GuideFragmentKey value exists and the share dialog
        // reports it was shown. With no channel, no value, or a false result, the repost is sent
        // at once.
        dataChannel?.cd0(GuideFragmentKey::class.java)?.let { fm ->
            if (ShareDialogShower.show(
                    fm, RepostShareCallback(this), "share_panel", null
                )
            ) return
        }
        doRepost()
    }

    fun doRepost() {
        // Nullable fields go through toString, so with no room, room_id, anchor_id and
        // follow_status become "null". request_id uses orEmpty and becomes "".
        val params = mapOf(
            "user_id" to UserService.getInstance().user().currentUserId.toString(),
            "panel_source" to "share_panel",
            "button_status" to "repost",
            "enter_from_merge" to EnterParams4.enterFromMerge(),
            "enter_method" to EnterParams4.enterMethod(),
            "action_type" to EnterParams4.actionType(),
            "room_id" to room?.id.toString(),
            "anchor_id" to room?.ownerUserId.toString(),
            "follow_status" to room?.owner?.followInfo?.followStatus.toString(),
            "reposted_user_cnt" to room?.repostInfo?.repostersCnt.toString(),
            "request_id" to room?.requestId.orEmpty()
        )
        // Without a room the repost is sent for id 0.
        ServiceLocator26.getService(IHostShare::class.java).repost(
            room?.id ?: 0L,
            params
        )
    }

    fun tryShowBubble(toolbar: ToolbarView, dc: DataChannel?) {
        if (!repostPending) return
        repostPending = false

        // A missing orientation value counts as vertical.
        val isVertical = dc?.cd0(FlagTrueStateC::class.java) ?: true
        // Scene 20 is the same scene that checkStrategy passes to strategyCheck.
        val strategyData = StrategySdkManager.getStrategyData(20)
        val actionType = strategyData?.actionType

        Logger.i("LiveRepostManager", "isVertical:$isVertical")
        // In landscape, the replace-share-button types never show a bubble, and a true landscape
        // status drops all types.
        if (!isVertical) {
            if (actionType == "replace_share_button" ||
                actionType == "replace_share_button_with_edu_bubble" ) return

            val lands = dc?.cd0(LandscapeStatusChannel::class.java)
            Logger.i("LiveRepostManager", "landscapeStatus:$lands")
            if (lands == true) {
                Logger.i("LiveRepostManager", "landscapeStatus")
                return
            }
        }

        if (DataChannelGlobal.LLILLJJLI.cd0(TopLiveSkylightVisibilityChannel::class.java) == true) {
            Logger.i("LiveRepostManager", "toplive skylight open")
            return
        }

        // Elvis binds tighter than !=, so a missing tab index becomes -1 and stops the bubble;
        // only index 0 continues.
        if (dc?.cd0(MultiTabCurrentIndex::class.java) ?: -1 != 0) {
            Logger.i("LiveRepostManager", "multitab not at chat")
            return
        }

        when (actionType) {
            "repost_through_tooltip" ->
                checkStrategy(strategyData) { showBubble(toolbar, dc, isVertical, it, false) }

            "replace_share_button", "replace_share_button_with_edu_bubble" -> {
                // Without a fallback action the bubble is shown directly, with no strategy check
                // and no icon reset.
                if (fallbackAction == null) {
                    showBubble(toolbar, dc, isVertical, strategyData, false)
                    return
                }
                checkStrategy(strategyData) { showBubble(toolbar, dc, isVertical, it, true) }
            }

            else -> showBubble(toolbar, dc, isVertical, strategyData, false)
        }
    }

    fun showBubble(
        toolbar: ToolbarView,
        dc: DataChannel?,
        isVertical: Boolean,
        strategyData: StrategyData?,
        resetThumbIconOnInvisible: Boolean,
    ) {
        val builder = BubbleBuilder(toolbar.getAnchor())
        builder.text = getStringResource(R.string.x81)
        // Arrow size 48 in vertical, 80 otherwise.
        builder.arrowSize = if (isVertical) 48 else 80
        builder.setIconAttr(R.attr.e61)
        builder.onDismissListener = RepostBubbleAction(this, 3)
        builder.layoutWaiter = { _ ->
            if (resetThumbIconOnInvisible) fallbackAction?.invoke()
        }
        builder.showDuration = repostConfigLazy.value.bubbleDuration
        builder.isBubbleTagVisible = true
        // Only the tooltip action type makes the bubble clickable, which routes taps to
        // TooltipClickAction.
        if ("repost_through_tooltip" == strategyData?.actionType) {
            builder.clickListener = TooltipClickAction(this)
            builder.isClickable = true
        }
        val bubble = GuideBubble(builder)
        GuideManager.showBubble(bubble, GuideType.REPOST_GUIDE_BUBBLE, dc)
    }

    // ── 曝光频控 ────────────────────────────────────────────────────────────────

    fun checkStrategy(data: StrategyData?, onPass: (StrategyData) -> Unit) {
        // A null strategy shows nothing.
        data ?: return
        val roomId = room?.id ?: 0L
        val anchorId = room?.ownerUserId ?: 0L
        val strategyId = data.strategyId
        val actionType = data.actionType

        // A missing room gives ids of 0, so the check is logged and skipped, and no bubble is
        // shown.
        if (roomId <= 0L || anchorId <= 0L || strategyId.isBlank() || actionType.isBlank()) {
            Logger.i(
                TAG,
                "strategyCheck skip, invalid params roomId=$roomId anchorId=$anchorId strategyId=$strategyId actionType=$actionType"
            )
            return
        }

        // The check runs on the io scheduler and its result arrives on the main thread. onPass
        // goes to RepostConsumer and errors go to RepostErrorConsumer. The subscription is kept in
        // disposables.
        disposables.add(
            (ServiceLocator12.getService(StrategyApi::class.java) as StrategyApi)
                .strategyCheck(20, roomId, anchorId, strategyId, actionType)
                .subscribeOn(IoScheduler2.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    RepostConsumer(onPass, data, actionType),
                    RepostErrorConsumer.INSTANCE
                ))
    }

    /**
     * Increments the total show count, sets the daily count, stores the time, and adds the room id
     * to the shown-room set (the string "null" without a room). The daily count goes from 2 to 3
     * when the last show was on the same day, and is reset to 1 otherwise.
     */
    fun recordBubbleShow() {
        val prev = keva().getInt(KEY_SHOW_COUNT, 0)
        val lastDate = keva().getLong(KEY_LAST_TIME, 0L)
        val dailyCount = keva().getInt(KEY_DAILY_COUNT, 0)
        val roomSet = keva().getStringSet(KEY_BUBBLE_SHOW_ROOM_SET, mutableSetOf()).apply {
            add(room?.id.toString())
        }

        val now = System.currentTimeMillis()
        if (isSameDay(now, lastDate)) {
            keva().storeInt(KEY_DAILY_COUNT, dailyCount + 1)
        } else {
            keva().storeInt(KEY_DAILY_COUNT, 1)
        }

        keva().storeLong(KEY_LAST_TIME, now)
        keva().storeInt(KEY_SHOW_COUNT, prev + 1)
        keva().storeStringSet(KEY_BUBBLE_SHOW_ROOM_SET, roomSet)
    }

    /**
     * Keva keys for the bubble show counters, last show time and shown-room set.
     */
    private companion object {
        private const val TAG = "LiveRepostManager"
        private const val KEY_SHOW_COUNT = "repost_bubble_show_count"
        private const val KEY_LAST_TIME = "last_bubble_show_time"
        private const val KEY_BUBBLE_SHOW_ROOM_SET = "bubble_show_room_set"
        private const val KEY_DAILY_COUNT = "daily_count"
    }
}
