package app.ui

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.room.SubscribeSuccessToastEvent
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting
import com.bytedance.android.livesdk.model.message.EventTracking
import com.bytedance.android.livesdk.model.message.SubNotifyMessage
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import kotlin.jvm.internal.AFwS193S0000000_17

class AudienceSubscribeToolbarBehavior : ButtonActionListener, OnIMMessageListener, ComponentTypeProvider {
    
    var giftIconView: GiftIconView? = null
    var  toolbarFrame: LiveToolbarFrameLayout? = null
    var config:ToolbarConfig2? = null
    var dataChannel:DataChannel? = null
    var toolbarHost:ButtonView2? = null
    var hasInitialized = false
    var subscribeHelper: SubGiftDialogController? = null
    var audienceFlag  = true
    var  room: Room? = null
    val subscriptionStatusService: ISubscriptionStatusService = SubscriptionStatusServices.getService()
    var userIsAnchor:Boolean = false
    var lifecycleOwner: LifecycleOwner? = null
    var context: Context? = null
    var iconView: LiveIconView? = null
    var subscriptionHolder: ContractHolder? = null
    var  messageManager: IMessageManager? = null
    var titleTextView:TitleTextView? = null

    


    companion object {
        @JvmStatic
        fun reportSubMessageEvent(subNotifyMessage: SubNotifyMessage?, str: String?) {
            if (subNotifyMessage != null && subNotifyMessage.subscribeMessageType == 8) {
                val eventTracking: EventTracking? = subNotifyMessage.eventTracking
                var valueOf: Double? = null
                val valueOf2 = (eventTracking?.giftSubSenderId).toString()
                val valueOf3 = (eventTracking?.giftSubReceiverId).toString()
                val valueOf4 = (eventTracking?.anchorId).toString()
                val valueOf5 = UserService.getInstance().user().currentUserId.toString()
                val role = if (valueOf5 == valueOf2) "sender" else if (valueOf5 == valueOf3) "receiver" else if (valueOf5 == valueOf4) "anchor" else "audience"
                if (eventTracking != null) {
                    val createTime = eventTracking.giftSubOrderCreateTime
                    if (createTime != null) {
                        valueOf = System.currentTimeMillis() * 0.001 - createTime
                    }
                }
                val event = LiveEventFactory.createEvent("livesdk_sub_message_event")
                event.setChannelGlobals()
                event.putValue(role, "role")
                event.putValue(subNotifyMessage.getMethodName(), "msg_type")
                event.putDouble("time_cost", valueOf)
                event.putValue(str, "stage")
                event.eventLogger()
            }
        }
    }
    
    override fun getDelayMillis(): Long {
        return 500
    }

