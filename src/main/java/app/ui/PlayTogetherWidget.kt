/*
 * Runs a live room's play-together feature for both the anchor and the audience. attachChannel
 * reads the room, role and IM message manager from the DataChannel, subscribes to event-bus keys
 * and restores any session whose status is 6. onMessage then keeps room.playTogetherInfo and the
 * cached playTogetherMessage current and branches by messageType into tips, billboard updates,
 * stored pick info and status pushes. pickTimeHandler carries the status push (what 1001) and the
 * picked-timeout report (what 1002), and mainHandler runs the anchor's apply timer. onRecycle
 * undoes the registrations and disposes pending requests, and most methods do little until
 * attachChannel has set dataChannel and room.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.publicscreen.api.BackToAppEvent
import com.bytedance.android.live.publicscreen.api.GameBillboardChannel
import com.bytedance.android.livesdk.comp.api.game.GameLivePlayTogetherPickedCancelChannel
import com.bytedance.android.livesdk.game.playtogether.LivePlayTogetherApi
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdk.livesetting.broadcast.GameLivePlayTogetherConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.GamePlayTogether3Setting
import com.bytedance.android.livesdk.livesetting.broadcast.TtlivePlayTogetherPickedTimeOutSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtlivePlayTogetherSchemaSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtlivePlayTogetherSchemaV2Setting
import com.bytedance.android.livesdk.model.message.GameRevenueTipsMessage
import com.bytedance.android.livesdk.model.message.PlayTogetherMessage
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecycleSource
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

import webcast.api.game.CreatePlayTogetherRequest
import webcast.api.game.PlayTogetherTemplate
import webcast.api.game.StartPlayTogetherV2Request

/**
 * One object serves as the panel-state provider, the IM listener, the floating-tip listener and
 * the channel-event receiver, so every callback reads and writes the same fields below.
 */
class PlayTogetherWidget : PlayTogetherStateListener, OnIMMessageListener, MessageListener, GiftEventListener {
    var room: Room? = null
    var context: Context? = null
    var dataChannel: DataChannel? = null
    /**
     * Set once per attachChannel, it picks the role-specific branch in nearly every handler.
     */
    var isAnchor: Boolean = false

    /**
     * A copy-on-write set, so the onStart/onEnd loops keep working if a listener adds or removes
     * itself during the loop.
     */
    val listeners: MutableSet<PlayTogetherPanelListener> by lazy { CopyOnWriteArraySet() }
    /**
     * Set only by "game_play_together_anchor_operate" open/close actions; it stops the "back" tip
     * from opening a second creator panel.
     */
    var isPanelOpen: Boolean = false

    var templates: List<PlayTogetherTemplate>? = null
    /**
     * The three request handles are kept so that onRecycle can dispose any call still in flight.
     */
    var startRequestDisposable: DisposableTask? = null
    var templateRequest: DisposableTask? = null
    var pickedInfoDisposable: DisposableTask? = null

    var playTogetherWatcher: SubscriptionStatusWatcher? = null

    var messageManager: IMessageManager? = null
    /**
     * True while an apply-timeout runnable is pending on mainHandler; it is cleared when the
     * runnable runs or is removed.
     */
    var isApplyTimeoutScheduled: Boolean = false

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 5 * 60 * 1000 = 300000 ms, the window in which a repeat join by the same user raises no
     * second tip.
     */
    val joinDedupMillis: Long = 5 * 60 * 1000L
    /**
     * Maps an applicant userId to the time of the last "someone_joined" tip for that user; it is
     * cleared when the anchor's session ends.
     */
    val joinTimes: MutableMap<Any?, Long> = HashMap()

    var tipDisposable: DisposableTask? = null

    /**
     * Guards openPickedPanel so that only one picked-info request runs at a time; both the success
     * and the error callback reset it.
     */
    var isPickedRequestSent: Boolean = false

    /**
     * Counts fired apply timers; once it reaches maxRetryCount, scheduleApplyTimeout stops arming
     * new ones.
     */
    var retryCount: Int = 0
    val maxRetryCount: Int = 2
    val pickDelayMillis: Long = 15 * 60 * 1000L // 15分钟

    /**
     * An anchor with more applicants than this (11 or more) gets the apply timer armed.
     */
    val applyThreshold: Int = 10

    /**
     * Read on first access and then cached for the life of the widget.
     */
    val userIdLazy by lazy { UserService.getInstance().user().currentUserID }

    /**
     * The most recent play-together message, real or built as a placeholder; notifyNewMessage does
     * nothing while it is null.
     */
    var playTogetherMessage: PlayTogetherMessage? = null

