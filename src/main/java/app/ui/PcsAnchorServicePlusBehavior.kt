/*
 * Drives the anchor toolbar's Service Plus entry over the life of the panel. onPanelOpen saves the
 * channel, view and context, listens for barrage messages, and reports exposure. It then starts
 * the pin-card strategy and the shopping-icon conflict handling, fetches Service Plus info,
 * records SMB features, and publishes the icon as visible. onPanelClose removes the listener,
 * cancels the scope, disposes the request, and publishes the icon as hidden. Clicks go through
 * onServicePlusClick, which opens the landing page and reports which guide bubbles appeared within
 * the last 7000 ms, using the timestamp fields. onMessage turns barrage scenes into bubbles and
 * counters.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsAwarenessEnableSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNewLeadsBarrageSceneKeySetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsRunPinCardClientAiStrategySetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSMBPinCardOpt
import com.bytedance.android.livesdk.dataChannel.PcsAnchorServicePlusIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.PcsAnchorShoppingIconVisibleChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import kotlinx.coroutines.JobSupport
import org.json.JSONObject

/**
 * 主播端直播间工具栏「服务加」(Service Plus) 入口行为。
 *
 * 负责：
 *  - 监听弹幕消息，在场景命中且开关开启时展示「新线索」引导气泡；
 *  - 处理与带货图标的冲突（LivePcsFixBusinessIconConflictSetting）；
 *  - 通过 DataChannel 同步 PcsAnchorServicePlusIconVisibleChannel 可见性；
 *  - 跳转服务加落地页（Lynx）。
 */
class PcsAnchorServicePlusBehavior : ToolbarCallback, OnIMMessageListener {

    // ------------------------------------------------------------------
    // Toolbar frame callbacks
    // ------------------------------------------------------------------

    override fun getDuration(): Long = 500L

    override fun bindChannel(channel: DataChannel?) = Unit

    override fun isAnimating(): Boolean = false

    override fun isExpanded(): Boolean = true

    override fun onChannelChanged(channel: DataChannel?) = Unit

    /**
     * The click uses the same source string that the exposure report in onPanelOpen uses.
     */
    override fun onClick(v: View?) {
        onServicePlusClick("live_detail_anchor_toolbar_service_plus")
    }

    override fun onLongClick(v: View?): Boolean = false

    override fun onHide() = Unit

    override fun onShow() = Unit

    override fun messageListenerBizTag(): String =
        "Pcs_anchor_service_plus_toolbar"

    override fun messageListenerType(): IMListenerType =
        IMListenerType.SYNC

    // ------------------------------------------------------------------
    // Open / Close panel lifecycle
    // ------------------------------------------------------------------

