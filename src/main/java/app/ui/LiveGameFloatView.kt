package app.ui

import Y.ACListenerS125S0100000_6
import Y.ACListenerS144S0100000_26
import Y.ARunnableS111S0100000_26
import Y.AfS0S0100400_26
import Y.AfS155S0100000_2
import Y.AfS159S0100000_6
import Y.AfS179S0100000_26

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankConfig
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.api.NetworkStatus
import com.bytedance.android.live.broadcast.api.OnlineRankConfigChannel
import com.bytedance.android.live.broadcast.api.PauseTimeChannel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.publicscreen.api.GameBackgroundColorChannel
import com.bytedance.android.live.publicscreen.api.GameBackgroundColorLevelChannel
import com.bytedance.android.live.publicscreen.api.GameWelcomeMessageChannel
import com.bytedance.android.live.publicscreen.api.MsgViewShowingTabChannel
import com.bytedance.android.live.publicscreen.api.TipContentChannel
import com.bytedance.android.live.publicscreen.api.TipMessageChannel
import com.bytedance.android.live.publicscreen.impl.api.HighLightApi
import com.bytedance.android.livesdk.comp.api.game.GameBroadcastStateChannel
import com.bytedance.android.livesdk.comp.api.game.PrepareCountDown
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.GameBgmChannel
import com.bytedance.android.livesdk.dataChannel.GameMicChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicCheckedEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicSwitchClosedFromFloatingEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomComponentsV2Channel
import com.bytedance.android.livesdk.game.model.CreateHighLightResult
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.rank.api.AudienceInProfileListChannel
import com.bytedance.android.livesdk.rank.api.model.Rank
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS568S0100000_6
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS588S0100000_26

