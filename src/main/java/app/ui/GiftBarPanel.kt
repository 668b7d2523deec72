/*
 * Builds a FrameLayout that inflates a gift-wishes panel and fills it through GiftBarCallback
 * calls. setGifts splits the incoming list into an optional priority top gift and the remaining
 * items. The top gift is bound into the price views, and the rest go to a lazily created
 * GiftPickAdapter; setGifts may also post the auto-hide task. setFolded tracks BillboardFoldState,
 * resizes the panel and reports changes through reportPickEvent, while updateCountDown drives
 * countDownHelper. release cancels the countdown and the posted tasks and resets the fold state
 * and the adapter, so the next setGifts builds a new adapter.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.gift.LiveViewerWishesBarCarouselVelocitySetting
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.android.livesdk.viewerwishes.common.ui.TopSnappedLinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS159S0101000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS586S0100000_24
import app.ui.click2.HeadImageClickListener
import app.ui.click2.LiveClickListener
import runnables.PanelRunnable

/**
 * 礼物心愿面板视图控件
 */
class GiftBarPanel(
    context: Context
) : FrameLayout(context, null, 0), GiftBarCallback {
    // 面板控件
    val panelGroup: ViewGroup?
    val pickRecycler: PickRecyclerView?
    var pickAdapter: GiftPickAdapter? = null

    val headerView: View?

    // 最佳心愿视图
    val priceInfoView: View?
    val priceAvatar: AvatarImageView4?
    val priceTitle: TitleTextView?
    val priceSubtitle: TitleTextView?

    val bottomView: View?

    // 倒计时控件
    val countDownView: TitleTextView?
    val countDownIcon: AvatarImageView4?

    val bannerView: AvatarImageView4?

    var liveFlag = false

    // 数据通道
    var dataChannel: DataChannel? = null

    // 为真时折叠高度额外增加
    var hasExtraPadding = false

    var pendingFlag = false
    var takeMode = false

    /**
     * Both runnables are kept as fields so that release can remove exactly the instances that were
     * posted to pickRecycler.
     */
    val autoHideTask: PanelRunnable = PanelRunnable(this, 108)
    val foldDelayTask: PanelRunnable = PanelRunnable(this, 14)

    // 最佳心愿位置可见性
    var pickVisible = false

    /**
     * The init block runs before the later property initialisers such as countDownHelper and
     * pickList, so it must not touch them. The price subviews are searched only inside
     * priceInfoView and stay null if that view is missing.
     */
    init {
        ViewHelper.inflate(ViewHelper.layoutInflater(context), R.layout.hv4, this, true)
        panelGroup = findViewById(R.id.vertical_gift_bar_panel)
        pickRecycler = findViewById(R.id.vertical_gift_picked_list)
        headerView = findViewById(R.id.xo7)
        priceInfoView = findViewById(R.id.px2)
        bottomView = findViewById(R.id.fm9)
        priceAvatar = priceInfoView?.findViewById(R.id.kqv)
        priceTitle = priceInfoView?.findViewById(R.id.ycm)
        priceSubtitle = priceInfoView?.findViewById(R.id.ycl)
        countDownView = findViewById(R.id.eq0)
        countDownIcon = findViewById(R.id.dp5)
        bannerView = findViewById(R.id.viewer_wishes_banner)
        pickRecycler?.addOnScrollListener(PanelScrollListener())
    }

    val countDownHelper = CountDownHelper()
    var pickList: List<GiftPickWithScore> = emptyList()
        set(value) {
            // The setter stores its own ArrayList copy, so later changes to the caller's list do
            // not affect reporting or the size check in setGifts.
            field = ArrayList(value)
        }

    /**
     * The state starts as UNKNOWN, so the first setFolded call only records the state and does not
     * report an event.
     */
    @JvmField
    var foldStatus: BillboardFoldState = BillboardFoldState.UNKNOWN

    //默认展示倒计时
    var countDownEnabled = true

    /**
     * The value 8 matches View.GONE, so closing only hides the banner; showBanner makes it visible
     * again.
     */
    override fun onClose() {
        bannerView?.let { ViewHelper.setVisibility(it, 8) }
    }

    /**
     * Stores the flags and channel first, because the adapter, the auto-hide delay and later
     * reports all read these fields rather than the parameters.
     */
    override fun setGifts(
        list: List<GiftPickWithScore>,
        isTakeMode: Boolean,
        isLive: Boolean,
        channel: DataChannel?,
        isPkExtraPadding: Boolean,
        showCountDown: Boolean,
        forceBind: Boolean
    ) {
        takeMode = isTakeMode
        liveFlag = isLive
        hasExtraPadding = isPkExtraPadding
        dataChannel = channel
        pickList = list
        panelGroup?.let {
            ViewHelper.setOnClick(LiveClickListener(this, 5), it)
        }
        setCountDownAbility(showCountDown)

        var topGift: GiftPickWithScore? = null
        val first = list.firstOrNull()
        // A top gift exists only when the first item's giftPick is non-null and flagged as a
        // priority request. In that case topIndex is 0; otherwise it stays -1.
        val priorityRequest = first?.giftPick != null && first.giftPick.isPriorityRequest
        var topIndex = -1
        if (priorityRequest) {
            topGift = list.firstOrNull()
            topIndex = 0
        }
        val copy = ArrayList(list)
        (copy as MutableCollection<GiftPickWithScore?>).remove(topGift)
        val priceInfo = priceInfoView
        val priceIcon = priceAvatar
        val priceName = priceTitle
        val priceDesc = priceSubtitle
        val bottom = bottomView
        // If there is no top gift or any price view is missing, the price area and bottom view are
        // hidden. pickVisible then turns false, which makes setFolded use the anx height instead
        // of anz.
        if (topGift == null || priceInfo == null || priceIcon == null || priceName == null || priceDesc == null || bottom == null) {
            pickVisible = false
            ViewUtils.setGone(priceInfo)
            ViewUtils.setGone(bottom)
        } else {
            pickVisible = true
            ViewUtils.setVisible(priceInfo)
            // pickList still includes the top gift, so the bottom view is shown only when at least
            // one more item follows it.
            if (pickList.size > 1) {
                ViewUtils.setVisible(bottom)
            }

            GiftPickBinder.bindGiftPick(
                priceInfo,
                priceIcon,
                priceName,
                priceDesc,
                topGift,
                channel,
                takeMode,
                isLive,
                AwS159S0101000_24(this, topIndex, 3)
            )
        }

        var justCreated = false
        if (pickAdapter == null) {
            justCreated = true
            pickAdapter = GiftPickAdapter(
                copy,
                topGift,
                isTakeMode,
                foldStatus === BillboardFoldState.FOLDED,
                liveFlag,
                channel,
                if (takeMode) "live_take_detail" else "live_detail",
                true
            )
            pickRecycler?.setAdapter(pickAdapter)
            pickRecycler?.setLayoutManager(TopSnappedLinearLayoutManager(context))
            pickRecycler?.addOnScrollListener(ScrollListener(this, 8))
        }
        // Every call pushes the filtered copy and current flags into the adapter, including an
        // adapter created just above, and then redraws all rows.
        val adapter = pickAdapter
        if (adapter != null) {
            adapter.gifts = copy
            adapter.topGift = topGift
            adapter.isLive = liveFlag
            adapter.hasExtraPadding = hasExtraPadding
            adapter.notifyDataSetChanged()
        }
        // Auto-hide is scheduled only on the first build or when forceBind is set, and only in
        // take mode or when the carousel velocity setting is enabled.
        if ((forceBind || justCreated) && (takeMode || LiveViewerWishesBarCarouselVelocitySetting.enabled())) {
            val now = System.currentTimeMillis()
            val channel1 = dataChannel
            val durationTime =
                (channel1?.get(RoomDurationChannel::class.java) as Long?) ?: 0L
            // The delta is measured against the Long stored under RoomDurationChannel, or 0 if it
            // is absent. For example, a delta of 5000 ms outside take mode delays the task by
            // 15000 ms, while a missing value gives a large delta and posts immediately.
            val delta = now - durationTime
            // 非 take 模式下距该时间不足 20 秒时，延迟到满 20 秒再执行
            if (takeMode || delta >= 20000) {
                pickRecycler?.let { HandlerHook.viewPost(it, autoHideTask) }
            } else {
                pickRecycler?.let { HandlerHook.viewPostDelay(it, autoHideTask, (20000 - delta)) }
            }
        }
    }

    /**
     * There are three cases: with the countdown disabled the view is hidden; a delta of zero or
     * less shows "00:00" and hides the icon; a positive delta starts countDownHelper with the
     * listeners.
     */
    override fun updateCountDown(timeDeltaMillis: Long, assemviewmodel: AssemRefreshCallback) {
        if (!countDownEnabled) {
            countDownView?.let { ViewUtils.setGone(it) }
        } else if (timeDeltaMillis <= 0) {
            countDownView?.let { ViewUtils.setVisible(it) }
            countDownView?.setText("00:00")
            ViewUtils.setGone(countDownIcon)
        } else {
            val countDownListener = AwS586S0100000_24(this, 274)
            countDownHelper.start(
                timeDeltaMillis,
                AwS418S0200000_24(this, assemviewmodel, 84),
                countDownListener
            )
        }
    }

    override fun showBanner(startButtonContext: String?, model: ImageModel) {
        bannerView?.let { ViewHelper.setVisibility(it, 0) }
        ImageLoader4.get().load(model).into(bannerView)
        bannerView?.let { ViewHelper.setOnClick(HeadImageClickListener(startButtonContext, this, 0), it) }
    }

    /**
     * The order matters here: the fold state is set before reportPickEvent, so the report carries
     * the new folded flag.
     */
    fun setFolded(isFolded_in: Boolean) {
        val isFolded: BillboardFoldState =
            if (isFolded_in) BillboardFoldState.FOLDED else BillboardFoldState.UNFOLDED
        // Repeating the same state returns early, which avoids a duplicate report and a needless
        // resize.
        if (foldStatus === isFolded) return
        if (foldStatus !== BillboardFoldState.UNKNOWN) {
            // 非初始化，才上报，防止误报
            setFoldStatus(isFolded)
            reportPickEvent(-1, if (isFolded_in) "fold" else "expand")
        } else {
            setFoldStatus(isFolded)
        }
        // The folded height is ao2 + aoa, plus anz when picks are shown or anx otherwise, plus the
        // countdown view's current height when enabled, plus anw for extra padding. The countdown
        // height is 0 if the view has not been laid out yet.
        if (isFolded_in) {
            // 统计面板内容高度
            var height = ResourceUtils4.getDimensionPx(R.dimen.ao2)
            height += ResourceUtils4.getDimensionPx(R.dimen.aoa)
            val hasPick = pickVisible && pickAdapter != null && pickAdapter!!.itemCount > 0
            height += ResourceUtils4.getDimensionPx(if (hasPick) R.dimen.anz else R.dimen.anx)
            if (countDownEnabled) {
                height += countDownView?.height ?: 0
            }
            if (hasExtraPadding) {
                height += ResourceUtils4.getDimensionPx(R.dimen.anw)
            }
            layoutParams.height = height
        } else {
            layoutParams.height = LayoutParams.MATCH_PARENT
        }
        val lm = pickRecycler?.layoutManager
        if (lm is TopSnappedLinearLayoutManager) {
            lm.expanded = !isFolded_in
        }
        // foldDelayTask runs 100 ms after each fold change; release removes it if it is still
        // pending.
        pickRecycler?.let { HandlerHook.viewPostDelay(it, foldDelayTask, 100) }
    }

    fun release() {
        countDownHelper.cancel()
        pickRecycler?.let { HandlerHook.viewRemoveCallbacks(it, autoHideTask) }
        pickRecycler?.let { HandlerHook.viewRemoveCallbacks(it, foldDelayTask) }
        // Resetting to UNKNOWN means the next setFolded records its state without reporting.
        // Dropping the adapter makes the next setGifts create a new one and reconsider auto-hide.
        setFoldStatus(BillboardFoldState.UNKNOWN)
        pickAdapter = null
    }

    /**
     * This sends the whole pickList, including the top gift, and reads the fold flag from the
     * current foldStatus. Fold and expand reports pass -1 as the click index.
     */
    fun reportPickEvent(clickIndex: Int, action: String?) {
        WishesStatsHelper.reportGiftPicks(
            pickList,
            dataChannel,
            clickIndex,
            true,
            hasExtraPadding,
            if (takeMode) "live_take_detail" else "live_detail",
            "new",
            action,
            foldStatus === BillboardFoldState.FOLDED
        )
    }

    /**
     * Disabling the countdown cancels any running countdown and hides its view. Enabling it only
     * sets the flag, and updateCountDown decides visibility later; the flag also adds to the
     * folded height.
     */
    private fun setCountDownAbility(countDownEnabled: Boolean) {
        this.countDownEnabled = countDownEnabled
        if (!countDownEnabled) {
            countDownHelper.cancel()
            countDownView?.let { ViewUtils.setGone(it) }
        }
    }

    /**
     * The divider follows the folded state only on an existing adapter. A new adapter gets the
     * folded state instead through its constructor argument in setGifts.
     */
    private fun setFoldStatus(status: BillboardFoldState) {
        this.foldStatus = status
        pickAdapter?.showDivider = status === BillboardFoldState.FOLDED
    }

    companion object {
        @JvmStatic
        fun sendClickEvent() {
            EventBus14.get().post(StringPair4("click", null))
        }
    }
}
