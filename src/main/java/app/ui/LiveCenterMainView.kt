package app.ui

import Y.ActionConsumer5
import app.lambda.BroadcastListener
import app.lambda.DelayedRunnable
import app.lambda.TipsRunnable

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.broadcast.api.EnterBackgroundEvent
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.livesdk.broadcast.LiveCenterTriggerApi
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterApi
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterManualRefreshSetting
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterForceRefreshEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterPerceptionAppealChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterPlaySLRDiamondsEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterUpdateAppealChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveResumeEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterLynxCardOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMessageIntervalForGameSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMessageIntervalSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.android.livesdk.model.Creator
import com.bytedance.android.livesdk.model.message.AnchorGrowLevelMessage
import com.bytedance.android.livesdk.model.message.LiveCenterStatusBarMessage
import com.bytedance.android.livesdk.model.message.LiveJourneyMessage
import com.bytedance.android.livesdk.model.message.RealtimeLiveCenterMethod
import com.bytedance.android.livesdk.model.message.RealtimeLiveCenterUpdateMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.jvm.internal.AFwS306S0000000_26
import kotlin.jvm.internal.AwS434S0200000_6
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS613S0100000_17

import org.json.JSONException
import org.json.JSONObject

import alrelin.api.anchor_data.FlareCard
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutData
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab
import alrelin.api.anchor_data.RealtimeLiveCenterTrafficToolInfo
import alrelin.api.anchor_data.RealtimeLiveCenterViolationRecordInfo

import webcast.data.AnchorReminderWordInfo
import webcast.data.ColdStartStatData
import webcast.data.PromoteCoupon
import webcast.data.RealtimeFlashCard
import webcast.data.RealtimeLiveCenterBaseData
import webcast.data.RealtimeLiveCenterLopInfo
import webcast.data.RealtimeReminderWordInfoMsg
import webcast.data.RealtimeViolationRecord
import webcast.data.TrafficDiagnose
import webcast.data.WhiteBoxData

/**
 * 直播间数据中心主界面
 */
class LiveCenterMainView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0), OnMessageListener, NativeLiveCenterView, EventObserver {