    /**
     * A Handler built without a Looper binds to the Looper of the thread that first reads this
     * lazy property, so both message kinds run on that thread.
     */
    val pickTimeHandler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // Pushes the cached message with scene "im" whatever the caller passed to
                    // notifyNewMessage; that label is only logged.
                    1001 -> {
                        playTogetherMessage?.let {
                            reportStatusChange(it, "im")
                        }
                    }
                    // Fires when the audience member's picked window has run out.
                    1002 -> {
                        reportAudienceToast("picked_timeout")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * At most one creator panel stays open, because openCreatorPanel closes the previous kit view
     * before it stores a new context.
     */
    var sparkContext: SparkContext? = null

    /**
     * Parsed from the room's extra info in showBulletinBoard; it is reset to 0 when parsing fails.
     */
    var lastPickedTime: Long = 0

    /**
     * Restarts the session described by room.playTogetherInfo and does nothing when there is none.
     * The businessVersion picks the legacy create call or the V2 start call, and the replies go to
     * the singleton consumers on the main thread.
     */
    override fun startPlayTogether2() {
        val pt = room?.playTogetherInfo ?: return

        // Any version other than 1 takes the legacy path, which builds the request field by field
        // from the stored info.
        if (pt.businessVersion != 1L) {
            val createRequest = CreatePlayTogetherRequest()
            val user = dataChannel?.let { DataChannelExt.getOwnerUser(it) }
            // If the channel has no owner user, the anchorId is sent as 0.
            createRequest.anchorId = user?.id ?: 0L
            createRequest.applyLimitType = pt.applyLimitType
            createRequest.applyNote = pt.applyNote
            createRequest.roomId = room?.id ?: 0L
            createRequest.description = pt.description
            try {
                // The legacy API wants a numeric template id, taken here from playTogetherId. A
                // non-numeric id is reported and the method returns before any request is made.
                createRequest.useTemplateId = CastLongProtector.parseLong(pt.playTogetherId)
            } catch (e: Exception) {
                ExceptionMonitor.report("play together id is not long, id=${pt.playTogetherId}", e)
                return
            }

            startRequestDisposable = ApiServiceProvider.get().create(LivePlayTogetherApi::class.java).startPlayTogether(createRequest)
                .subscribeOn(IoSchedulers.get())
                .observeOn(MainThreadSchedulers.get())
                .subscribe(StartPlayTogetherConsumer.INSTANCE) as DisposableTask
            return
        }

        val startV2 = StartPlayTogetherV2Request()
        startV2.templateId = pt.templateInfo?.templateId ?: ""
        // The room id goes into the request as a decimal string.
        startV2.roomIdStr = "${room?.id}"
        startV2.allowLimitTypes = pt.applyLimitType
        startV2.isWithTemplate = false
        startV2.template = pt.templateInfo

        startRequestDisposable = ApiServiceProvider.get().create(LivePlayTogetherApi::class.java).startPlayTogetherV2(startV2)
            .subscribeOn(IoSchedulers.get())
            .observeOn(MainThreadSchedulers.get())
            .subscribe(StartPlayTogetherV2Consumer.INSTANCE) as DisposableTask
    }

    /**
     * Must run before the other entry points. It binds the role-specific IM listeners and restores
     * state for a session that is already in progress when the widget attaches, as happens after a
     * rebuild or a room re-entry.
     */
    fun attachChannel(context: Context?, dataChannel: DataChannel?) {
        this.dataChannel = dataChannel

        this.room = dataChannel?.let { DataChannelExt.getRoom(it) }
        this.isAnchor = DataChannelExt.isAnchor(dataChannel)
        // The panel state is not carried over between attachments; it starts closed until an
        // anchor_operate "open" arrives.
        this.isPanelOpen = false
        this.context = context

        this.messageManager = dataChannel?.get(MessageManagerChannel::class.java)
        this.messageManager?.addMessageListener(MessageType.PLAY_TOGETHER_MESSAGE.intType, this)

        // The audience listens for room messages to catch pick notices, while the anchor listens
        // for revenue tips and may need the apply timer at once.
        if (!isAnchor) {
            this.messageManager?.addMessageListener(MessageType.ROOM.intType, this)
        } else {
            this.messageManager?.addMessageListener(MessageType.GAME_REVENUE_TIPS_MESSAGE.intType, this)
            val info = room?.playTogetherInfo
            // For example, 12 waiting applicants at attach time exceeds the threshold of 10, so
            // the timer starts without waiting for a list-change message.
            if (info != null && info.applyUserNum > applyThreshold) {
                scheduleApplyTimeout()
            }
        }

        EventBus.subscribe("game_play_together_end", this)
        EventBus.subscribe("game_play_together_indicator_loaded", this)
        EventBus.subscribe("game_play_together_open_picked_panel", this)
        EventBus.subscribe("game_play_together_anchor_operate", this)

        dataChannel?.let { dc ->
            val message = dc.get(PlayTogetherMessageChannel::class.java)
            if (message != null) {
                // A stored message is reused only if it belongs to the same session id and that
                // session is still in status 6, so a message from an earlier session is not shown.
                if (message.basicInfo?.playTogetherId == room?.playTogetherInfo?.playTogetherId && isInProgress()) {
                    playTogetherMessage = message
                }
            }
        }
        if (isInProgress()) {
            // Resumes the audience and anchor observers and the billboard for a session that began
            // before this widget attached.
            startPlayTogetherFlow("init")
        }

        // Exposes this widget as the PlayTogetherStateListener component of the channel; onRecycle
        // removes it again.
        dataChannel?.let { ComponentRegistry.register(it, PlayTogetherStateListener::class.java, this, false) }

        // In the experiment group, tips go through MessageEventCenter and come back through
        // onMessageReceived/onMessageUpdated.
        if (GameFloatTipsOptimize.isExperimentGroup()) {
            MessageEventCenter.addListener(TipCategory.PLAY_TOGETHER, this)
        }

        dataChannel?.let { dc ->
            val info = dc.get(PlayTogetherPickInfoChannel::class.java)
            // Applies only to a pick recorded for the current session.
            if (info != null && info.playTogetherId == room?.playTogetherInfo?.playTogetherId && isInProgress()) {
                // Restore the picked timeout with the time still left
                val timeOutTime = TtlivePlayTogetherPickedTimeOutSetting.getValue()
                val pickedTime: Long = dc.get(PlayTogetherPickInfoChannel::class.java)?.pickedTime ?: 0L
                // Remaining time equals the timeout plus the pick time minus now. With a 60000 ms
                // timeout and a pick made 20000 ms ago, the delay is 40000 ms; if the pick was
                // 70000 ms ago, the delay is -10000 ms and nothing is scheduled.
                val delayMillis = timeOutTime + pickedTime - System.currentTimeMillis()
                // The upper bound drops a delay longer than the whole timeout, which happens only
                // when pickedTime lies in the future.
                if (delayMillis > 0 && delayMillis <= TtlivePlayTogetherPickedTimeOutSetting.getValue()) {
                    val msg = Message.obtain()
                    msg.what = 1002
                    pickTimeHandler.sendMessageDelayed(msg, delayMillis)
                }
            }
        }
    }

    var userSubscription: BoundSubscription? = null

    /**
     * Routes every source that can change what the audience may see (subscription state, fans-club
     * events, user switches) into notifyNewMessage, then draws the bulletin board.
     */
    fun startPlayTogetherFlow(from: String) {
        ALogger.d("test_dev_playtogher", "start")
        // The lifecycle owner comes from the host page when the setting is on. Otherwise it is the
        // context itself or its activity, and with no owner the subscription watcher is skipped.
        val fragment: LifecycleOwner? = if (HostLifecycleSetting.isEnabled()) {
            HostPageUtil.getLifecycleOwner(context, false)
        } else {
            (context as? LifecycleOwner) ?: context?.let { ExtendInternalViewModels.getActivity(it) } as? LifecycleOwner
        }
        if (fragment != null) {
            val watcher = SubscriptionStatusServiceHolder.get().observeSubscribeInfo(room, this, fragment)
            playTogetherWatcher = watcher
            watcher?.observe(fragment) { notifyNewMessage("subscription") }
        }
        dataChannel?.observe(FansClubEvent::class.java, this) { notifyNewMessage("fans_club") }
        // Each user change triggers a status push through the side effect in map; subscribe()
        // itself takes no consumer.
        val userChange = UserService.getInstance().user().observeUserChange()
            .observeOn(MainThreadSchedulers.get())
            .map { user ->
                notifyNewMessage("user")
                user
            }
        // Kept so that endPlayTogether or onRecycle can dispose it.
        userSubscription = ObservableHolder(userChange).bind().subscribe() as BoundSubscription
        showBulletinBoard(from)
    }

    /**
     * Only play-together tips are logged; in the experiment group this replaces the "show" report
     * that showTip would otherwise send.
     */
    override fun onMessageReceived(liveTip: LiveTip?) {
        if (liveTip is PlayTogetherTip) {
            reportToast(liveTip.scene, "show")
        }
    }

    /**
     * Acts only on user clicks. A "pass" tip restarts the session when it carries a message, and a
     * "back" tip returns to the app and opens the creator panel unless it is already open.
     */
    override fun onMessageUpdated(liveTip: LiveTip?, source: ActionSource?) {
        if (liveTip is PlayTogetherTip) {
            if (source == ActionSource.USER_CLICK) {
                if (liveTip.type == "pass") {
                    if (liveTip.message != null) {
                        startPlayTogether2()
                    }
                    reportToast("approved", "click")
                } else if (liveTip.type == "back") {
                    dataChannel?.post(BackToAppEvent::class.java)
                    if (!isPanelOpen) {
                        openCreatorPanel()
                    }
                    reportToast(liveTip.scene, "click")
                }
            }
        }
    }

    /**
     * Does nothing unless a session is in status 6. Both roles then clear the room info and the
     * cached message, so isInProgress turns false and later notifyNewMessage calls do nothing.
     */
    fun endPlayTogether() {
        if (isInProgress()) {
            if (isAnchor) {
                // The anchor branch tells panel listeners and resets every apply-timer and dedup
                // counter, so the next session starts fresh.
                listeners.forEach { ar -> ar.onEnd() }
                retryCount = 0
                joinTimes.clear()
                mainHandler.removeCallbacksAndMessages(null)
                isApplyTimeoutScheduled = false
            } else {
                // An audience member who was still in the apply list is told with a toast and a
                // "play_end" report before the observers are dropped.
                if (room?.playTogetherInfo?.isApplying == true) {
                    ToastUtils.show(DisplayUtils.getStringResource(R.string.wsm))
                    reportAudienceToast("play_end")
                }
                dataChannel?.removeObserver(this)
                DataChannelGlobal.instance.removeObserver(this)
                userSubscription?.dispose()
                userSubscription = null
                ALogger.d("test_dev_playtogher", "close play together")
                // The bean with type 2 replaces the billboard contents with a closing state.
                dataChannel?.put(GameBillboardChannel::class.java, GameBillboardBean(null, 2, null, null))
            }
            room?.playTogetherInfo = null
            playTogetherMessage = null
        }
    }

    /**
     * Publishes the billboard only when the session enables it, then always signals a status push.
     */
    fun showBulletinBoard(from: String) {
        room?.playTogetherInfo?.let { info ->
            if (info.isOpenBulletinBoard) {
                dataChannel?.let {
                    val boardBean = GameBillboardBean(1, info.templateInfo?.title, info.templateInfo?.description, DisplayUtils.getStringResource(
                        R.string.ws9),
                        when (info.applyLimitType) {
                            0 -> "all"
                            1 -> "followers"
                            2 -> "creator_team"
                            3 -> "subscriber"
                            else -> ""
                        }, info.playTogetherId, info.templateInfo?.templateId, info.templateInfo?.templateConfigId.toString())
                    it.put(GameBillboardChannel::class.java, boardBean)
                }
                ALogger.d("test_dev_playtogher", "lastPickedTimeStr: ${room?.playTogetherExtraInfo?.lastPickedTimeStr}")
                room?.playTogetherExtraInfo?.let { extraInfo ->
                    try {
                        // If parsing throws, the placeholder message below is not created either,
                        // because it sits after the parse in the same try block.
                        lastPickedTime = CastLongProtector.parseLong(extraInfo.lastPickedTimeStr)
                        if (playTogetherMessage == null) {
                            // The placeholder has messageType 0 and the current info, so
                            // notifyNewMessage has something to push when no IM message has
                            // arrived yet.
                            playTogetherMessage = PlayTogetherMessage().also {
                                it.messageType = 0
                                it.basicInfo = info
                            }
                        }
                    } catch (e: Exception) {
                        lastPickedTime = 0
                        ALogger.logException("PlayTogether", e)
                    }
                }
            }
        }
        // Runs even when there is no info or the board is off; notifyNewMessage then returns early
        // if no message is cached.
        notifyNewMessage(from)
    }

    /**
     * Status 6 is the only state treated as an active session.
     */
    override fun isInProgress(): Boolean = room?.playTogetherInfo != null && room?.playTogetherInfo?.status == 6

    override fun addListener(ar: PlayTogetherPanelListener) { listeners.add(ar) }

    override fun removeListener(ar: PlayTogetherPanelListener) { listeners.remove(ar) }

    /**
     * Picks the hybrid schema for the creator panel. While a session is running, its
     * businessVersion (1 means V2) overrides the enableV2 setting. The first open in each version
     * shows that version's guide and marks it as seen.
     */
    override fun openCreatorPanel() {
        var enableV2 = GameLivePlayTogetherConfigSetting.enableV2()
        val guideShownPref = if (isInProgress()) {
            if (room?.playTogetherInfo?.businessVersion == 1L) {
                enableV2 = true
                SettingsHolder5.playTogetherV2GuideShown
            } else {
                enableV2 = false
                SettingsHolder5.playTogetherGuideShown
            }
        } else if (!enableV2) {
            SettingsHolder5.playTogetherGuideShown
        } else {
            SettingsHolder5.playTogetherV2GuideShown
        }
        val bottomLimitGroups = guideShownPref.get()
        val url = if (enableV2) {
            // A running V2 session goes straight to the queue, even if the V2 guide was never
            // shown.
            if (isInProgress()) {
                TtlivePlayTogetherSchemaV2Setting.creatorQueueSchema
            } else if (!bottomLimitGroups) {
                SettingsHolder5.playTogetherV2GuideShown.set(true)
                TtlivePlayTogetherSchemaV2Setting.creatorGuideSchema
            } else {
                TtlivePlayTogetherSchemaV2Setting.creatorSettingSchema}
        } else {
            // On the legacy path the unseen guide takes priority over everything, including a
            // running session's queue.
            if (!bottomLimitGroups) {
                SettingsHolder5.playTogetherGuideShown.set(true)
                TtlivePlayTogetherSchemaSetting.creatorGuideSchema
            } else {
                if (isInProgress()) TtlivePlayTogetherSchemaSetting.creatprQueueSchema
                else TtlivePlayTogetherSchemaSetting.creatorSettingSchema
            }
        }

        // When no room is known, the live type falls back to SCREEN_RECORD.
        val builder = UriProtector.parse(url).buildUpon().appendQueryParameter("show_entrance", "interact_panel").appendQueryParameter("live_type", LiveTypeUtils.toLiveType(room?.getStreamType() ?: LiveMode.SCREEN_RECORD)).appendQueryParameter("use_spark", "1")
        if (isInProgress()) {
            // Only a running session passes its id, with "0" as the fallback when the id is null.
            builder.appendQueryParameter("play_together_id", room?.playTogetherInfo?.playTogetherId ?: "0")
        }
        if (enableV2) {
            builder.appendQueryParameter("enable_show_board", if (GameLivePlayTogetherConfigSetting.enableBoard()) "1" else "0")
            builder.appendQueryParameter("force_theme_style", "light")
        }
        val schema = builder.build().toString()
        // Closes any earlier panel first, so the new panel replaces it.
        sparkContext?.getKitView()?.close()
        context?.let {
            val context = ServiceLocator.getService(IHybridContainerService::class.java).createSparkContext(it, schema, null)
            // The SparkHost callback links the panel's lifecycle back to this widget.
            context.setLifecycleCallback(SparkHost(this, 0))
            sparkContext = context
        }
    }

    /**
     * Requests the picked info for the current session. It proceeds only when the context resolves
     * to an activity with a fragment manager and the session has an id.
     */
    fun openPickedPanel() {
        context?.let { ctx ->
            TuxDialogHelper.findActivity(ctx)?.let { activity ->
                activity.supportFragmentManager?.let { fragmentManager ->
                    room?.playTogetherInfo?.let { gameLivePlayTogetherInfo ->
                        gameLivePlayTogetherInfo.playTogetherId?.let { id ->
                            if (isPickedRequestSent) return
                            isPickedRequestSent = true
                            // The flag was set just above, so a second call returns until this
                            // request succeeds or fails.
                            pickedInfoDisposable = ApiServiceProvider.get().create(LivePlayTogetherApi::class.java).getPlayTogetherPickedInfo(id)
                                .subscribeOn(IoSchedulers.get())
                                .observeOn(MainThreadSchedulers.get())
                                .subscribe({ isPickedRequestSent = false }, { isPickedRequestSent = false }) as DisposableTask
                        }
                    }
                }
            }
        }
    }

    /**
     * Schedules a single status push for the cached message. Removing pending 1001 messages first
     * means several calls before the handler runs cause one report.
     */
    fun notifyNewMessage(from: String) {
        if (playTogetherMessage == null) return
        ALogger.d("test_dev_playtogher", "new message from $from come : ${playTogetherMessage?.messageType}")
        pickTimeHandler.removeMessages(1001)
        val msg = Message.obtain()
        msg.what = 1001
        pickTimeHandler.sendMessage(msg)
    }

    /**
     * Shows a floating tip only when the app is in the background and needCancel is set.
     * Otherwise, when useApm is set, it falls back to a plain toast. useToast wins over isPassType
     * for both the icon and the click type.
     */
    fun showTip(message: String?, messageType: String?, useApm: Boolean, needCancel: Boolean, useToast: Boolean, isPassType: Boolean, bean: PlayTogetherMessage?, duringTime: Int?) {
        if (!ServiceLocator.getService(IHostAppContext::class.java).isAppForeground && needCancel) {
            val icon = when {
                useToast -> TipMessageType.LIVE_TIP_PLAY_TOGETHER_WITH_BACK_BUTTON.ordinal
                isPassType -> TipMessageType.LIVE_TIP_PLAY_TOGETHER_REVIEW_PASS.ordinal
                else -> TipMessageType.LIVE_TIP_PLAY_TOGETHER.ordinal
            }
            val type = when {
                useToast -> "back"
                isPassType -> "pass"
                else -> "default"
            }

            // The experiment group hands the tip to MessageEventCenter; otherwise the icon is
            // loaded off the main thread and a consumer shows the tip.
            if (GameFloatTipsOptimize.isExperimentGroup()) {
                MessageEventCenter.sendMessage(PlayTogetherTip(type, message, messageType, bean, duringTime))
            } else {
                // Disposes the previous icon load so that an older tip cannot appear after a newer
                // one.
                tipDisposable?.dispose()
                tipDisposable = AssetImageLoader.load("ttlive_ic_play_together.png")
                    .map(TipIconMapper.INSTANCE)
                    .compose(IoMainScheduler())
                    .subscribe(PlayTogetherTipConsumer(this, message, icon, messageType, bean)) as DisposableTask
            }
        } else if (useApm) {
            ToastUtils.show(message)
        }
        // Outside the experiment group the "show" report is sent here. Inside it,
        // onMessageReceived sends it when the tip actually arrives.
        if (!GameFloatTipsOptimize.isExperimentGroup()) {
            reportToast(messageType, "show")
        }
    }

    override fun reportToast(scene: String?, actionType: String?) {
        val event = LiveEventFactory.createEvent("livesdk_anchor_play_together_toast")
        event.setDataChannelLogs(dataChannel)
        // putValue takes the value first and the key second.
        event.putValue(actionType, "action_type")
        event.putValue(scene, "toast_type")
        // An empty id is sent when no session is active.
        event.putValue(room?.playTogetherInfo?.playTogetherId ?: "", "play_together_id")
        event.dispatchEvent()
    }

    /**
     * Adds who_can_play and play_together_id only when the room still has session info.
     */
    fun reportAudienceToast(scene: String) {
        val event = LiveEventFactory.createEvent("livesdk_audience_play_together_toast")
        event.setDataChannelLogs(dataChannel)
        event.putValue(scene, "toast_type")
        room?.playTogetherInfo?.let { info ->
            event.putValue(when (info.applyLimitType) {
                0 -> "all"
                1 -> "followers"
                2 -> "creator_team"
                3 -> "subscriber"
                else -> ""
            }, "who_can_play")
            event.putValue(info.playTogetherId, "play_together_id")
        }
        event.dispatchEvent()
    }

    /**
     * Finds the theme id by matching the message's description against the cached templates.
     * TextUtils.equals treats two nulls as equal. The first match wins.
     */
    fun reportStartSuccess(isSuccess: PlayTogetherMessage) {
        var themeId: String? = null
        templates?.let {
            for (template in it) {
                if (TextUtils.equals(template.description, isSuccess.basicInfo?.description)) {
                    themeId = template.templateId
                    break
                }
            }
        }
        isSuccess.basicInfo?.let { info ->
            val event = LiveEventFactory.createEvent("livesdk_anchor_play_together_start_success")
            event.setDataChannelLogs(dataChannel)
            event.putValue(info.playTogetherId, "play_together_id")
            themeId?.let { theme ->
                try {
                    // A theme id that is not numeric is logged and left out of the event instead
                    // of failing it.
                    event.putValue(CastLongProtector.parseLong(theme), "theme_id")
                } catch (e: Exception) {
                    ALogger.i("PlayTogether", "parse to long error, theme_id=$theme")
                }
            }
            event.putValue(when (info.applyLimitType) {
                0 -> "all"
                1 -> "followers"
                2 -> "creator_team"
                3 -> "subscriber"
                else -> ""
            }, "who_can_play")
            event.dispatchEvent()
        }
    }

    /**
     * Arms a single 15-minute apply timer. Each firing adds 1 to retryCount, so from 0 it can fire
     * twice (0→1→2); after that, calls return at once.
     */
    fun scheduleApplyTimeout() {
        if (retryCount >= maxRetryCount) return
        // Clears any pending runnable so that only one timer is ever queued; calling this again
        // restarts the full delay.
        mainHandler.removeCallbacksAndMessages(null)
        HandlerHelper.postDelayed(pickDelayMillis, mainHandler, Runnable {
            retryCount++
            isApplyTimeoutScheduled = false
        })
        isApplyTimeoutScheduled = true
    }

    /**
     * Tears down everything that attachChannel and startPlayTogetherFlow set up. dataChannel is
     * nulled only after its last use, because every call on it is null-safe and would silently be
     * skipped if it were nulled earlier.
     */
    override fun onRecycle(source: RecycleSource?) {
        if (isAnchor) {
            listeners.clear()
            mainHandler.removeCallbacksAndMessages(null)
            isApplyTimeoutScheduled = false
        }
        // After a room change, the stored pick info and message are dropped so that attachChannel
        // in the next room cannot restore them.
        if (source == RecycleSource.FROM_ROOM_CHANGE) {
            dataChannel?.store(PlayTogetherPickInfoChannel::class.java, null)
            dataChannel?.store(PlayTogetherMessageChannel::class.java, null)
        }
        // Drops the pending status push and the picked timeout, so neither fires after recycling.
        pickTimeHandler.removeCallbacksAndMessages(null)
        dataChannel?.put(GameBillboardChannel::class.java, GameBillboardBean(null, 2, null, null))
        // Hides the billboard and signals that any picked state is cancelled.
        dataChannel?.put(GameLivePlayTogetherPickedCancelChannel::class.java, java.lang.Boolean.TRUE)
        isPanelOpen = false
        (dataChannel?.get(SettingsPayloadState::class.java) as ComponentHolder?)?.componentMap?.remove(PlayTogetherStateListener::class.java)
        dataChannel?.removeObserver(this)
        DataChannelGlobal.instance.removeObserver(this)
        playTogetherWatcher?.cancel()
        EventBus.unsubscribe("game_play_together_indicator_loaded", this)
        EventBus.unsubscribe("game_play_together_open_picked_panel", this)
        EventBus.unsubscribe("game_play_together_anchor_operate", this)
        EventBus.unsubscribe("game_play_together_end", this)
        this.dataChannel = null
        this.room = null
        this.context = null
        this.userSubscription?.dispose()
        this.userSubscription = null
        this.messageManager?.removeMessageListener(this)
        this.messageManager = null
        this.startRequestDisposable?.dispose()
        this.startRequestDisposable = null
        this.templateRequest?.dispose()
        this.templateRequest = null
        this.pickedInfoDisposable?.dispose()
        this.pickedInfoDisposable = null
        if (GameFloatTipsOptimize.isExperimentGroup()) {
            MessageEventCenter.removeListener(TipCategory.PLAY_TOGETHER, this)
        }
    }

    companion object {

        /**
         * Sends the message to the hybrid side as {"play_together_message": …, "scene": …}, but
         * only when the setting is on or the screen is in portrait. "scene" is left out when
         * fromContent is null.
         */
        @JvmStatic
        fun reportStatusChange(message: PlayTogetherMessage, fromContent: String?) {
            if (GamePlayTogether3Setting.getValue() || DisplayUtils.isPortrait()) {
                var messageJson: JSONObject? = null
                try {
                    messageJson = JSONObject()
                    val pt = LiveCenterDataManager.instance.toJson(message)
                    val jsonMessage = JSONObject(pt)
                    messageJson.put("play_together_message", jsonMessage)
                    if (fromContent != null) {
                        messageJson.put("scene", fromContent)
                    }
                } catch (e: Exception) {
                    // A serialization failure nulls the object, so nothing is sent.
                    ALogger.e("PlayTogether", "parse PlayTogetherMessage to JsonObject error, msg=${e.message}")
                    messageJson = null
                }
                ALogger.i("devtest", "status change")
                if (messageJson != null) {
                    EventSender2.send("play_together_status_change", messageJson, System.currentTimeMillis(), false)
                }
            }
        }

        @JvmStatic
        fun addUserInfo(unterNum: Int, status: String) {
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject()
                jsonObject.put(status, unterNum)
            } catch (e: Exception) {
                ALogger.e("PlayTogether", "parse user info to JsonObject error, msg=${e.message}")
                return
            }
            EventSender2.send("audience_info_update", jsonObject, System.currentTimeMillis(), false)
        }

        @JvmStatic
        fun setPickedTimeText(fex: GameBillboardBean, pickedTime: Long) {
            if (pickedTime < 60) {
                fex.pickedTimeText = DisplayUtils.getStringResource(R.string.ws7).replace("%1\$s", DisplayUtils.getStringResource(R.string.wsq), false)
            } else {
                fex.pickedTimeText = DisplayUtils.getStringResource(R.string.ws7).replace("%1\$s", "${pickedTime/60} m ago", false)
            }
        }
    }