    override fun onPanelOpen(toolbarView: ToolbarView, channel: DataChannel?) {
        // These fields must be set first, because getRoom(channel), the guide callbacks and
        // onServicePlusClick all read them later.
        this.channel = channel
        this.toolbarView = toolbarView
        this.context = toolbarView.context

        // If the channel has no message manager, no barrage listener is registered and onMessage
        // never fires.
        messageManager = channel?.cd0(MessageManagerKey::class.java) as IMessageManager?
        messageManager?.addMessageListener(
            MessageType2.BARRAGE_MESSAGE.intType,
            this,
        )

        PreloadEngine2.registerGeneralStrategies()

        // The fourth argument is true for this exposure report and false for the click report in
        // onServicePlusClick. A missing room turns the ids into the string "null".
        channelEventListener?.reportEvent(
            getRoom(channel)?.ownerUserId.toString(),
            "live_detail_anchor_toolbar_service_plus",
            getRoom(channel)?.id.toString(),
            true,
            getRoom(channel)?.smbInfo?.optInStatus,
            LinkedHashMap<String, String?>(),
            channel,
        )

        // The duration is the current time minus the start time stored in the channel. For
        // example, opening at 10500 with a start of 10000 logs 500. Without a start time it logs
        // the raw epoch milliseconds.
        HostServiceProvider.getAnalyticsLogger()?.log(
            "ServicePlusAnchorEntranceInLive",
            PerfShowEvent(
                hashCode(),
                8,
                System.currentTimeMillis() -
                    (channel?.cd0(StartTimeChannel::class.java) as Long? ?: 0L),
                "live_detail_anchor_toolbar_service_plus",
                LinkedHashMap<String, Any?>(),
            ),
        )

        // ---- Pin Card 引导 ----
        if (AppSettingsHolder3.pinNoticeShown.value() != true) {
            // The pin-card strategy is only set up while the pin notice has not been shown.
            // onPanelClose resets this shared helper state.
            LiveSmbStrategyHelper.eventDispatcher = BulletEventDispatcher(this)
            if (LivePcsRunPinCardClientAiStrategySetting.enable()) {
                // This job is launched in a newly created IO scope, not in the scope field, so
                // cancelling that field's scope on close does not cover it.
                LiveSmbStrategyHelper.strategyJob = CoroutineLauncher4.launch(
                    CoroutineScopeFactory2.createScope(IoDispatcher.instance),
                    null,
                    null,
                    PcsPinCardGuideInitCoroutine(null),
                    3,
                )
            }
        }

        // ---- 与带货图标的冲突处理 ----
        if (LivePcsFixBusinessIconConflictSetting.value) {
            if (DataChannelGlobal.LLILLJJLI.cd0(
                    PcsAnchorShoppingIconVisibleChannel::class.java,
                ) == true
            ) {
                // Any earlier shopping job is cancelled before a new one is launched, so reopening
                // the panel does not leave two jobs running.
                val existingJob: JobSupport? = shoppingJob
                if (existingJob != null) {
                    existingJob.cancel(null)
                }
                shoppingJob = null

                // The job is launched in the scope field, so it is cancelled together with that
                // scope in onPanelClose.
                shoppingJob = CoroutineLauncher4.launch(
                    scope,
                    null,
                    null,
                    AnchorCountdownToastJob(null),
                    3,
                )
            }

            // The observer of shopping-icon visibility is tied to the page's lifecycle owner. It
            // is skipped if there is no root view or no page host.
            this.toolbarView
                ?.rootView
                ?.let { view ->
                    HostPageUtil.getPageHostFromView(view)?.lifecycleOwner
                }
                ?.let { owner ->
                    DataChannelGlobal.LLILLJJLI.aG2(
                        this,
                        owner,
                        PcsAnchorShoppingIconVisibleChannel::class.java,
                        ToggleFlagSetter(this),
                    )
                }
        }

        // ---- 事件订阅 ----
        val bus = EventBus14.getInstance()
        // The owner may be null here, and it is passed on to observe unchanged.
        val owner = this.toolbarView
            ?.rootView
            ?.let { view ->
                HostPageUtil.getPageHostFromView(view)?.lifecycleOwner
            }
        bus.observe(owner, StringHolder3::class.java)
            .subscribe(BulletClickConsumer(this))

        // ---- SMB Pin Card 拉取 ----
        if (LiveSMBPinCardOpt.enable()) {
            ServiceLocator12.getInstance()
            // The subscription is added to the holder's DisposableBag, so onPanelClose can dispose
            // it. Errors go to PcsAnchorServicePlusFetchConsumer.
            val request = ServiceLocator12.getService(PcsApi::class.java)
                .getMyServicePlusInfo(getChannelId(channel))
                .compose(IoMainSchedulerTransformer())
                .subscribe(
                    MyServicePlusResponseConsumer(this),
                    PcsAnchorServicePlusFetchConsumer,
                )
            (holder.resolvedKey.value as DisposableBag).add(request)
        }

        // ---- SMB Feature 上报 ----
        SmbAnchorServicePlusFeature.instance.also { feature ->
            val room = getRoom(channel)
            // The features below are only written when the room has smbInfo. The industry type
            // defaults to 0 when the room has no industry info.
            feature.registerOnce()
            room?.let { roomInfo ->
                val smbInfo = roomInfo.smbInfo
                if (smbInfo != null) {
                    feature.setFeature(
                        "smb_anchor_service_plus_status",
                        smbInfo.optInStatus,
                    )
                    feature.setFeature(
                        "smb_industry_type",
                        roomInfo.smbIndustryInfo?.type ?: 0,
                    )
                    feature.setFeature("smb_anchor_service_plus_entrance_show", true)
                }
            }
        }

        // This sets the icon-visibility channel to true, and onPanelClose sets it back to false.
        DataChannelGlobal.LLILLJJLI.dG2(
            PcsAnchorServicePlusIconVisibleChannel::class.java,
            true,
        )
    }

    // ------------------------------------------------------------------
    // Close panel lifecycle
    // ------------------------------------------------------------------