import webcast.api.room.RoomComponentsV2Response

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
class LiveGameFloatView(
    private val activity: Context,
    floatWindowManager: FloatWindowManager,
    callback: GameFloatViewCallback,
    private val dataChannel: DataChannel
) : BaseFloatView(DisplayUtils3.getContext()?.let { ViewUtils5.wrapContext(it) } ?: activity), Callback20 {
    private val callback: GameScaleController = callback

    val liveGameMsgViewScope: MsgViewScope by LazyFactory2.create(
        AFwS175S0000000_1.`get$arr$`(294) as () -> MsgViewScope
    )

    private val maxHeight = ViewHider.dp(28)
    private val maxBottomMargin = ViewHider.dp(6)

    @JvmField
    var highlightMinIntervalMs = 300000
    private val otherButtons = mutableListOf<View>()
    private val buttonVisibility = hashMapOf<View, Boolean>()
    private val minHighlightDurationMs = 60000

    private val highlightCounter = AtomicInteger(0)

    private val disposables = DisposableBag()

    val currentRankProfileItems: List<AudienceInProfileListItem> by LazyFactory2.create(
        AFwS204S0000000_25.`get$arr$`(560) as () -> List<AudienceInProfileListItem>
    )

    @JvmField
    var onlineRankConfig = OnlineRankConfig(true, true, true, 2, true)

    private val opacitySettings: OpacitySettings = OpacitySettings(dataChannel)
    private val volumeSettings: VolumeSettings = VolumeSettings()

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private val layoutTop: ViewGroup? by LazyKt2.lazy(AwS553S0100000_26(this, 830) as () -> ViewGroup?)

    private val gameDragScaleListener: ResizeTouchListener by LazyKt2.lazy(
        AwS553S0100000_26(this, 822) as () -> ResizeTouchListener
    )

    private val roomId: Long by LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(297) as () -> Long)

    private val anchorId: String by LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(296) as () -> String)

    private val layoutBottom: LinearLayout? by LazyKt2.lazy(AwS553S0100000_26(this, 829) as () -> LinearLayout?)

    val msgView: GameFloatMsgView? by LazyKt2.lazy(AwS553S0100000_26(this, 831) as () -> GameFloatMsgView?)

    val countDownView: CountDownFloatView? by LazyKt2.lazy(
        AwS553S0100000_26(this, 836) as () -> CountDownFloatView?
    )

    val pauseView: PauseCountDownView? by LazyKt2.lazy(AwS553S0100000_26(this, 834) as () -> PauseCountDownView?)

    val soundView: GuestCallbackHolder? by LazyKt2.lazy(AwS553S0100000_26(this, 837) as () -> GuestCallbackHolder?)

    val opacityView: AnchorCallbackHolder? by LazyKt2.lazy(
        AwS553S0100000_26(this, 833) as () -> AnchorCallbackHolder?
    )

    private val viewLikeCount: View? by LazyKt2.lazy(AwS553S0100000_26(this, 840) as () -> View?)

    private val viewLiveStatus: View? by LazyKt2.lazy(AwS553S0100000_26(this, 823) as () -> View?)

    private val viewLiveTime: View? by LazyKt2.lazy(AwS553S0100000_26(this, 824) as () -> View?)

    val pipView: FrameLayout? by LazyKt2.lazy(AwS553S0100000_26(this, 835) as () -> FrameLayout?)

    private var layoutMsgView: ConstraintLayout? = null
    private var ivCornerHandle: LiveIconView? = null
    private var tvCount: ScalableTextView2? = null
    private var tvCountLike: ScalableTextView2? = null
    private var peopleCountView: LinearLayout? = null
    private var liveTimeView: ScalableTextView2? = null
    private var ivNetwork: ImageView? = null
    private var icGoLive: ImageView? = null
    private var icRoom: ImageView? = null
    private var icOpacity: ImageView? = null
    private var icSound: ImageView? = null
    private var btnRoom: ConstraintLayout? = null
    private var btnGoLive: ConstraintLayout? = null
    private var btnOpacity: ConstraintLayout? = null
    private var btnSound: ConstraintLayout? = null
    private var btnSetting: ConstraintLayout? = null
    private var btnPause: ConstraintLayout? = null
    private var btnHighlight: ConstraintLayout? = null
    private var statusView: ScalableTextView2? = null
    private var rvTopOnlineAudience: RecyclerView? = null

    @JvmField
    var highlightStartMs: Long = 0L

    @JvmField
    var roomIdCache: Long = 0L

    @JvmField
    var highlightResult: CreateHighLightResult? = null

    @JvmField
    var liveDurationSeconds: Long = 0L

    @JvmField
    var rankRecyclerView: RecyclerView? = null

    @JvmField
    var audienceAdapter: AudienceAvatarAdapter? = null

    private val ivSignal: ImageView?

    companion object {

        @JvmField
        val pauseCountSignal = SignalSubject<Int>()

        @JvmField
        val statusTextSignal = SignalSubject<String>()

        @JvmStatic
        fun setImageFromAsset(imageView: View, url: String) {
            ImageLoader9.loadImage(imageView, "tiktok_live_game_demand_1", url, ImageView.ScaleType.FIT_CENTER)
        }

    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }


    override fun getCurTabMsg(): Int {
        return (dataChannel.get(MsgViewShowingTabChannel::class.java) ?: -1)
    }


    init {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        val room: Room? = dataChannel.get(RoomChannel::class.java)

        ViewUtils5.inflate(
            R.layout.hpz,
            LiveThemeUtils.wrapTheme(ViewUtils5.resolveContext(getContext()), LiveThemeConfig.INSTANCE.getThemeResId()), this
        )
        setImageFromAsset(getIvCornerHandleFromXml(), "ttlive_live_game_corner_handle.png")
        setImageFromAsset(getIcGoLiveFromXml(), "ttlive_ic_live_float_window_msg_icon_go.png")
        setImageFromAsset(getIcRoomFromXml(), "ttlive_ic_live_float_window_msg_icon_home.png")
        setImageFromAsset(getIcOpacityFromXml(), "ttlive_ic_live_float_window_msg_icon_opacity.png")
        setImageFromAsset(getIcSoundFromXml(), "ttlive_ic_live_float_window_msg_icon_sound.png")

        findViewById<View>(R.id.o22)?.setOnTouchListener(gameDragScaleListener)

        msgView?.let { messageView ->
            messageView.dataChannel = dataChannel
            messageView.bottomBarListener = floatWindowManager
            dataChannel.observe(GameWelcomeMessageChannel::class.java, messageView, AwS588S0100000_26(messageView, 702))
        }

        msgView?.setFloatMsgViewCallback2(callback)
        countDownView?.let { countDown ->
            countDown.dataChannel = dataChannel
            dataChannel.observe(PrepareCountDown::class.java, countDown, AwS567S0100000_5(countDown, 754))
        }
        pauseView?.let { pause ->
            pause.dataChannel = dataChannel
            dataChannel.observe(PauseTimeChannel::class.java, pause, AwS588S0100000_26(pause, 699))
        }

        getTvCountFromXml().text = "0"
        getTvCountLikeFromXml().text = "0"

        disposables.add(
            pauseCountSignal.observeOn(MainScheduler2.get()).subscribe(
                AfS159S0100000_6(this, 274),
                ErrorConsumers2.DEFAULT
            )
        )

        ivSignal = findViewById<ImageView>(R.id.l9m)

        if (DisplayUtils3.isRtl()) {
            ivSignal?.let { ViewUtils5.setScaleX(it, -1f) }
        }
        disposables.add(
            statusTextSignal.observeOn(MainScheduler2.get())
                .subscribe(AfS155S0100000_2(this, 136), ErrorConsumers2.DEFAULT)
        )

        ViewUtils5.setClickListener(getPeopleCountViewFromXml(), ACListenerS125S0100000_6(this, 399))

        ViewUtils5.setOnClickListener(getBtnRoomFromXml(), ACListenerS144S0100000_26(this, 250))
        otherButtons.add(getBtnRoomFromXml())

        ViewUtils5.setOnClickListener(getBtnGoLiveFromXml(), ACListenerS144S0100000_26(this, 251))

        ViewUtils5.setOnClickListener(getBtnOpacityFromXml(), ACListenerS144S0100000_26(this, 252))
        otherButtons.add(getBtnOpacityFromXml())

        ViewUtils5.setOnClickListener(getBtnSoundFromXml(), ACListenerS144S0100000_26(this, 253))
        otherButtons.add(getBtnSoundFromXml())


        ViewUtils5.setOnClickListener(getBtnSettingFromXml(), ACListenerS144S0100000_26(this, 254))
        otherButtons.add(getBtnSettingFromXml())

        ViewUtils5.setOnClickListener(getBtnPauseFromXml(), ACListenerS144S0100000_26(this, 255))
        ViewHider.hide(getBtnPauseFromXml())
        otherButtons.add(getBtnPauseFromXml())

        if (!AnchorEntranceCache.HIGHLIGHT_ENTRANCE.getValue()) {
            ViewUtils5.setVisibility(View.GONE, getBtnHighlightFromXml())
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, getBtnHighlightFromXml())
            otherButtons.add(getBtnHighlightFromXml())
        }

        disableButton(getBtnHighlightFromXml(), true)

        setThrottledClick(500L, getBtnHighlightFromXml(), AwS385S0200000_26(this, TuxDialogHelper.create(activity), 100))
        dataChannel.observe(NetworkStatus::class.java, this, AwS579S0100000_17(this, 529))
        dataChannel.subscribe(GameBroadcastStateChannel::class.java, this, AwS588S0100000_26(this, 701))

        val scoreShow = onlineRankConfig.scoreShow
        rankRecyclerView = findViewById(R.id.t92)
        val itemAdapter = EmoteAdapter3()
        val avatarAdapter = AudienceAvatarAdapter(scoreShow, dataChannel, callback)
        this.audienceAdapter = avatarAdapter
        itemAdapter.register(AudienceInProfileListItem::class.java, avatarAdapter)
        val layoutRecyclerView = rankRecyclerView
        if (layoutRecyclerView != null) {
            val layoutManager = LinearLayoutManager(context, 0, false)
            layoutManager.setStackFromEnd(true)
            layoutRecyclerView.setLayoutManager(layoutManager)
        }
        val recyclerView = rankRecyclerView
        if (recyclerView != null) {
            if (!recyclerView.isComputingLayout) {
                val componentData: ComponentsV2Info? = dataChannel.get(RoomComponentsV2Channel::class.java)
                val audienceRanks = componentData?.response?.onlineAudience?.ranks
                val targetCount = 2
                val itemList = mutableListOf<AudienceInProfileListItem>()
                val componentResponse: RoomComponentsV2Response? = componentData?.response

                if (componentData != null && componentData.error == null
                    && componentResponse != null
                    && componentResponse.onlineAudience != null
                    && componentResponse.onlineAudienceStatus == 1L
                    && audienceRanks != null
                ) {
                    val list2 = mutableListOf<Rank>()
                    audienceRanks.forEach { rank ->
                        if (rank.user != null) {
                            list2.add(rank)
                        }
                    }
                    val limitedList = ListUtils17.take(list2, targetCount)
                    val transformedList = limitedList.map { rank ->
                        AudienceInProfileListItem(
                            rank.user ?: throw IllegalArgumentException("Required value was null."),
                            rank.score,
                            rank.rank,
                            rank.gapDescription,
                            rank.userRestrictionLevel
                        )
                    }
                    itemList.addAll(transformedList)
                } else if (room != null) {
                    val userCount = (room.getUserCount() ?: 0).toInt()
                    if (userCount >= targetCount && onlineRankConfig.avatarShow) {
                        // Placeholder avatars while the real audience ranking is not available
                        var i = 0
                        do {
                            val defaultItem = AudienceInProfileListItem(User(), 0L, 0L, "", 0L)
                            itemList.add(defaultItem)
                        } while (++i < targetCount)
                    }
                }
                itemAdapter.items = itemList
                itemAdapter.notifyDataSetChanged()
            }
            recyclerView.adapter = itemAdapter
        }
        dataChannel.observe(
            AudienceInProfileListChannel::class.java, this, AwS564S0100000_2(this, 1102)
        )
        dataChannel.observe(OnlineRankConfigChannel::class.java, this, AwS568S0100000_6(this, 539))

        soundView?.setCallBack(this)
        dataChannel.subscribe(MuteMicChannel::class.java, this, AwS588S0100000_26(this, 700))

        opacityView?.setCallBack(this)

        onOpacityChanged(StaticInstanceHolder.OPACITY.getValue().toInt())

        if (LiveThemeConfig.INSTANCE.useCompactLayout()) {
            getLiveTimeFromXml().layoutParams.width = -2
            setStartMargin(ViewHider.dp(2), getIvNetworkFromXml())
        }
        getLiveTimeFromXml().text = this.getLiveTimeText()

        HandlerHook.viewPost(this, ARunnableS111S0100000_26(this, 183))

    }

    private fun setOtherButtonUnable(excludeButton: View) {
        otherButtons.forEach { button ->
            if (button != excludeButton) {
                disableButton(button, false)
            }
        }
    }

    override fun onMicVolumeChanged(progress: Int, fromTracking: Boolean) {
        val settings = volumeSettings
        DataChannelGlobal.INSTANCE.set(GameMicChannel::class.java, progress * 1.0f / 100)
        settings.currentMic = StringBuilderUtils.build(StringBuilderUtils.obtain().append(progress).append('%'))
        if (settings.reportedMic == "") {
            settings.reportedMic = settings.currentMic
        }
        if (fromTracking) {
            StaticInstanceHolder.MIC_VOLUME.setValue(progress)
        }
    }

    override fun onMicMuteChanged(checked: Boolean) {
        ServiceLocator26.getService(IBroadcastService::class.java)?.setMicMuted(checked, true, dataChannel)
        dataChannel.put(MuteMicChannel::class.java, checked)
        dataChannel.putEvent(MuteMicCheckedEvent::class.java, checked)
        if (!checked) {
            dataChannel.post(MuteMicSwitchClosedFromFloatingEvent::class.java)
        }
    }

    override fun onBgmVolumeChanged(progress: Int) {
        val settings = volumeSettings
        DataChannelGlobal.INSTANCE.set(GameBgmChannel::class.java, progress * 1.0f / 100)
        settings.currentBgm = StringBuilderUtils.build(StringBuilderUtils.obtain().append(progress).append('%'))
        if (settings.reportedBgm == "") {
            settings.reportedBgm = settings.currentBgm
        }
        StaticInstanceHolder.BGM_VOLUME.setValue(progress)
    }

    override fun toggleOpacityPanel() {
        this.togglePanel(getBtnOpacityFromXml(), this.opacityView)
    }

    override fun onOpacityChanged(progress: Int) {
        val settings = opacitySettings
        StaticInstanceHolder.OPACITY.setValue(progress)
        val service = ServiceLocator26.getService(ILiveGameService::class.java)
        val alpha = progress + 20
        service.saveInt(alpha, "g_broadcast_float_alpha")
        val colorLevel = if (progress <= 25) 1 else if (progress <= 50) 2 else 3
        settings.dataChannel.put(GameBackgroundColorLevelChannel::class.java, colorLevel)
        settings.currentOpacity = StringBuilderUtils.build(StringBuilderUtils.obtain().append(alpha).append('%'))
        if (settings.reportedOpacity == "") {
            settings.reportedOpacity = settings.currentOpacity
        }
        // Black background whose alpha channel follows the opacity percentage
        val alphaValue = alpha * 255 / 100
        val builder = StringBuilderUtils.obtain().append('#')
        val color = ColorProtector.parseColor(
            StringBuilderUtils.build(builder.append(alphaValue.toString(16)).append("000000"))
        )
        settings.dataChannel.put(GameBackgroundColorChannel::class.java, color)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = ViewHider.dp(8).toFloat()
        drawable.setColor(color)
        getMsgViewFromXml().background = drawable
    }

    override fun toggleSoundPanel() {
        this.togglePanel(getBtnSoundFromXml(), this.soundView)
    }

    override fun bindTextPresenter(manager: ChatMessageManager) {
        val messageView = msgView ?: return

        if (messageView.initialized) {
            Logger26.log("LiveGameMsgView2", "bindTextPresenter already binded")
            return
        }

        val observable = manager.observeFloatWindowMsgList() ?: run {
            Logger26.log("LiveGameMsgView2", "bindTextPresenter observeFloatWindowMsgList return null")
            return
        }

        messageView.initialized = true

        messageView.disposables.add(
            messageView.scope.messageSubject.observeOn(MainScheduler2.get())
                .subscribe(AfS179S0100000_26(messageView, 204), ErrorConsumers2.DEFAULT)
        )

        messageView.disposables.add(
            observable.observeOn(MainScheduler2.get())
                .subscribe(CallbackLambda(messageView), ErrorConsumers2.DEFAULT)
        )
    }

    override fun isMsgBtnActive(): Boolean {
        return false
    }

    override fun saveHighlight() {
        val result = highlightResult

        val itemId = result?.fragmentIdStr ?: ""
        val nonNullRoomId = roomIdCache

        val event = LiveEventFactory.createEvent("livesdk_anchor_highlight_save_click")
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        event.putValue(nonNullRoomId, "room_id")
        event.putValue("screen_share", "live_type")
        event.putValue(itemId, "item_id")
        event.send()

        ServiceLocator26.getService(IGameService::class.java).saveHighlight(itemId)

    }

    override fun release() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)

        disposables.dispose()
        dataChannel.removeObserver(this)

        msgView?.let { floatMsgView ->
            floatMsgView.dataChannel?.removeObserver(floatMsgView)
            floatMsgView.disposables.dispose()
            floatMsgView.foldHelper?.let { foldHelper ->
                foldHelper.floatWindowManager?.unregister(foldHelper.observer)
            }
            floatMsgView.scope.handler.removeCallbacksAndMessages(null)
            floatMsgView.floatMsgViewCallback = null
        }

        countDownView?.let { countDown ->
            countDown.dataChannel?.removeObserver(countDown)
            countDown.dataChannel = null
            countDown.disposable.dispose()
        }

        pauseView?.let { pause ->
            pause.dataChannel?.removeObserver(pause)
            pause.dataChannel = null
        }

    }

    override fun setPauseBtnDisabled(disabled: Boolean) {
        if (disabled) {
            disableButton(getBtnPauseFromXml(), true)
        } else {
            enableButton(getBtnPauseFromXml(), true)
        }
    }

    override fun setPauseBtnSelected(selected: Boolean) {
        if (getBtnPauseFromXml().isSelected != selected) {
            getBtnPauseFromXml().isSelected = selected
        }
    }

    override fun refreshMsgView() {
        msgView?.refresh()
    }

    override fun onChatMessages(message: ChatMessage?, emptyMessage: ChatMessage?) {
        msgView?.scope?.messageSubject?.onNext(Pair(message, emptyMessage))
    }

    override fun setCornerPosition(cornerPosition: Int) {
        val gameDragScaleListener = gameDragScaleListener
        val ivCornerHandle = getIvCornerHandleFromXml()
        var xMargin = -1f
        var yMargin = -1f

        when (cornerPosition) {
            Corner3.RIGHT_BOTTOM.value -> {
                gameDragScaleListener.corner = Corner3.RIGHT_BOTTOM
            }

            Corner3.RIGHT_TOP.value -> {
                gameDragScaleListener.corner = Corner3.RIGHT_TOP
            }

            Corner3.LEFT_BOTTOM.value -> {
                gameDragScaleListener.corner = Corner3.LEFT_BOTTOM
            }

            Corner3.LEFT_TOP.value -> {
                gameDragScaleListener.corner = Corner3.LEFT_TOP
            }
        }

        val constraintLayout = ivCornerHandle.parent as? ConstraintLayout
        constraintLayout?.let { parent ->
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(parent)
            constraintSet.clear(ivCornerHandle.id, 2)
            constraintSet.clear(ivCornerHandle.id, 1)
            constraintSet.clear(ivCornerHandle.id, 4)
            constraintSet.clear(ivCornerHandle.id, 3)

            when (gameDragScaleListener.corner) {
                Corner3.LEFT_BOTTOM -> {
                    constraintSet.connect(ivCornerHandle.id, 1, 0, 1)
                    constraintSet.connect(ivCornerHandle.id, 4, 0, 4)
                    xMargin = 0f
                    yMargin = 180f
                }

                Corner3.LEFT_TOP -> {
                    constraintSet.connect(ivCornerHandle.id, 1, 0, 1)
                    constraintSet.connect(ivCornerHandle.id, 3, 0, 3)
                    xMargin = 180f
                    yMargin = 180f
                }

                Corner3.RIGHT_TOP -> {
                    constraintSet.connect(ivCornerHandle.id, 2, 0, 2)
                    constraintSet.connect(ivCornerHandle.id, 3, 0, 3)
                    xMargin = 180f
                    yMargin = 0f
                }

                Corner3.RIGHT_BOTTOM -> {
                    constraintSet.connect(ivCornerHandle.id, 2, 0, 2)
                    constraintSet.connect(ivCornerHandle.id, 4, 0, 4)
                    xMargin = 0f
                    yMargin = 0f
                }
            }

            constraintSet.applyTo(parent)

            if (xMargin != -1f && yMargin != -1f) {
                HandlerHook.viewPost(ivCornerHandle, Runnable {
                    ivCornerHandle.setRotation(xMargin)
                    ivCornerHandle.setRotationY(yMargin)
                })
            }
        }

        if (cornerPosition == Corner3.RIGHT_BOTTOM.value) {
            val layoutParams = layoutBottom?.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                val margin = layoutParams as ViewGroup.MarginLayoutParams
                margin.rightMargin = ViewHider.dp(12)
                margin.leftMargin = 0
                layoutBottom?.let { ViewUtils5.setMarginLayoutParams(it, margin) }
            }
        } else if (cornerPosition == Corner3.LEFT_BOTTOM.value) {
            val layoutParams = layoutBottom?.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                val margin = layoutParams as ViewGroup.MarginLayoutParams
                margin.rightMargin = 0
                margin.leftMargin = ViewHider.dp(12)
                layoutBottom?.let { ViewUtils5.setMarginLayoutParams(it, margin) }
            }
        } else if (cornerPosition == Corner3.RIGHT_TOP.value || cornerPosition == Corner3.LEFT_TOP.value) {
            val layoutParams = layoutBottom?.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                val margin = layoutParams as ViewGroup.MarginLayoutParams
                margin.rightMargin = 0
                margin.leftMargin = 0
                layoutBottom?.let { ViewUtils5.setMarginLayoutParams(it, margin) }
            }
        }

    }

    override fun adjustScale(progress: Int) {
        val gameDragScaleListener = gameDragScaleListener
        val layoutWidth = gameDragScaleListener.targetView.measuredWidth
        val layoutHeight = gameDragScaleListener.targetView.measuredHeight
        val result = gameDragScaleListener.fits(layoutWidth, layoutHeight, progress)

        var finalWidth = layoutWidth
        var finalHeight = layoutHeight
        var sizeValid = result

        // Step down the scale levels until the view fits
        while (!sizeValid) {
            val nextScale = ResizeTouchListener.nextLowerLevel(gameDragScaleListener.scaleLevel)
            if (nextScale == gameDragScaleListener.scaleLevel) break

            gameDragScaleListener.scaleLevel = nextScale
            finalWidth = (gameDragScaleListener.getBaseWidth() * gameDragScaleListener.scaleLevel.ratio).toInt()
            finalHeight = (finalWidth * gameDragScaleListener.getHeightRatio()).toInt()
            sizeValid = gameDragScaleListener.fits(finalWidth, finalHeight, progress)
        }

        val layoutParams = gameDragScaleListener.targetView.getLayoutParams()
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        ViewUtils5.setLayoutParams(gameDragScaleListener.targetView, layoutParams)

        gameDragScaleListener.currentWidth = finalWidth
        gameDragScaleListener.currentHeight = finalHeight

        if (layoutWidth != finalWidth) {
            val heightRatio = (finalWidth * 100 / gameDragScaleListener.getBaseWidth()).toInt()
            val statusHeight = gameDragScaleListener.heightForWidth(finalWidth)
            gameDragScaleListener.onPercentChanged.invoke(heightRatio, statusHeight)
            gameDragScaleListener.onSizeChanged.invoke(finalWidth, finalHeight, gameDragScaleListener.scaleLevel)
        }

    }

    fun checkHighlightAllowed(clickTime: Long, startTime: Long, duration: Long, targetId: Long): Boolean {
        when {
            duration < minHighlightDurationMs -> {
                showTip(1, context.getString(R.string.nwi))
                TipReporter.report(0, targetId, "", false)
                HighlightReporter2.report(1, 0, clickTime, startTime, duration, highlightStartMs, targetId, "duration < 1min")
                return false
            }

            clickTime - highlightStartMs < highlightMinIntervalMs -> {
                showTip(1, context.getString(R.string.nwj))
                TipReporter.report(1, targetId, "", false)
                HighlightReporter2.report(0, 0, clickTime, startTime, duration, highlightStartMs, targetId, "click interval < 5min")
                return false
            }

            else -> return true
        }

    }

    fun isSettingPanelShown(): Boolean {
        return isTrue(soundView?.isShown) || isTrue(opacityView?.isShown)
    }

    fun togglePanel(currentButton: View, containerView: ConstraintLayout?) {
        if (isTrue(containerView?.isShown)) {
            containerView?.let { ViewHider.hide(it) }
            otherButtons.forEach { button ->
                if (button != currentButton && buttonVisibility[button] != false) {
                    enableButton(button, false)
                }
            }

            val gameBroadcastState = dataChannel.get(GameBroadcastStateChannel::class.java)
            // -1 stands for no broadcast state; other values come from the state switch table
            val stateIndex = if (gameBroadcastState != null) {
                GameBroadcastStateMapper.stateIndex[gameBroadcastState.ordinal]
            } else {
                -1
            }
            when (stateIndex) {
                -1, 1, 2, 3, 4 -> msgView?.let { ViewVisibility4.setVisibility(0, it) }
                5 -> countDownView?.let { ViewVisibility4.setVisibility(0, it) }
                6 -> {
                    msgView?.let { ViewVisibility4.setVisibility(0, it) }
                    pauseView?.let { ViewVisibility4.setVisibility(0, it) }
                }
            }

            if (currentButton == getBtnOpacityFromXml()) {
                val settings = opacitySettings
                val currentAnchorId = anchorId
                val currentRoomId = roomId
                if (settings.reportedOpacity != settings.currentOpacity) {
                    val map = HashMap<String, String>()
                    val gson: Gson = GsonHolder.GSON
                    map["opacity"] = settings.currentOpacity
                    val details = GsonProtectorUtils.toJson(gson, map)
                    settings.reportedOpacity = settings.currentOpacity
                    val event = LiveEventFactory.createEvent("livesdk_floating_ball_click")
                    event.putValue(currentAnchorId, "anchor_id")
                    event.setLiveType("screen_share")
                    event.putValue(currentRoomId, "room_id")
                    event.putValue("opacity", "click_icon")
                    event.putValue(details, "setting_details")
                    event.send()
                }
            } else if (currentButton == getBtnSoundFromXml()) {
                val settings = volumeSettings
                val currentAnchorId = anchorId
                val currentRoomId = roomId
                val map = HashMap<String, String>()
                var bgmChanged = false
                if (settings.reportedBgm != settings.currentBgm) {
                    map["bgm"] = settings.currentBgm
                    settings.reportedBgm = settings.currentBgm
                    bgmChanged = true
                }
                if (settings.reportedMic != settings.currentMic) {
                    map["mic"] = settings.currentMic
                    settings.reportedMic = settings.currentMic
                } else if (!bgmChanged) {
                    return
                }
                val details = GsonProtectorUtils.toJson(GsonHolder.GSON, map)
                val event = LiveEventFactory.createEvent("livesdk_floating_ball_click")
                event.putValue(currentAnchorId, "anchor_id")
                event.setLiveType("screen_share")
                event.putValue(currentRoomId, "room_id")
                event.putValue("volume", "click_icon")
                event.putValue(details, "setting_details")
                event.send()
            }
        } else {
            setOtherButtonUnable(currentButton)
            if (containerView != null) {
                ViewVisibility4.setVisibility(0, containerView)
            }
            countDownView?.let { ViewHider.hide(it) }
            msgView?.let { ViewHider.hide(it) }
            pauseView?.let { ViewHider.hide(it) }
        }
    }

    fun createHighlight(clickTime: Long, startTime: Long, duration: Long, targetId: Long) {
        val itemId = StringBuilderUtils.build(StringBuilderUtils.obtain().append("highlight").append(highlightCounter.get()))
        ServiceLocator4.getInstance().create(HighLightApi::class.java)
            .createHighLightVideo(0L, targetId, 0L, System.currentTimeMillis() / 1000, itemId, 1)
            .compose(ResponseMapper2())
            .subscribe(
                AfS0S0100400_26(targetId, clickTime, startTime, duration, this, 0),
                AfS0S0100400_26(clickTime, startTime, duration, targetId, this, 1)
            )

    }

    fun updateScalePercent(percent: Int) {
        val topLayout = layoutTop
        if (topLayout is LiveStatusBarLayout) {
            topLayout.setPercentWidth(percent)
        }

        var scale = (percent.toFloat() - ScaleLevel.Scale70.ratio * 100f) / 10f
        if (scale > 1f) {
            scale = 1f
        } else if (scale < 0f) {
            scale = 0f
        }

        val params = layoutBottom?.getLayoutParams() as? ConstraintLayoutParams
        params?.let {
            it.height = (maxHeight * scale).toInt()
            it.bottomMargin = (maxBottomMargin * scale).toInt()
            layoutBottom?.let { bottom -> ViewUtils5.setMarginLayoutParams(bottom, it) }

            if (scale <= 0f) {
                layoutBottom?.let { bottom -> ViewHider.hide(bottom) }
            } else {
                layoutBottom?.let { bottom -> ViewVisibility4.setVisibility(0, bottom) }
            }
        }

        val divisor = 10f
        var opacity = (percent.toFloat() - ScaleLevel.Scale60.ratio * 100f) / divisor
        if (opacity > 1f) {
            opacity = 1f
        } else if (opacity < 0f) {
            opacity = 0f
        }
        msgView?.updateScale(opacity)
    }

    fun showTip(type: Int, message: String) {
        if (!GameFloatTipsOptimize.isExperimentGroup()) {
            val event = PunishDialogParams(message, type, null, 24)
            dataChannel.put(TipMessageChannel::class.java, event)
        } else {
            val stateType = if (type == 1) "fail" else "success"
            val channel = TipContent(stateType, message)
            dataChannel.put(TipContentChannel::class.java, channel)
        }

    }

    fun enableButton(view: View, isVisible: Boolean) {
        if (isVisible) {
            buttonVisibility[view] = true
        }
        if (!isSettingPanelShown()) {
            view.isEnabled = true
            ViewUtils5.setAlpha(view, 1f)
        }
    }

    fun disableButton(view: View, hasSubElement: Boolean) {
        view.isEnabled = false
        ViewUtils5.setAlpha(view, 0.34f)
        if (hasSubElement) {
            buttonVisibility[view] = false
        }
    }

    fun getActivity(): Context = activity

    fun getBtnGoLiveFromXml(): ConstraintLayout {
        return btnGoLive ?: findViewById<ConstraintLayout>(R.id.cer).also { btnGoLive = it }
    }

    fun getBtnHighlightFromXml(): ConstraintLayout {
        return btnHighlight ?: findViewById<ConstraintLayout>(R.id.cf5).also { btnHighlight = it }
    }

    fun getBtnOpacityFromXml(): ConstraintLayout {
        return btnOpacity ?: findViewById<ConstraintLayout>(R.id.ch1).also { btnOpacity = it }
    }

    fun getBtnPauseFromXml(): ConstraintLayout {
        return btnPause ?: findViewById<ConstraintLayout>(R.id.cha).also { btnPause = it }
    }

    fun getBtnRoomFromXml(): ConstraintLayout {
        return btnRoom ?: findViewById<ConstraintLayout>(R.id.cio).also { btnRoom = it }
    }

    fun getBtnSettingFromXml(): ConstraintLayout {
        return btnSetting ?: findViewById<ConstraintLayout>(R.id.cj6).also { btnSetting = it }
    }

    fun getBtnSoundFromXml(): ConstraintLayout {
        return btnSound ?: findViewById<ConstraintLayout>(R.id.cji).also { btnSound = it }
    }

    fun getCallback(): GameScaleController = callback

    fun getIcGoLiveFromXml(): ImageView {
        return icGoLive ?: findViewById<ImageView>(R.id.jg6).also { icGoLive = it }
    }

    fun getIcOpacityFromXml(): ImageView {
        return icOpacity ?: findViewById<ImageView>(R.id.jgs).also { icOpacity = it }
    }

    fun getIcRoomFromXml(): ImageView {
        return icRoom ?: findViewById<ImageView>(R.id.jhb).also { icRoom = it }
    }

    fun getIcSoundFromXml(): ImageView {
        return icSound ?: findViewById<ImageView>(R.id.jhj).also { icSound = it }
    }

    fun getIvCornerHandleFromXml(): LiveIconView {
        return ivCornerHandle ?: findViewById<LiveIconView>(R.id.kxq).also { ivCornerHandle = it }
    }

    fun getIvNetworkFromXml(): ImageView {
        return ivNetwork ?: findViewById<ImageView>(R.id.l9m).also { ivNetwork = it }
    }

    fun getLiveTimeFromXml(): ScalableTextView2 {
        return liveTimeView ?: findViewById<ScalableTextView2>(R.id.mo2).also { liveTimeView = it }
    }

    fun getLiveTimeText(): String {
        val hours = liveDurationSeconds / 3600
        val remainingSeconds = liveDurationSeconds % 3600
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60

        return if (hours <= 99L) {
            ViewUtils5.format(Locale.US, "%02d:%02d:%02d", arrayOf<Any>(hours, minutes, seconds))
        } else {
            ViewUtils5.format(Locale.US, "%03d:%02d:%02d", arrayOf<Any>(hours, minutes, seconds))
        }
    }

    fun getMsgViewFromXml(): ConstraintLayout {
        return layoutMsgView ?: findViewById<ConstraintLayout>(R.id.o22).also { layoutMsgView = it }
    }

    fun getPeopleCountViewFromXml(): LinearLayout {
        return peopleCountView ?: findViewById<LinearLayout>(R.id.pn1).also { peopleCountView = it }
    }

    fun getRegistry(): LifecycleRegistry = lifecycleRegistry

    fun getRvTopOnlineAudienceFromXml(): RecyclerView {
        return rvTopOnlineAudience ?: findViewById<RecyclerView>(R.id.t92).also { rvTopOnlineAudience = it }
    }

    fun getStatusFromXml(): ScalableTextView2 {
        return statusView ?: findViewById<ScalableTextView2>(R.id.vdb).also { statusView = it }
    }

    fun getTvCountFromXml(): ScalableTextView2 {
        return tvCount ?: findViewById<ScalableTextView2>(R.id.yo0).also { tvCount = it }
    }

    fun getTvCountLikeFromXml(): ScalableTextView2 {
        return tvCountLike ?: findViewById<ScalableTextView2>(R.id.yo9).also { tvCountLike = it }
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun setBtnGoLiveFromXml(layout: ConstraintLayout) {
        btnGoLive = layout
    }

    fun setBtnHighlightFromXml(layout: ConstraintLayout) {
        btnHighlight = layout
    }

    fun setBtnOpacityFromXml(layout: ConstraintLayout) {
        btnOpacity = layout
    }

    fun setBtnPauseFromXml(layout: ConstraintLayout) {
        btnPause = layout
    }

    fun setBtnRoomFromXml(layout: ConstraintLayout) {
        btnRoom = layout
    }

    fun setBtnSettingFromXml(layout: ConstraintLayout) {
        btnSetting = layout
    }

    fun setBtnSoundFromXml(layout: ConstraintLayout) {
        btnSound = layout
    }

    fun setIcGoLiveFromXml(view: ImageView) {
        icGoLive = view
    }

    fun setIcOpacityFromXml(view: ImageView) {
        icOpacity = view
    }

    fun setIcRoomFromXml(view: ImageView) {
        icRoom = view
    }

    fun setIcSoundFromXml(view: ImageView) {
        icSound = view
    }

    fun setIvCornerHandleFromXml(view: LiveIconView) {
        ivCornerHandle = view
    }

    fun setIvNetworkFromXml(view: ImageView) {
        ivNetwork = view
    }

    fun setLiveTimeFromXml(view: ScalableTextView2) {
        liveTimeView = view
    }

    override fun setMsgBtnActive(isActive: Boolean) {
        // Empty implementation
    }

    fun setMsgViewFromXml(layout: ConstraintLayout) {
        layoutMsgView = layout
    }

    fun setPeopleCountViewFromXml(layout: LinearLayout) {
        peopleCountView = layout
    }

    fun setRvTopOnlineAudienceFromXml(view: RecyclerView) {
        rvTopOnlineAudience = view
    }

    fun setStatusFromXml(view: ScalableTextView2) {
        statusView = view
    }

    override fun setTipsView(view: View) {
        pipView?.addView(view, -1, -2)
    }

    fun setTvCountFromXml(view: ScalableTextView2) {
        tvCount = view
    }

    fun setTvCountLikeFromXml(view: ScalableTextView2) {
        tvCountLike = view
    }

}