    override fun bindItem(toolbarConfig: ToolbarConfig2, buttonViewHolder: ButtonViewHolder2) {
        config = toolbarConfig
        this.context = toolbarConfig.context
        this.lifecycleOwner = toolbarConfig.lifecycleOwner
        this.dataChannel = toolbarConfig.dataChannel
        toolbarHost = buttonViewHolder
        room = dataChannel!!.get(RoomChannel::class.java) as Room?
        audienceFlag = dataChannel!!.get(FlagTrueStateC::class.java) as Boolean? ?: true
        userIsAnchor = (dataChannel!!.get(UserIsAnchorChannel::class.java) as java.lang.Boolean?)?.booleanValue() ?: false
        messageManager = dataChannel!!.get(MessageManagerKey::class.java) as IMessageManager?
        messageManager?.addMessageListener(MessageType2.SUB_NOTIFY_MESSAGE.getIntType(), this)

        iconView = buttonViewHolder.findViewById(R.id.xhc)
        giftIconView = buttonViewHolder.findViewById(R.id.xgg)

        titleTextView = buttonViewHolder.findViewById(R.id.xhk)
        toolbarFrame = buttonViewHolder.findViewById(R.id.vsx)

        if (dataChannel!!.get(FlagFalseStateN::class.java) == true) {
            titleTextView?.let { AttachInfoRecomputeHelper.setVisibility(it, 0) }
            titleTextView?.setText(DisplayUtils3.getStringResource(R.string.ptx))
            toolbarFrame?.let {
                val visibility = it.visibility
                it.visibility = View.GONE
                VisibilityChangeReporter.onVisibilityChanged(visibility, View.GONE, it)
            }
        }else {
            titleTextView?.let { AttachInfoRecomputeHelper.setVisibility(it, 8) }
            toolbarFrame?.let {
                val visibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityChangeReporter.onVisibilityChanged(visibility, View.VISIBLE, it)
            }
        }

        DataChannelGlobal.subscribe(this, lifecycleOwner, SubscribeSuccessToastEvent::class.java, SubscribeSuccessToastObserver(this))

        subscriptionHolder = this.subscriptionStatusService.observeSubscribeInfo(room, this, lifecycleOwner)
        subscriptionHolder?.observe(lifecycleOwner, SubscriptionStateObserver(this))

        if (audienceFlag && SettingsHolder4.subscribeGuideAb.getCachedValue() != true && isSubscriptionActive()) {

            val t = ChangeColorBubbleBuilder(toolbarHost?.view)
            t.showDuration = 5000L
            t.cancelable = true
            t.setTextRes(R.string.puz)
            t.layoutWaiter = DefaultLayoutWaiter

            GuideManager.show(ChangeColorBubble(t), GuideType4.GUIDE_SUBSCRIPTION_ROOM_ENTRANCE, dataChannel)
        }

        showGiftSubNotice()

        if (room != null) {
            val owner = room?.owner
            if (owner != null) {
                if (owner.subscribeInfo != null) {
                    val event = LiveEventFactory.createEvent("livesdk_subscription_management_entrance_show")
                    event.putValue("comment_left","show_entrance" )

                    event.putValue(System.currentTimeMillis() - ((dataChannel!!.get(TtiDurationChannel::class.java) as Long?) ?: 0L), "tti_duration")

                    event.eventLogger()

                    val analyticsLogger = HostServiceProvider.getAnalyticsLogger()
                    if (analyticsLogger != null) {
                        val objRef = hashCode()
                        val linkedHashMap = LinkedHashMap<String, Any?>()

                        val consumer = PerfShowEvent(objRef, 8, System.currentTimeMillis() -
                                ((dataChannel!!.get(TtiDurationChannel::class.java) as Long?) ?: 0L)
                            , "comment_left", linkedHashMap)

                        consumer.sampleRate = 0.01
                        analyticsLogger.reportPerfEvent("SubIconAudienceInLive", consumer)
                    }

                    val eventLogger = LiveEventFactory.createEvent("livesdk_subscribe_icon_show")
                    eventLogger.putValue(room?.getOwnerUserId(), "anchor_id")
                    eventLogger.putValue(room?.getId(), "room_id")
                    eventLogger.putValue(EnterParams4.getEnterFromMerge(), "enter_from_merge")
                    eventLogger.putValue(EnterParams4.getEnterMethod(), "enter_method")
                    eventLogger.putValue("click", "action_type")
                    eventLogger.putValue(EnterParams4.getRequestId(), "request_id")
                    eventLogger.putValue(EnterParams4.getVideoId(), "video_id")
                    eventLogger.putValue(
                        if (userIsAnchor) "anchor" else "user", "user_type"
                    )
                    eventLogger.putValue("comment_left", "show_entrance")

                    ShareInfoBuilder3.fillEventParams(eventLogger, dataChannel)
                    eventLogger.setDataChannelLogs(dataChannel)
                    eventLogger.eventLogger()
                    SubscribeEntranceTracker.recordEntranceShow("comment_left")
                }
            }
        }

        if (isSubscriptionActive()) {
            val subscribeBadge = room?.owner?.subscribeInfo?.subscribeBadge
            CustomizedBadgeHelper.applyCustomized(dataChannel, subscribeBadge?.isCustomized ?: false)
        }
        if (LivePcsFixBusinessIconConflictSetting.getValue()) {
            buttonViewHolder.setVisibility(View.GONE)
            dataChannel!!.observe(lifecycleOwner, PcsAudienceServicePlusIconVisibleChannel::class.java,
                PlusIconVisibilityObserver(this))
            if (room != null) {
                val sMBInfo = room?.smbInfo
                if (sMBInfo != null && sMBInfo.optInStatus == 1) {
                    return
                }
            }
            if (toolbarHost != null) {
                toolbarHost?.setVisibility(View.VISIBLE)
            }
        }



    }

    fun updateIcon() {
        iconView?.setScaleType(ImageView.ScaleType.FIT_CENTER)
        if (isSubscriptionActive()) {
            loadBadgeImage()
            return
        }
        val style = config?.buttonStyle
        when (style) {
            ButtonStyle.DEFAULT -> applyDefaultIconTint()
            ButtonStyle.HIGHLIGHTED -> {
                iconView?.setIconAttr(R.attr.db4)
                iconView?.clearIconTint()
            }

            ButtonStyle.SLOT_DEPENDENT -> {
                val channelStatusList = dataChannel!!.get(
                    ChannelStatusList::class.java
                ) as List<*>?
                if (channelStatusList != null) {
                    if (channelStatusList.contains(SlotType3.AUDIENCE_SUBSCRIPTION)) {
                        iconView?.setIconAttr(R.attr.db4)
                        iconView?.clearIconTint()
                    } else {
                        applyDefaultIconTint()
                    }
                } else {
                    applyDefaultIconTint()
                }
            }
            else -> iconView?.setImageResource(R.drawable.fco)
        }
            giftIconView?.let {
                val aVar = animationConfig
                aVar.targetView = it
                aVar.folder = "tiktok_live_broadcast_normal_1"
                aVar.fileName = "tiktok_live_broadcast_subscribe_icon_change_animation_new.webp"
                aVar.reverse = false
                aVar.autoStart = true
                aVar.repeatCount = 1
                aVar.hideOnEnd = true
                aVar.onEnd = AnimationEndCallback(this)
            }
        ImageLoader9.play(animationConfig)

    }