    override fun onPanelClose(toolbarView: ToolbarView?, channel: DataChannel?) {
        // Close undoes open: it resets the strategy, removes the listener, cancels the scope
        // (which stops the shopping job), disposes the pending info request, and finally hides the
        // icon.
        LiveSmbStrategyHelper.resetStrategy()
        messageManager?.removeMessageListener(this)
        CoroutineScopeFactory2.cancelScope(scope, null)
        (holder.resolvedKey.value as DisposableBag).dispose()
        DataChannelGlobal.LLILLJJLI.dG2(
            PcsAnchorServicePlusIconVisibleChannel::class.java,
            false,
        )
    }

    // ------------------------------------------------------------------
    // Service Plus click → open Lynx landing page
    // ------------------------------------------------------------------

    fun onServicePlusClick(source: String) {
        // While the conflict setting is on and toastBlocked is set, a click only shows a toast.
        // Nothing is opened or reported.
        if (
            LivePcsFixBusinessIconConflictSetting.value &&
            toastBlocked
        ) {
            ToastUtils.showToast(
                ResourceUtils4.getStringResource(R.string.xky),
            )
            return
        }

        // The last argument is "moderator_list" only when the pin bubble appeared within the last
        // 7000 ms. For example, a bubble shown 3000 ms earlier passes it, while pinBubbleAt of 0
        // passes "". The owner id is passed twice.
        val url = SubscribeUpsellLynxUrlSetting.getSmbAnchorServicePage(
            source,
            getRoom(channel)?.ownerUserId.toString(),
            getRoom(channel)?.ownerUserId.toString(),
            getRoom(channel)?.owner?.secUid ?: "",
            if (
                pinBubbleAt != 0L &&
                System.currentTimeMillis() - pinBubbleAt <= 7000L
            ) "moderator_list" else "",
        )

        // With no context, such as before onPanelOpen, no page opens, but the report and click
        // counter below still run.
        context?.let { ctx ->
            ServiceLocator26.getService(IActionHandlerService::class.java)
                .handle(ctx, url)
        }

        channelEventListener?.let { listener ->
            val ownerId = getRoom(channel)?.ownerUserId.toString()
            val roomId = getRoom(channel)?.id.toString()
            val optInStatus = getRoom(channel)?.smbInfo?.optInStatus
            val params = LinkedHashMap<String, String>()
            // Each flag is "1" when its timestamp is non-zero and no more than 7000 ms old,
            // otherwise "0". For example, a guide shown 8000 ms ago gives "0".
            params.put(
                "is_pin_card_guide_show",
                isTrue(
                    pinGuideShownAt != 0L &&
                        System.currentTimeMillis() - pinGuideShownAt <= 7000L
                ).let { shown -> if (shown) 1 else 0 }.toString(),
            )
            params.put(
                "has_new_leads_bubble",
                isTrue(
                    newLeadsBubbleAt != 0L &&
                        System.currentTimeMillis() - newLeadsBubbleAt <= 7000L
                ).let { shown -> if (shown) 1 else 0 }.toString(),
            )
            params.put(
                "has_pin_bubble",
                isTrue(
                    pinBubbleAt != 0L &&
                        System.currentTimeMillis() - pinBubbleAt <= 7000L
                ).let { shown -> if (shown) 1 else 0 }.toString(),
            )
            listener.reportEvent(
                ownerId,
                source,
                roomId,
                false,
                optInStatus,
                params,
                channel,
            )
        }

        // The click counter increments on every click that was not blocked by the toast check.
        SmbAnchorServicePlusFeature.instance.also { feature ->
            feature.increment(1, "smb_anchor_service_plus_entrance_click_count")
        }
    }

    // ------------------------------------------------------------------
    // IMMessage handler – 新线索弹幕气泡触发
    // ------------------------------------------------------------------