    /**
     * Handles the four event-bus keys that attachChannel subscribes to.
     */
    override fun onChannelEvent(event: DataEvent?) {
        when (event?.key) {
            "game_play_together_end" -> {
                endPlayTogether()
            }
            "game_play_together_open_picked_panel" -> {
                // Only the audience opens the picked panel from this event.
                if (!isAnchor) {
                    openPickedPanel()
                }
            }
            "game_play_together_indicator_loaded" -> {
                if (isInProgress()) {
                    // Builds a fresh message from the current info for a viewer who has just
                    // entered the room, so the page sees the present state.
                    PlayTogetherMessage().also { playTogetherMessage ->
                        playTogetherMessage.basicInfo = room?.playTogetherInfo
                        val pickInfo = dataChannel?.get(PlayTogetherPickInfoChannel::class.java)
                        // The explicit null check stops a missing pick info from matching when the
                        // current session id is also null.
                        if (pickInfo?.playTogetherId == room?.playTogetherInfo?.playTogetherId && pickInfo != null && pickInfo.permitNoticeContent != null) {
                            playTogetherMessage.messageType = 0
                            playTogetherMessage.permitNoticeContent = pickInfo.permitNoticeContent
                        }
                        reportStatusChange(playTogetherMessage, "enter_room")
                    }
                }
            }
            "game_play_together_anchor_operate" -> {
                // A missing or unknown action leaves isPanelOpen unchanged.
                event.params?.let { JsonUtils.optString(it, "action", "") }?.let {
                    if ("open" == it) {
                        isPanelOpen = true
                    } else if ("close" == it) {
                        isPanelOpen = false
                    }
                }
                // Any anchor panel action restarts a running apply timer. For example, an action
                // at minute 10 moves the firing from minute 15 to minute 25.
                if (isApplyTimeoutScheduled) {
                    scheduleApplyTimeout()
                }
            }
        }
    }