    fun isSubscriptionActive():Boolean {
        val state = subscriptionHolder?.subscriptionState
        return state != null && state.active
    }

    val animationConfig = Animation4()


    fun applyDefaultIconTint() {
        iconView?.setIconAttr(R.attr.e9v)
        iconView?.setIconTintAttr(R.attr.eqh)
    }

    override fun unbindItem(toolbarConfig2: ToolbarConfig2, buttonView2: ButtonView2) {
        animationConfig.cancel()
        animationConfig.release()

        handlerLazy.getValue().removeCallbacksAndMessages(null)
        DataChannelGlobal.unsubscribe(this)

        messageManager?.removeMessageListener(this)
    }


    override fun messageListenerBizTag(): String {
        return "ToolbarAudienceSubscriptionBehavior"
    }

    override fun messageListenerType(): IMListenerType {
        return IMListenerType.SYNC
    }

    override fun onMessage(iMessage: IMessage) {

        if (iMessage is SubNotifyMessage) {
            val subNotifyMessage: SubNotifyMessage = iMessage
            if (subNotifyMessage.subscribeMessageType == 8) {
                reportSubMessageEvent(subNotifyMessage, "receive")
                var x: String? = ""
                for (piece in subNotifyMessage.baseMessage.displayText.pieces) {
                    if (piece.type == 1) {
                        x = piece.stringValue
                        break
                    }
                }
                val flag = subNotifyMessage.messageDisplayStyle == 1
                if (!flag) {
                    showGiftReceiveToast(subNotifyMessage.giftSource, x)
                }
                subscriptionStatusService.requestSubscribeUserInfo(
                        AnchorSubscribeInfoRequest(
                                room?.owner?.secUid,
                                room?.liveSubOnlyMonth ?: 0L,
                                room?.liveSubOnlyTier ?: 0L,
                                0
                        ),
                        AudienceSubscribeToolbarBehavior::class.java.name,
                        GiftSubInfoCallback(subNotifyMessage, flag, x, this)
                )
                reportSubMessageEvent(subNotifyMessage, "show")
            }
            if (subNotifyMessage.subscribeMessageType == 12) {
                showGiftSubNotice()
            }
            if (subNotifyMessage.subscribeMessageType == 14 && subNotifyMessage.baseMessage?.displayText?.pieces != null) {
                if (subNotifyMessage.baseMessage.displayText.pieces.size != 0) {
                    val z = ListProtector.get(subNotifyMessage.baseMessage.displayText.pieces, 0)?.stringValue
                    val t = ChangeColorBubbleBuilder(toolbarHost?.getView())
                    t.showDuration = 5000L
                    t.cancelable = true
                    t.text = z
                    t.layoutWaiter = PinPerkLayoutWaiter
                    t.onDismissListener = PinPerkDismissListener

                    GuideManager.show(
                        ChangeColorBubble(
                            t
                        ), GuideType4.MODERATOR_PIN_PERK, dataChannel
                    )
                }
            }
        }
    }

    fun loadBadgeImage() {
        val loadSubObserver =
            ImageLoader13.load(
                room?.getOwner()?.getSubscribeInfo()?.getSubscribeBadge()?.getOriginImage()
            ).subscribeOn(MainScheduler.get()).observeOn(MainScheduler2.get())

        val shareObservable = loadSubObserver.bindLifecycle(LifecycleUtils.bind(
            lifecycleOwner
        )) as ShareObservable
        shareObservable.subscribe(SubscribeIconConsumer(this))
    }

    fun reportGiftBubbleShow(bubbleType: Int, giftType: Int) {
        val str = if (giftType != 2) if (giftType != 3) "" else "specific" else "random"
            val event = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_bubble_show")

            event.putValue(room?.getOwnerUserId().toString(), "anchor_id")
            event.putValue(room?.getId().toString(), "room_id")
            event.putValue(bubbleType, "bubble_type")
            event.putValue(str, "gift_type")
            event.setDataChannelLogs(dataChannel)
            event.eventLogger()

    }