    companion object {
        @JvmField val layoutByName: HashMap<String, CardType> = HashMap()

        init {
            NumberConverter.toFloat(DimensionUtils.dp2px(0))
            NumberConverter.toFloat(DimensionUtils.dp2px(18))
        }

        @JvmStatic
        fun getLiveDuration(view: LiveCenterMainView): Long {
            val baseInfo = view.detailData?.baseInfo
            return if (baseInfo != null) {
                baseInfo.liveEndTime - baseInfo.liveStartTime
            } else {
                0L
            }
        }

        @JvmStatic
        fun sendPlaybookMessage(s: String) {
            ServiceProvider.get(ILoggerService::class.java).prepare()
            EventReporter.report(CueType.PLAYBOOK, StatusItemFactory.create(s), null)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun sendColdStartIm(data: ColdStartStatData?) {
            Logger.logInfo("LiveCenterMainView", "Send ColdStart IM: $data")
            if (data != null) {
                val jSONObject = JSONObject()
                jSONObject.put("payload", JsonUtils.toJson(data))
                EventTracker.sendEvent("live_traffic_graph_message_event", jSONObject, System.currentTimeMillis(), false)
            }
        }
    }

    @JvmField var messageInterval: Int = LiveCenterMessageIntervalSetting.getValue()
    private val roomIdLazy: DeferredValue<*> = LazyFactory.create(AwS544S0100000_17(this, 89))
    @JvmField var lastResumeTimeStamp: Long = -1L

    @JvmField var recyclerViewValue: RecyclerView? = null
    @JvmField var backFromXmlValue: FrameLayout? = null
    @JvmField var dataChannel: DataChannel? = null
    @JvmField var adapterWrapperValue: LiveCenterAdapter? = null
    @JvmField var refreshing: Boolean = false
    @JvmField var pendingRefresh: Boolean = false
    @JvmField var layoutTabs: MutableList<RealtimeLiveCenterLayoutTab>? = null
    @JvmField var detailData: RealtimeLiveCenterDetailData? = null
    @JvmField var layoutData: RealtimeLiveCenterLayoutData? = null
    @JvmField var prevTabs: List<RealtimeLiveCenterLayoutTab>? = null
    @JvmField var detailDataCopy: RealtimeLiveCenterDetailData? = null
    @JvmField var channelReady: Boolean = false
    @JvmField var layoutInflated: Boolean = false
    @JvmField var violationAdapter: ViolationRecordAdapter? = null
    @JvmField var liveCenterVisible: Boolean = false
    @JvmField var imMessageEnabled: Boolean = false
    @JvmField var lastMethodTimestamp: Long = 0L
    @JvmField var coldStartReceived: Boolean = false
    @JvmField var coldStartStat: ColdStartStatData? = null
    @JvmField var whiteBoxData: WhiteBoxData? = null
    @JvmField var trafficDiagnose: TrafficDiagnose? = null
    @JvmField var kitView: KitView? = null
    @JvmField var sparkView: SparkView? = null
    @JvmField var scrollPending: Boolean = false
    @JvmField var impressionTracker: ViewImpressionTracker? = null
    @JvmField var titleView: ScalableTextView? = null
    @JvmField var durationView: ScalableTextView? = null
    @JvmField var avatarView: AutoRtlImageView? = null
    @JvmField var refreshLayout: RefreshLayout? = null
    @JvmField var moreClickView: MoreClickFrameLayout? = null
    @JvmField var layoutPending: Boolean = false
    @JvmField var srlAnimSent: Boolean = false
    @JvmField var initialTipsPending: Boolean = false
    @JvmField var reloadFlag: Boolean = false

    @JvmField val baseTabs: List<RealtimeLiveCenterLayoutTab>
    @JvmField val kitViews: MutableSet<KitView>
    @JvmField val sparkViews: MutableSet<SparkView>
    @JvmField var webGuideIndex: Int
    @JvmField var autoRefresh: Boolean
    @JvmField val refreshCallbacks: MutableList<(Boolean) -> Unit>
    @JvmField val requestedFlags: HashMap<String, Boolean>
    @JvmField var showStartTime: Long
    @JvmField var firstShow: Boolean
    @JvmField var sourceA: String?
    @JvmField var sourceB: String?
    @JvmField val pauseTask: SendPauseEventTask
    @JvmField val infoDelegate: LiveCenterInfoDelegate
    @JvmField val resetRunnable: DelayedRunnable
    @JvmField val hideRunnable: DelayedRunnable
    @JvmField var lastTipsKey: String?
    @JvmField var lastTipsIndex: Int
    @JvmField val keys: List<String>
    var lastReqTimeStamp: Long
    val darkInflater: LayoutInflater

    init {
        if (LiveCenterStructureOpt.isEnable) {
            val layoutType = CardType.DATA_BOARD.layoutName
            val tab = RealtimeLiveCenterLayoutTab()
            tab.layoutName = layoutType
            tab.lynxUrl = ""
            baseTabs = Collections.singletonList(tab)
        } else {
            var layoutType: String = CardType.TITLE.layoutName
            val tab = RealtimeLiveCenterLayoutTab()
            tab.layoutName = layoutType
            tab.lynxUrl = ""
            layoutType = CardType.DATA_BOARD.layoutName
            val tab2 = RealtimeLiveCenterLayoutTab()
            tab2.layoutName = layoutType
            tab2.lynxUrl = ""
            val tabs = arrayOf(tab, tab2)
            baseTabs = ListUtils.asList(*tabs)
        }
        kitViews = LinkedHashSet()
        sparkViews = LinkedHashSet()
        webGuideIndex = -1
        autoRefresh = true
        refreshCallbacks = ArrayList()
        requestedFlags = HashMap()
        showStartTime = -1L
        firstShow = true
        sourceA = ""
        sourceB = ""
        pauseTask = SendPauseEventTask.INSTANCE
        infoDelegate = LiveCenterInfoDelegate(this)
        resetRunnable = DelayedRunnable(this, 50)
        hideRunnable = DelayedRunnable(this, 51)
        lastTipsKey = ""
        lastTipsIndex = -1
        keys = ListUtils.asList(
            "anchor_center_request_coldstart_info",
            "anchor_center_request_flare_card_info",
            "live_anchor_center_force_update",
            "realtime_live_center_lynx_loaded"
        )
        lastReqTimeStamp = -1L
        darkInflater = LiveThemeUtils.inflaterWithAltTheme(ViewUtils.unwrapContext(context))
    }

    private val liveCenterShowDuration: Long
        get() = if (showStartTime == -1L) 0L else System.currentTimeMillis() - showStartTime

    private val roomId: String
        get() = roomIdLazy.value as String

    val layoutId: Int
        get() = R.layout.h0w

    val baseFunctionCount: Int
        get() = baseTabs.size

    val bridge: LiveCenterBridge
        get() = infoDelegate

    var backFromXml: FrameLayout?
        get() {
            var view = backFromXmlValue
            if (view == null) {
                view = findViewById(R.id.bdt)
                backFromXmlValue = view
            }
            return view
        }
        set(value) {
            backFromXmlValue = value
        }

    var recyclerViewFromXml: RecyclerView?
        get() {
            var view = recyclerViewValue
            if (view == null) {
                view = findViewById(R.id.say)
                recyclerViewValue = view
            }
            return view
        }
        set(value) {
            recyclerViewValue = value
        }

    val tipsPos: Int
        get() {
            val list = layoutTabs ?: return -1
            var i = 0
            for (realtimeLiveCenterLayoutTab in list) {
                if (realtimeLiveCenterLayoutTab.layoutName == CardType.TIPS.layoutName) {
                    return if (i != -1) {
                        i + baseFunctionCount
                    } else {
                        -1
                    }
                }
                i += 1
            }
            return -1
        }

    private val lopCardPos: Int
        get() {
            val list = layoutTabs ?: return -1
            var i = 0
            for (realtimeLiveCenterLayoutTab in list) {
                if (realtimeLiveCenterLayoutTab.layoutName == CardType.LOP.layoutName) {
                    return if (i != -1) {
                        i + baseFunctionCount
                    } else {
                        -1
                    }
                }
                i += 1
            }
            return -1
        }

    private val playBookPos: Int
        get() {
            val list = layoutTabs ?: return -1
            var i = 0
            for (realtimeLiveCenterLayoutTab in list) {
                if (realtimeLiveCenterLayoutTab.layoutName == CardType.PLAY_BOOK.layoutName) {
                    return if (i != -1) {
                        i + baseFunctionCount
                    } else {
                        -1
                    }
                }
                i += 1
            }
            return -1
        }

    private val webGuidePos: Int
        get() {
            val pos = webGuideIndex
            if (pos != -1) {
                return pos
            }
            val list = layoutTabs ?: return -1
            var curIndex = 0
            for (tab in list) {
                if (tab.layoutName == CardType.PC_WEBSITE.layoutName) {
                    return if (curIndex != -1) curIndex + baseFunctionCount else -1
                }
                curIndex++
            }
            return -1
        }

    fun refreshData(showToast: Boolean) {
        if (LiveCenterManualRefreshSetting.isEnable) {
            if (refreshing) {
                Logger.logInfo("LiveCenterMainView", "stop Refresh")
                refreshLayout?.isRefreshing = false
                return
            }
            // Requests within a second of the last one are skipped unless forced.
            val currentTimeMillis = System.currentTimeMillis()
            val lastTime = lastReqTimeStamp
            if (lastTime != -1L && currentTimeMillis - lastTime < 1000L && !showToast) {
                refreshing = false
                Logger.logInfo("LiveCenterMainView", "stop Refresh")
                refreshLayout?.isRefreshing = false
                return
            }
        }
        refreshing = true
        val api: LiveCenterApi = ApiServiceFactory.getInstance().getLiveCenterApi()
        api.getOverview(roomId, 1, 1, 0, sourceA ?: "", sourceB ?: "")
            .LJIIL(IoMainTransformer())
            .LJJLJ(ActionConsumer5(this, 19), ActionConsumer5(this, 20))
    }

    fun setupView() {
        if (layoutInflated) {
            return
        }
        layoutInflated = true
        inflate(context, layoutId, this)
        if (dataChannel?.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
            setInvisible(backFromXml)
        } else {
            ViewUtils.setSafeClickListener(backFromXml, BroadcastListener(this, 15))
        }

        if (LiveCenterManualRefreshSetting.isEnable) {
            val layout = findViewById<RefreshLayout>(R.id.scb)
            refreshLayout = layout
            layout?.setOnRefreshListener(AwS544S0100000_17(this, 90))
        }

        val renew = LiveCenterNativePageRenew
        if (renew.isEnable) {
            val vdu = findViewById<View>(R.id.vdu)
            if (vdu != null) {
                setVisible(vdu)
            }
            titleView = findViewById(R.id.md3)
            durationView = findViewById(R.id.ojr)
            avatarView = findViewById(R.id.ojq)
        }

        adapterWrapperValue = LiveCenterAdapter(this, infoDelegate)
        recyclerViewFromXml!!.adapter = adapterWrapperValue
        if (renew.isEnable) {
            recyclerViewFromXml!!.addItemDecoration(SpaceItemDecoration(3))
        }
        recyclerViewFromXml!!.layoutManager = LinearLayoutManager(context)

        impressionTracker = ViewImpressionTracker(1, 30.0, recyclerViewFromXml!!, AwS613S0100000_17(this, 8)).apply {
            loadMore(true)
        }

        // Turn off change animations so updated cards do not flicker.
        val itemAnimator = recyclerViewFromXml!!.itemAnimator
        if (itemAnimator is ChangeAwareItemAnimator) {
            (itemAnimator as BaseItemAnimator).supportsChangeAnimations = false
        }

        dataChannel?.let { channel ->
            (channel.get(MessageManagerKey::class.java) as IMessageManager?)?.let { messageManager ->
                messageManager.addMessageListener(MessageType.REALTIME_LIVE_CENTER_METHOD.intType, this)
            }
        }
        dataChannel?.let { channel ->
            (channel.get(MessageManagerKey::class.java) as IMessageManager?)?.let { messageManager ->
                messageManager.addMessageListener(MessageType.ANCHOR_GROW_LEVEL_MESSAGE.intType, this)
            }
        }
        dataChannel?.let { channel ->
            (channel.get(MessageManagerKey::class.java) as IMessageManager?)?.let { messageManager ->
                messageManager.addMessageListener(MessageType.LIVE_JOURNEY_MESSAGE.intType, this)
            }
        }
        dataChannel?.let { channel ->
            (channel.get(MessageManagerKey::class.java) as IMessageManager?)?.let { messageManager ->
                messageManager.addMessageListener(MessageType.REALTIME_LIVE_CENTER_UPDATE_MESSAGE.intType, this)
            }
        }

        dataChannel?.observeOwner(BroadcastNetworkStatusChannel::class.java, this, AwS579S0100000_17(this, 109))
    }

    override fun attach(channel: DataChannel?) {
        if (channelReady || channel == null) return
        channelReady = true

        for (cardType in CardType.values()) {
            layoutByName[cardType.layoutName] = cardType
        }
        this.dataChannel = channel
        channel.observeForever(null, LiveCenterStatusChannel::class.java, AwS579S0100000_17(this, 100))
        channel.observeEvent(null, LiveCenterNativeShowEvent::class.java, AwS579S0100000_17(this, 101))
        channel.observeOwnerEvent(LiveCenterPerceptionAppealChannel::class.java, this, AwS579S0100000_17(this, 102))
        channel.observeOwnerEvent(EnterBackgroundEvent::class.java, this, AwS579S0100000_17(this, 103))
        channel.observeEvent(null, LiveCenterForceRefreshEvent::class.java, AwS579S0100000_17(this, 104))
        channel.observeEvent(null, LiveResumeEvent::class.java, AwS579S0100000_17(this, 105))
        channel.observeEvent(null, ActivePlaybookChannel::class.java, AwS579S0100000_17(this, 106))
        channel.observeEvent(null, LiveCenterTriggerApi::class.java, AwS579S0100000_17(this, 107))
        channel.observeEvent(null, LiveCenterUpdateAppealChannel::class.java, AwS579S0100000_17(this, 108))
        channel.observeEvent(null, LiveCenterPlaySLRDiamondsEvent::class.java, AwS579S0100000_17(this, 99))

        val room: Room? = getRoom(this.dataChannel)
        val creator: Creator? = room?.creator
        if (creator == null || creator.roomContinue != 0) {
            imMessageEnabled = true
            switchImMessage2(false)
        }
        val onIntervalIncrease = AwS613S0100000_17(this, 7)
        val feature = RoomFeature.REALTIME_LIVE_CENTER_REFRESH_INTERVAL_INCREASE
        RoomFeatureManager.register(feature, AwS434S0200000_6(feature, onIntervalIncrease, 10))
        RoomFeatureManager.register(RoomFeature.REALTIME_LIVE_CENTER_ENTRY_ANIM_BLOCK, AFwS306S0000000_26.`get$arr$`(18))
        MainThreadHandler.postDelayed(resetRunnable, 10000L)
    }

    override fun onDestroy() {
        if (!channelReady) return
        if (liveCenterVisible) {
            CueTrackerUtil.logShowDuration(liveCenterShowDuration, dataChannel, lastTipsKey, "other")
        }
        Logger.logInfo("LiveCenterMainView", "onDestroy")
        if (layoutInflated) {
            (dataChannel?.get(MessageManagerKey::class.java) as IMessageManager?)?.removeMessageListener(this)
            violationAdapter?.handler?.removeCallbacksAndMessages(null)
        } else {
            MainThreadHandler.getHandler().removeCallbacks(resetRunnable)
        }
        moreClickView = null
        requestedFlags.clear()
        dataChannel?.removeObservers(this)
        if (LiveCenterLynxCardOpt.enable()) {
            for (view in kitViews) {
                view.release(true)
            }
            kitViews.clear()
            for (view in sparkViews) {
                view.release(true)
            }
            sparkViews.clear()
        } else {
            kitView?.release(true)
            sparkView?.release(true)
        }
        kitView = null
        sparkView = null
        refreshCallbacks.clear()
        (GrowthTaskDataUtil.cachedTasks as ArrayList<*>).clear()
        val timer = GrowthTaskDataUtil.timer
        if (timer != null) {
            timer.cancel()
            GrowthTaskDataUtil.timer = null
        }
        (GrowthTaskDataUtil.finishedTasks as ArrayList<*>).clear()
        (GrowthTaskDataUtil.reportedTasks as ArrayList<*>).clear()
        (GrowthTaskDataUtil.taskStates as LinkedHashMap<*, *>).clear()
    }

    fun hide(closeType: String) {
        Logger.logInfo("LiveCenterMainView", "hide")
        if (!channelReady) return

        val liveCenterShowDuration = this.liveCenterShowDuration
        CueTrackerUtil.logShowDuration(liveCenterShowDuration, this.dataChannel, this.lastTipsKey, closeType)

        if (liveCenterShowDuration >= 5000L) {
            ApiServiceFactory.getInstance().getLiveCenterApi().finishLiveCenterTimingTask(8)
                .LJIIL(IoMainTransformer())
                .LJJLJ(FinishTaskLogConsumer.INSTANCE, FinishTaskConsumer.INSTANCE)
        }

        showStartTime = -1L
        liveCenterVisible = false
        initialTipsPending = false
        requestedFlags.clear()

        for (callback in refreshCallbacks) {
            callback.invoke(false)
        }
        registerImListeners(false)
        MainThreadHandler.getHandler().removeCallbacks(hideRunnable)
        MainThreadHandler.postDelayed(hideRunnable, 5000L)

        val timer = GrowthTaskDataUtil.timer
        if (timer != null) {
            timer.cancel()
            GrowthTaskDataUtil.timer = null
        }
        ViewUtils.postDelayedTask(3000L, MainThreadHandler.getHandler(), pauseTask)
    }

    fun registerImListeners(register: Boolean) {
        if (register) {
            for (key in keys) {
                Js2NativeEventCenter.register(key, this)
            }
        } else {
            for (key in keys) {
                Js2NativeEventCenter.unregister(key, this)
            }
        }
    }

    fun sendWhiteBoxIm(data: WhiteBoxData?) {
        Logger.logInfo("LiveCenterMainView", "Send White Box IM: ${data?.trafficDiagnose?.body}")
        if (data != null) {
            if (data.trafficDiagnose == null) {
                val diagnose = trafficDiagnose
                if (diagnose != null) {
                    data.trafficDiagnose = diagnose
                    trafficDiagnose = null
                }
            }
            val jSONObject = JSONObject()
            jSONObject.put("payload", JsonUtils.toJson(data))
            EventTracker.sendEvent("live_traffic_graph_message_event", jSONObject, System.currentTimeMillis(), false)
        }
    }

    fun switchImMessage2(enable: Boolean) {
        Logger.logInfo("LiveCenterMainView", "switchImMessage: $enable, $imMessageEnabled")
        if (enable == imMessageEnabled) return

        if (!enable && liveCenterVisible) return

        imMessageEnabled = enable
        messageInterval = if (dataChannel?.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
            LiveCenterMessageIntervalForGameSetting.getValue()
        } else {
            LiveCenterMessageIntervalSetting.getValue()
        }

        ApiServiceFactory.getInstance().getLiveCenterApi().switchImMessage(if (enable) 1 else 2, messageInterval, roomId)
            .LJIIL(IoMainTransformer())
            .LJJLJ(SwitchImResultConsumer.INSTANCE, SwitchImErrorConsumer.INSTANCE)

        val jsonObject = JSONObject()
        jsonObject.put("should_refresh", (if (orFalse(enable)) 1 else 0).toString())
        val currentTimeMillis = System.currentTimeMillis()
        EventTracker.sendEvent("live_anchor_center_refresh_data", jsonObject, currentTimeMillis, false)
    }

    fun updateLiveDuration(baseInfo: RealtimeLiveCenterBaseData?) {
        if (LiveCenterNativePageRenew.isEnable) {
            if (isAnchorWithFlag(dataChannel)) {
                titleView?.text = ResourceUtils.getString(R.string.pyh) + ": -"
            } else {
                val liveDuration = if (baseInfo != null) baseInfo.liveEndTime - baseInfo.liveStartTime else 0L
                val hours = liveDuration / 3600
                val minutes = (liveDuration - 3600 * hours) / 60

                if (hours > 0L) {
                    titleView?.text = ResourceUtils.formatString(R.string.x5i, hours.toString(), minutes.toString())
                } else {
                    titleView?.text = ResourceUtils.formatString(R.string.x5j, minutes.toString())
                }
            }
        }
    }

    override fun onMessage(message: IMessage?) {
        if (message is AnchorGrowLevelMessage || message is LiveJourneyMessage) {
            refreshData(true)
        }

        if (message is LiveCenterStatusBarMessage) {
            val lopInfo = message.lopInfo
            FeatureGuidanceManager.updateGuidances(lopInfo)
            FeatureGuidanceManager.onLopInfo(dataChannel, message.lopInfo)

            val lopInfo2: RealtimeLiveCenterLopInfo? = message.lopInfo
            if (lopInfo2 != null) {
                FeatureGuidanceManager.onLopInfo(dataChannel, lopInfo2)
                val data = detailData
                if (data != null) {
                    data.lopInfo = lopInfo2
                    notifyLopCardChanged()
                }
            }
        }

        if (message is RealtimeLiveCenterUpdateMessage) {
            val formatStr = JsonUtils.toJson(message.list)
            Logger.logInfo(
                "LiveCenterMainView",
                "Receive RealtimeLiveCenterUpdateMessage: $formatStr"
            )
            val jSONObject = JSONObject()
            jSONObject.put("lynx_data", formatStr)
            val currentTimeMillis = System.currentTimeMillis()
            EventTracker.sendEvent(
                "live_anchor_center_im_data_response",
                jSONObject,
                currentTimeMillis,
                false
            )
        }

        if (channelReady && layoutInflated && imMessageEnabled && message is RealtimeLiveCenterMethod) {
            val method = message
            updateLiveDuration(method.baseInfo)

            val lopInfo3 = method.lopInfo
            FeatureGuidanceManager.updateGuidances(lopInfo3)
            if (method.timestamp >= lastMethodTimestamp) {
                val recyclerView = recyclerViewFromXml

                if (!isTrue(recyclerView?.isComputingLayout)) {
                    val timestamp = method.timestamp
                    // Ignore updates arriving less than three seconds after the last applied one.
                    if (timestamp - lastMethodTimestamp < 3000L) {
                        return
                    }

                    lastMethodTimestamp = timestamp
                    if (detailData == null) {
                        detailData = RealtimeLiveCenterDetailData()
                    }

                    val data = detailData
                    if (data != null) {
                        data.baseInfo = method.baseInfo
                        if (!LiveCenterNativePageRenew.isEnable) {
                            data.tipsInfo = method.tipsInfo
                        }
                        data.shopInfo = method.shopInfo
                        method.lopInfo?.let { data.lopInfo = it }
                        var info: AnchorReminderWordInfo? = null
                        val reminderWordInfo: RealtimeReminderWordInfoMsg? = method.reminderWordInfo
                        if (reminderWordInfo != null) {
                            info = AnchorReminderWordInfo()
                            val title: Text? = reminderWordInfo.title
                            val defaultPattern = title?.defaultPattern ?: ""
                            info.title = TextFormatter.format(title, defaultPattern).toString()
                            info.content = reminderWordInfo.content
                            info.messageKey = reminderWordInfo.messageKey
                            info.scene = reminderWordInfo.scene
                        }
                        data.reminderWordInfo = info
                        val promoteCoupon: PromoteCoupon? = method.promoteCoupon
                        if (promoteCoupon != null) {
                            if (data.trafficToolInfo == null) {
                                data.trafficToolInfo = RealtimeLiveCenterTrafficToolInfo()
                            }
                            data.trafficToolInfo?.promoteCoupon = promoteCoupon
                        }
                    }

                    lastReqTimeStamp = System.currentTimeMillis()
                    lastResumeTimeStamp = SystemClock.elapsedRealtime()
                    Logger.logInfo(
                        "LiveCenterMainView",
                        "Receive ColdStart IM: " + coldStartReceived + ", " + this.coldStartStat + " " + this.trafficDiagnose
                    )
                    if (coldStartReceived) {
                        val whiteBox = method.whiteBoxData
                        if (whiteBox != null) {
                            sendWhiteBoxIm(whiteBox)
                        } else {
                            sendColdStartIm(method.coldStartStatData)
                        }
                    } else {
                        coldStartStat = method.coldStartStatData
                        whiteBoxData = method.whiteBoxData
                    }

                    if (liveCenterVisible) {
                        method.lopInfo?.let { lopInfo4 ->
                            FeatureGuidanceManager.onLopInfo(dataChannel, lopInfo4)
                            val detail = detailData
                            if (detail != null) {
                                detail.lopInfo = lopInfo4
                                notifyLopCardChanged()
                            }
                        }

                        addTipsTab()
                        updateTabs(prevTabs, layoutTabs, false)
                        prevTabs = layoutTabs
                        adapterWrapperValue?.notifyItemRangeChanged(baseFunctionCount - 1, 1)
                    }
                }
            }
        }
    }

    override fun onEvent(event: Js2NativeEvent) {
        when (event.eventName) {
            "anchor_center_request_flare_card_info" -> {
                val trafficToolInfo: RealtimeLiveCenterTrafficToolInfo? = detailData?.trafficToolInfo
                val flareCard: FlareCard? = trafficToolInfo?.flareCard
                val card: RealtimeFlashCard? = if (flareCard != null) {
                    RealtimeFlashCard().apply {
                        boosted = flareCard.boosted
                        boostUserCount = flareCard.boostUserCount
                    }
                } else {
                    null
                }
                Logger.logInfo("LiveCenterMainView", "Send ColdStart IM: $card")
                if (card != null) {
                    val jSONObject = JSONObject()
                    jSONObject.put("boosted", card.boosted)
                    jSONObject.put("boostUserCount", card.boostUserCount)
                    val currentTimeMillis = System.currentTimeMillis()
                    EventTracker.sendEvent("anchor_center_response_flare_card_info", jSONObject, currentTimeMillis, false)
                }
            }
            "live_anchor_center_force_update" -> {
                Logger.logInfo("LiveCenterMainView", "Receive FE message: live_anchor_center_force_update")
                if (liveCenterVisible) {
                    refreshData(true)
                }
            }
            "anchor_center_request_coldstart_info" -> {
                Logger.logInfo("LiveCenterMainView", "Receive FE message $trafficDiagnose")
                coldStartReceived = true

                val data = whiteBoxData
                if (data != null) {
                    sendWhiteBoxIm(data)
                } else {
                    sendColdStartIm(coldStartStat)
                }
            }
            "realtime_live_center_lynx_loaded" -> {
                Logger.logInfo("LiveCenterMainView", "Receive FE message: realtime_live_center_lynx_loaded")
                if (liveCenterVisible) {
                    val jSONObject = JSONObject()
                    jSONObject.put("visibility", "1")
                    val currentTimeMillis = System.currentTimeMillis()
                    EventTracker.sendEvent("realtime_live_center_lynx_load_complete", jSONObject, currentTimeMillis, false)
                }
            }
        }
    }

    fun notifyLopCardChanged() {
        try {
            adapterWrapperValue?.notifyItemChanged(lopCardPos)
        } catch (e: Exception) {
            Logger.logError("LiveCenterMainView", "notifyLopCard: $e")
        }
    }

    fun getLayoutPos(layoutName: String?): Int {
        if (layoutName == null || layoutName.length == 0) {
            return -1
        }
        var baseIndex = -1
        var curIndex = 0
        for (tab in baseTabs) {
            if (tab.layoutName == layoutName) {
                baseIndex = curIndex
                break
            }
            curIndex++
        }
        if (baseIndex != -1) {
            return baseIndex
        }
        val list = layoutTabs ?: return baseIndex
        var index = 0
        for (tab2 in list) {
            if (tab2.layoutName == layoutName) {
                return if (index != -1) index + baseFunctionCount else baseIndex
            }
            index++
        }
        return baseIndex
    }

    fun sendSrlCardPlayAnimEvent() {
        if (!srlAnimSent && AnimationCallbackHolder.shouldPlayAnim) {
            srlAnimSent = true
            Logger.logError("lanlan", "sendSrlCardPlayAnimEvent")
            val jSONObject = JSONObject()
            jSONObject.put("play_lynx_anim", "1")
            jSONObject.put("send_gift_user_id", AnimationCallbackHolder.sendGiftUserId)
            val currentTimeMillis = System.currentTimeMillis()
            EventTracker.sendEvent("live_slr_show_diamond_anim", jSONObject, currentTimeMillis, false)
        }
    }

    fun updateViolationRecords(
        oldList: List<RealtimeViolationRecord>?,
        newList: List<RealtimeViolationRecord>?
    ) {
        if (oldList == null) {
            if (newList == null) {
                return
            }
        } else if (newList != null) {
            val callback = LiveCenterDiffCallback2(oldList, newList)
            val result = DiffCalculator.calculateDiff(callback, true)
            val adapter = violationAdapter
            if (adapter != null) {
                val violationRecordInfo: RealtimeLiveCenterViolationRecordInfo? = detailData?.violationRecordInfo
                val keepShowingTime = violationRecordInfo?.keepShowingTime ?: 180000L
                adapter.submitRecords(keepShowingTime, newList, true)
                result.dispatchUpdatesTo(adapter)
            }
            return
        }
        val adapter = violationAdapter
        if (adapter != null) {
            adapter.records = newList
            adapter.notifyDataSetChanged()
        }
    }

    fun updateTabs(
        oldList: List<RealtimeLiveCenterLayoutTab>?,
        newList: List<RealtimeLiveCenterLayoutTab>?,
        requireRefresh: Boolean
    ) {
        reloadFlag = requireRefresh
        if (oldList == null) {
            if (newList == null) {
                return
            }
        } else if (newList != null) {
            val list1 = ArrayList<RealtimeLiveCenterLayoutTab>(oldList)
            val list2 = ArrayList<RealtimeLiveCenterLayoutTab>(newList)
            val baseTabs = baseTabs
            list1.addAll(0, baseTabs)
            list2.addAll(0, baseTabs)
            var webIndex = -1
            run {
                var index = 0
                for (tab in list2) {
                    if (tab.layoutName == CardType.PC_WEBSITE.layoutName) {
                        webIndex = index
                        break
                    }
                    index++
                }
            }
            webGuideIndex = webIndex
            var curIndex = -1
            var tipsIndex = 0
            for (tab in list2) {
                if (tab.layoutName == CardType.TIPS_LYNX.layoutName) {
                    curIndex = tipsIndex
                    break
                }
                tipsIndex++
            }
            val playBookIterator = list2.iterator()
            while (playBookIterator.hasNext() && playBookIterator.next().layoutName != CardType.PLAY_BOOK.layoutName) {
            }

            if (initialTipsPending && curIndex != -1) {
                initialTipsPending = false
                MainThreadHandler.postDelayed(TipsRunnable(this, curIndex, 3), 1000L)
            }

            val callback = LiveCenterDiffCallback(list1, list2, requireRefresh)
            val result = DiffCalculator.calculateDiff(callback, true)
            val adapter = adapterWrapperValue
            if (adapter != null) {
                result.dispatchUpdatesTo(adapter)
            }
            return
        }
        adapterWrapperValue?.notifyDataSetChanged()
    }

    fun addTipsTab() {
        if (LiveCenterNativePageRenew.isEnable) return

        val list = layoutTabs ?: return
        for (tab in list) {
            if (tab.layoutName == CardType.TIPS.layoutName) {
                return
            }
        }

        val content = detailData?.reminderWordInfo?.content
        if (StringExt.hasText(content)) {
            val tips = RealtimeLiveCenterLayoutTab()
            tips.layoutName = CardType.TIPS.layoutName
            val insertPos = webGuideIndex
            if (insertPos == -1) {
                list.add(tips)
            } else {
                ListProtector.add(list, insertPos, tips)
            }
            var guidePos = -1
            var index = 0
            for (tab in list) {
                if (tab.layoutName == CardType.PC_WEBSITE.layoutName) {
                    guidePos = index
                    break
                }
                index++
            }
            webGuideIndex = guidePos
        }
    }
}