    override fun isPanelOpened(): Boolean = isPanelOpen

    override fun messageListenerBizTag(): String = "play_together_widgets"

    /**
     * Registered as a synchronous listener.
     */
    override fun messageListenerType(): IMListenerType = IMListenerType.SYNC

    /**
     * Non-play-together messages are handled first and return early. Play-together messages update
     * the cached state and then dispatch on messageType.
     */
    override fun onMessage(message: IMessage) {
        if (message !is PlayTogetherMessage) {
            if (message is RoomMessage) {
                if (message.scene == "play_together_pick_notice") {
                    reportAudienceToast("picked")
                }
            } else if (message is GameRevenueTipsMessage) {
                if (!ServiceLocator.getService(IHostAppContext::class.java).isAppForeground) {
                    val tipsText = TextPatternCache.getInstance().getPattern(message.tipsText?.key)
                    // Uses the cached text pattern for the key if there is one, else the default
                    // pattern, else "". The tip uses the "back" style with the duration from the
                    // message.
                    showTip(if (tipsText != null) tipsText else message.tipsText?.defaultPattern ?: "", "revenue_tips", true, true, true, false, null, message.showDurationOutapp.toInt())
                }
            }
            return
        }

        // A snapshot of the room for this message, so every branch sees the same room object.
        val currentRoom = room
        //计算申请人数
        val applyUserNum = currentRoom?.playTogetherInfo?.applyUserNum ?: 0L

        // Keep message continuity
        if (null != playTogetherMessage && message.messageType != 4) {
            // Type 4 brings its own notice content; every other type inherits the notice content
            // of the previous message.
            message.permitNoticeContent = playTogetherMessage!!.permitNoticeContent
        }
        playTogetherMessage = message

        if (message.messageType != 1 && currentRoom != null) {
            // Type 1 (end) keeps the old info, so its branch can compare the session ids before
            // clearing.
            currentRoom.playTogetherInfo = message.basicInfo
        }
        when (message.messageType) {
            0 -> {
                if (isAnchor) {
                    // Marks the anchor's interaction as active (1); the end branch sets it back to
                    // 0.
                    ServiceLocator.getService(ILiveGameService::class.java).updateInteractionStatus(1, "g_interaction_bring_play")
                    listeners.forEach { ar -> ar.onStart() }
                    showTip(DisplayUtils.getStringResource(R.string.wss), "start", true, true, false, false, null, null)
                    // Without cached templates, the start report waits for the template request;
                    // otherwise it runs at once.
                    if (null == templates) {
                        templateRequest = ApiServiceProvider.get().create(LivePlayTogetherApi::class.java).getPlayTogetherTemplate()
                            .subscribeOn(IoSchedulers.get())
                            .observeOn(MainThreadSchedulers.get())
                            .subscribe {
                                reportStartSuccess(message)
                            } as DisposableTask
                    } else {
                        reportStartSuccess(message)
                    }
                } else {
                    // An audience member starts observing on the start message without going
                    // through attachChannel again.
                    startPlayTogetherFlow("im")
                }
            }
            2 -> {
                if (isAnchor) {
                    message.basicInfo?.status?.let { status ->
                        when (status) {
                            // Statuses 3, 4 and 5 are review rejections shown with the "back"
                            // style. Status 2 is approval, which carries the message so that
                            // clicking the "pass" tip restarts the session.
                            3, 4, 5 -> {
                                showTip(DisplayUtils.getStringResource(R.string.wsp), "notapproved", true, true, true, false, null, null)
                            }
                            2 -> {
                                showTip(DisplayUtils.getStringResource(R.string.wsk), "approved", true, true, false, true, message, null)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Ends the session only if the message refers to the session the room is showing.
                if (currentRoom?.playTogetherInfo?.playTogetherId == message.basicInfo?.playTogetherId) {
                    ServiceLocator.getService(ILiveGameService::class.java).updateInteractionStatus(0, "g_interaction_bring_play")
                    endPlayTogether()
                }
            }
            3 -> {
                if (isAnchor) {
                    when {
                        // Tips fire only on the move from no applicants to some. Each member is
                        // deduplicated: a user tipped at time t gets no tip at t + 4 minutes but
                        // gets one again at t + 6 minutes.
                        applyUserNum == 0L && (message.basicInfo?.applyUserNum ?: 0L) > 0 -> {
                            message.listChangeContent?.applyListMembers?.forEach { member ->
                                val old = joinTimes[member.userId]
                                if (old == null || (System.currentTimeMillis() - old) > joinDedupMillis) {
                                    joinTimes[member.userId] = System.currentTimeMillis()
                                    showTip(DisplayUtils.getStringResource(R.string.wst), "someone_joined", false, true, true, false, null, null)
                                }
                            }
                        }
                    }
                    when {
                        (message.basicInfo?.applyUserNum ?: 0L) > applyThreshold -> {
                            if (!isApplyTimeoutScheduled) {
                                scheduleApplyTimeout()
                            }
                        }
                        else -> {
                            if (isApplyTimeoutScheduled) {
                                mainHandler.removeCallbacksAndMessages(null)
                                isApplyTimeoutScheduled = false
                            }
                        }
                    }
                } else {
                    currentRoom?.playTogetherInfo?.let { info ->
                        info.isApplying = message.listChangeContent?.applyListMembers?.any { it.userId == userIdLazy } ?: false
                    }
                    // Storing the message lets attachChannel restore it if the widget is rebuilt.
                    dataChannel?.store(PlayTogetherMessageChannel::class.java, playTogetherMessage)
                    notifyNewMessage("im")
                }
            }
            4 -> {
                if (!isAnchor) {
                    // Records the pick with the current time; attachChannel later uses that time
                    // to work out the remaining timeout.
                    dataChannel?.store(PlayTogetherPickInfoChannel::class.java, GameLivePlayTogetherPickInfo(message.basicInfo?.playTogetherId, message.permitNoticeContent, System.currentTimeMillis(), room?.id))
                    notifyNewMessage("im")
                }
            }
            5 -> {
                if (!isAnchor) {
                    showBulletinBoard("im")
                }
            }
            6 -> {
                if (!isAnchor) {
                    dataChannel?.store(PlayTogetherPickInfoChannel::class.java, GameLivePlayTogetherPickInfo(message.basicInfo?.playTogetherId, message.permitNoticeContent, System.currentTimeMillis(), room?.id))
                    // A new pick restarts the full timeout, replacing any one already counting
                    // down.
                    pickTimeHandler.removeMessages(1002)
                    val msg = Message.obtain()
                    msg.what = 1002
                    pickTimeHandler.sendMessageDelayed(msg, TtlivePlayTogetherPickedTimeOutSetting.getValue())
                    // The picked panel opens only while the app is in the foreground and under the
                    // same setting-or-portrait rule as reportStatusChange.
                    if (ServiceLocator.getService(IHostAppContext::class.java).isAppForeground && (GamePlayTogether3Setting.getValue() || DisplayUtils.isPortrait())) {
                        openPickedPanel()
                    }
                }
            }
            else -> {}
        }
        // Every play-together message ends in a status push. Type 0 carries the scene "start_test"
        // and the other types carry none.
        if (message.messageType != 0) {
            reportStatusChange(message, null)
        } else {
            reportStatusChange(message, "start_test")
        }
    }
}