    fun showGiftSubNotice() {
        val room: Room? = dataChannel!!.get(RoomChannel::class.java) as Room?
        val subscribeInfo = room?.getOwner()?.getSubscribeInfo()

        if (!(SettingsHolder4.giftSubGuideAb.getCachedValue() == true || subscribeInfo == null || !subscribeInfo.isSubscribed || !subscribeInfo.userGiftSubAuth || !subscribeInfo.anchorGiftSubAuth)) {
            val t = ChangeColorBubbleBuilder(toolbarHost?.getView())
            t.showDuration = 5000L
            t.cancelable = true
            t.text = DisplayUtils3.getStringResource(R.string.o4k)
            t.layoutWaiter = GiftSubNotifyAction(this)
            GuideManager.show(ChangeColorBubble(t), GuideType4.GIFTSUB_FUNCTION_ONLINE_NOTIFY, dataChannel)
        }

    }
    
    val  handlerLazy  = LazyFactory2.create<Handler>( HandlerInitializer())

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onClick(view: View) {
        if (!ServiceLocator26.get(IFansClubService::class.java).isSubSplitActiveInRoom(dataChannel)) {
            if (!audienceFlag) {
                EventBus10.get().post(AnalyticsEvent3(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("subscribe_entrance_").append("comment_left"))))
            } else {
                var unwrapContext = RoomContextUtils.unwrapContext(context)
                if(unwrapContext == null) {
                    unwrapContext = DisplayUtils3.getHostContext()
                }
                if (unwrapContext != null) {

                    ServiceLocator26.get(IPcsService::class.java).getPcsAbility().open()
                    SMBEntranceHelper.unregisterListeners()
                    val currentRoom = this.room
                    if (currentRoom != null) {
                        if (isSubscriptionActive()) {

                            ServiceLocator26.get(ISubscribeService::class.java).subscribeAbility
                            SubscriptionPageLauncher.openManagementPage(unwrapContext, currentRoom, "comment_left", null)
                        } else {
                            val schema = room?.getSubUpsellInfo()?.schema
                            ServiceLocator26.get(ISubscribeService::class.java).subscribeAbility
                                .openSubOnlyVideo(
                                    unwrapContext,
                                    currentRoom,
                                    "comment_left", mutableMapOf(Pair("schema", schema)) ,
                                    null ,
                                    null, 0L ,
                                    true ,
                                    0L ,
                                    0L , AFwS193S0000000_17.`get$arr$`(234), AFwS193S0000000_17.`get$arr$`(235), ""
                                )
                        }
                    }


                }
            }


            if (room != null) {
                val owner = room?.getOwner()
                if (owner != null) {
                    if (owner.getSubscribeInfo() != null) {
                        val event = LiveEventFactory.createEvent("livesdk_subscribe_icon_click")
                        event.setDataChannelLogs(dataChannel)
                        event.putValue(room?.getOwnerUserId(), "anchor_id")
                        event.putValue(room?.getId(), "room_id")
                        event.putValue(EnterParams4.getEnterFromMerge(), "enter_from_merge")
                        event.putValue(EnterParams4.getEnterMethod(), "enter_method")
                        event.putValue("click", "action_type")
                        event.putValue(EnterParams4.getRequestId(), "request_id")
                        event.putValue(EnterParams4.getVideoId(), "video_id")
                        event.putValue(
                            if (userIsAnchor) "anchor" else "user", "user_type"
                        )
                        event.putValue("comment_left", "click_position")
                        ShareInfoBuilder3.fillEventParams(event, dataChannel)
                        event.eventLogger()
                    }
                }
            }
        } else {

            context?.let {
                ServiceLocator26
                    .get(IFansClubService::class.java)
                    .openSuperFanIntroPopup(
                        it,
                        dataChannel ,"live_detail", RoomContextUtils.isAnchor(dataChannel)

                    )
            }
        }
    }

    override fun shouldInterceptView(view: View?): Boolean {
        return false
    }


    override fun isDismissible(): Boolean {
        return true
    }

    override fun onDismiss() {
    }

    override fun getComponentType(): Int? {
        return 166
    }




    fun showGiftReceiveToast(giftSource: Int, str2: String?) {
        val t = ChangeColorBubbleBuilder(toolbarHost?.getView())
        t.showDuration = 5000L
        t.cancelable = true
        t.text = DisplayUtils3.getStringFormatted(R.string.o4f, str2)
        t.layoutWaiter = GiftReceiveAction(this, giftSource)
        t.onDismissListener = GiftReceiveDismissAction(this)
        GuideManager.show(ChangeColorBubble(t), GuideType4.GIFTSUB_RECEIVE_NOTIFY, dataChannel)
    }
}