    override fun onMessage(msg: IMessage?) {
        // Only barrage messages are handled. Any other message type is ignored.
        if (msg is BarrageMessage) {
            val scene = msg.scene

            // The new-leads bubble depends only on the scene setting and the enable flag. It can
            // show for the same message that also bumps a counter below.
            if (
                LivePcsNewLeadsBarrageSceneKeySetting.isTargetScene(scene) &&
                LivePcsNewLeadsAwarenessEnableSetting.value
            ) {
                val text = ResourceUtils4.getStringResource(R.string.xaa)
                val guideType = GiftMessageType.GOLIVE_GUIDE_SERVICE_NEW_LEADS_NOTICE
                val guide = DarkDetectSwitch.instance
                val viewHolder = LiveItemViewHolder(toolbarView?.contentView)
                viewHolder.text = text
                viewHolder.layoutWaiter = NewLeadsGuideCallback(this)
                guide.show(GuideConfig2(viewHolder), guideType, channel)
            }

            // After the DM branch the method returns, so the form branch is only checked for other
            // scenes.
            if (scene == "smb_leads_dm_send") {
                SmbAnchorServicePlusFeature.instance.also { f ->
                    f.increment(1, "smb_anchor_dm_received_count")
                    val json = JSONObject()
                    ServiceLocator26.getService(IHostAction::class.java)
                        .onlyEmitAppLogEventToCaiEventStream(
                            "live_smb_feature_host_receive_dm",
                            json,
                        )
                }
                return
            }

            if (scene == "smb_leads_form_send") {
                SmbAnchorServicePlusFeature.instance.also { f ->
                    f.increment(1, "smb_anchor_form_received_count")
                    val json = JSONObject()
                    ServiceLocator26.getService(IHostAction::class.java)
                        .onlyEmitAppLogEventToCaiEventStream(
                            "live_smb_feature_host_receive_form",
                            json,
                        )
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Menu visibility stubs
    // ------------------------------------------------------------------

    override fun onMenuShown() = Unit

    override fun onMenuHidden() = Unit

    override fun refresh() = Unit

    override fun setEnabledState(enabled: Boolean) = Unit

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    /** 数据通道引用，由 onPanelOpen 设置。 */
    @JvmField
    var channel: DataChannel? = null

    /** Pin Card 引导展示时间戳（毫秒），0 表示未展示。 */
    @JvmField
    var pinGuideShownAt: Long = 0L

    /** 新线索气泡展示时间戳（毫秒），0 表示未展示。 */
    @JvmField
    var newLeadsBubbleAt: Long = 0L

    /** Pin 气泡展示时间戳（毫秒），0 表示未展示。 */
    @JvmField
    var pinBubbleAt: Long = 0L

    /** 为 true 且冲突开关开启时，点击只提示 Toast，不跳转。 */
    @JvmField
    var toastBlocked: Boolean = false

    /** 带货图标可见时启动的协程任务。 */
    @JvmField
    var shoppingJob: CoroutineTask? = null

    /** IM 消息管理器引用。 */
    @JvmField
    var messageManager: IMessageManager? = null

    /** Context 引用，从 ToolbarView 获取。 */
    @JvmField
    var context: Context? = null

    /** 管理服务加信息请求的 Disposable。 */
    @JvmField
    val holder = ResourceHolder()

    /**
     * Kotlin runs initializers in declaration order, so this block runs after holder is set up and
     * before toolbarView, channelEventListener and scope are.
     */
    init {
        ServiceLocator26.getService(IPcsService::class.java).fh().initialize()
    }

    /** ToolbarView 引用，由 onPanelOpen 设置。 */
    @JvmField
    var toolbarView: ToolbarView? = null

    /** 入口曝光/点击埋点上报器。 */
    @JvmField
    val channelEventListener: ChannelEventListener? = ServicePlusTracker.instance

    /** 协程作用域，面板关闭时取消。 */
    @JvmField
    val scope: ScopeHolder = CoroutineScopeFactory2.createScope(
        IoDispatcher.instance.plus(JobFactory.createJob()),
    )

    /**
     * Shared bubble helper, called by PinNoticeAction and other callers. It relies on toolbarView
     * and channel having been set by onPanelOpen.
     */
    companion object {
        /**
         * 展示主播端服务加引导气泡。
         *
         * @param host       PcsAnchorServicePlusBehavior 实例。
         * @param leadsCount 传给气泡回调的取值（可空 Long）。
         * @param message    提示文本。
         * @param msgType    引导类型枚举（GiftMessageType）。
         */
        @JvmStatic
        fun showGuide(
            host: PcsAnchorServicePlusBehavior,
            leadsCount: Long?,
            message: String,
            msgType: GiftMessageType,
        ) {
            val config = AppConfig2.config
            // Showing any guide through this helper first resets the shared pin-card strategy.
            LiveSmbStrategyHelper.resetStrategy()

            DarkDetectSwitch.instance.show(
                GuideConfig2(
                    LiveItemViewHolder(
                        host.toolbarView?.contentView,
                    ).also { vh ->
                        vh.text = message
                        // The callback receives leadsCount, which may be null.
                        vh.layoutWaiter = ToolbarShowCallback(host, leadsCount)
                    },
                ),
                msgType,
                host.channel,
            )
        }
    }
}
