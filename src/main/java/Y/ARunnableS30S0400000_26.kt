package Y

import android.os.HandlerThread
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment
import com.bytedance.android.livesdk.ShowGiftLynxView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerShowLynxGuideSettings
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerUseCompositionRenderSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import common.AssetsConverter
import common.AsyncSource
import common.BannerUser
import common.BaseLynxRenderNode
import app.ui.CompositionCall
import common.CompositionNodeBuilder
import common.CompositionRenderNode
import common.DataChannelHelper
import common.DimenUtils
import common.ErrorHolder
import common.FollowSheetAdapter
import common.FollowSheetData
import common.FollowSheetPageType
import common.FollowSheetRecyclerView
import common.FriendsShareInviteContentView
import common.GiftMessageWrapper
import common.GiftMonitor
import common.LayoutSettingMapper
import common.LinkCoreManager
import common.LinkLayoutSettings
import common.LinkModeUtils
import common.LinkSettingsProvider
import common.LiveLog
import common.LivePermissionCallback
import common.LiveServiceAdapter
import app.ui.LiveUtils
import common.LynxGuideEventListener
import common.LynxGuideHelper
import common.LynxGuideLoadListener
import common.LynxHostHolder
import common.LynxNodeFactory
import common.LynxRenderNode
import common.LynxTouchConfig
import common.LynxTouchHost
import common.MonitorInfo
import common.ObjectHolder
import common.RenderCallConfig
import common.RenderCallFactory
import common.RenderCallback
import common.RenderCallbackConfig
import common.RenderEnvService
import common.RenderInitializer
import common.RenderNodeBuilder
import common.RenderType
import common.ResultHolder
import app.ui.RightTagViewUtils
import common.RoomContext
import common.RoomKey
import common.ShowGiftLynxEvent
import common.SingleRenderCall
import common.StickerCallBuilder
import common.StickerEffectMessage
import common.StickerGiftContext
import common.StickerLogger
import common.StickerMessageFactory
import common.StickerMessageHandler
import common.StickerMessageQueueRender
import common.StickerMessageTask
import common.StickerMonitorParams
import common.StickerNodeBuilder
import common.StickerRenderCall
import common.StickerRenderNode
import common.StickerRenderTracker
import common.StrategyAction
import common.StrategyActionBinding
import common.StrategyCallback
import common.StrategyEvent
import common.ThrowableFilter
import common.Tracer
import common.UiSchedulers
import common.UserLevelBannerConfig
import common.UserLevelBannerData
import common.UserLevelBannerHandler
import common.WorkerSchedulers
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS420S0200000_26
import webcast.api.room.LivePodcastResponse

/**
 * Runnable holding up to four captured values; [kind] selects which task [run] executes.
 */
open class ARunnableS30S0400000_26(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField var capture2: Any?,
    @JvmField var capture3: Any?,
    @JvmField val kind: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun runRequestLivePermissionFromCache(runnable: ARunnableS30S0400000_26) {
            val adapter = runnable.capture0 as LiveServiceAdapter
            val callback = runnable.capture1 as LivePermissionCallback?
            val data = runnable.capture2 as LivePodcastResponse.ResponseData?
            val flag = runnable.capture3 as Boolean?
            Tracer.beginSection("LiveServiceAdapter@4348.requestLivePermissionFromCache\$1L")
            adapter.handlePermissionResponse(callback, data, flag, true)
            adapter.flushPendingRequests()
            Tracer.endSection("LiveServiceAdapter@4348.requestLivePermissionFromCache\$1L")
        }

        @JvmStatic
        fun runFollowSheetViewCreated(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("FollowSheetFragment@1dc6.onViewCreated\$4\$2")
            try {
                runnable.showFollowGuide()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("FollowSheetFragment@1dc6.onViewCreated\$4\$2")
        }

        @JvmStatic
        fun runHandleGiftMessage(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("StickerMessageHandler@53da.handleGiftMessage\$cont\$1")
            try {
                runnable.handleGiftMessage()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("StickerMessageHandler@53da.handleGiftMessage\$cont\$1")
        }

        @JvmStatic
        fun runHandleGiftMessageAsync(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("StickerMessageHandler@53da.handleGiftMessage\$cont\$2")
            try {
                runnable.handleGiftMessageAsync()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("StickerMessageHandler@53da.handleGiftMessage\$cont\$2")
        }

        @JvmStatic
        fun runFacialModelPrepared(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("StickerMessageQueueRender@15fb.onFacialAlgorithmModelPrepared\$1")
            try {
                runnable.startRenderStickerGift()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("StickerMessageQueueRender@15fb.onFacialAlgorithmModelPrepared\$1")
        }

        @JvmStatic
        fun runInvokeAtFront(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("VideoQualityThreadUtil@6628.invokeAtFrontUninterruptibly\$5")
            try {
                try {
                    (runnable.capture0 as ResultHolder).value = (runnable.capture1 as Callable<*>).call()
                } catch (e: Exception) {
                    (runnable.capture2 as ErrorHolder).error = e
                }
                (runnable.capture3 as CountDownLatch).countDown()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("VideoQualityThreadUtil@6628.invokeAtFrontUninterruptibly\$5")
        }

        @JvmStatic
        fun runRenderUserLevelBanner(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("UserLevelBannerHandler@b203.renderView\$1")
            try {
                runnable.renderUserLevelBanner()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("UserLevelBannerHandler@b203.renderView\$1")
        }

        @JvmStatic
        fun runGetTextForRightTag(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("RightTagViewUtils@1d39.getTextForRightTag\$2")
            try {
                val wrapper = runnable.capture0 as GiftMessageWrapper?
                val message = wrapper?.message
                val dataChannel = runnable.capture1 as DataChannel?
                val text = RightTagViewUtils.getTextForRightTag(message, dataChannel, true)
                LiveUtils.runOnMainThread(AwS420S0200000_26(text, runnable.capture3 as Function1<*, *>?, 121))
                (runnable.capture2 as HandlerThread).quit()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("RightTagViewUtils@1d39.getTextForRightTag\$2")
        }

        @JvmStatic
        fun runFollowIconThirdStep(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("FriendsShareInviteContentView@6be9.takeFollowIconAnimation\$thirdStep\$1")
            try {
                val iconView = runnable.capture1 as TuxIconView?
                FriendsShareInviteContentView.resetFollowIcon(iconView)
                (runnable.capture1 as TuxIconView).animate().scaleX(1.06f).scaleY(1.06f).setDuration(150L)
                    .setInterpolator(runnable.capture2 as Interpolator?).withEndAction(runnable.capture3 as Runnable?).start()
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("FriendsShareInviteContentView@6be9.takeFollowIconAnimation\$thirdStep\$1")
        }

        @JvmStatic
        fun runCallStrategyAction(runnable: ARunnableS30S0400000_26) {
            Tracer.beginSection("StrategyEngine@51d8.callActions\$1\$1")
            try {
                (runnable.capture0 as StrategyAction).execute(
                    (runnable.capture1 as StrategyActionBinding).spec.params,
                    runnable.capture2 as StrategyEvent?,
                    runnable.capture3 as StrategyCallback?
                )
            } catch (e: Throwable) {
                if (!ThrowableFilter.isHandled(e)) {
                    throw e
                }
            }
            Tracer.endSection("StrategyEngine@51d8.callActions\$1\$1")
        }
    }

    fun showFollowGuide() {
        val recyclerView: RecyclerView? = capture0 as FollowSheetRecyclerView?
        var userType = "host"
        if (recyclerView != null) {
            val sheetData = capture1 as FollowSheetData?
            val listener = (capture2 as FollowSheetFragment).followListener
            // Item width depends on how many users share the row
            val itemWidth = when ((capture3 as List<*>).size) {
                2 -> ((capture0 as FollowSheetRecyclerView).width - DimenUtils.dpToPx(8.0f).toInt()) / 2
                3 -> ((capture0 as FollowSheetRecyclerView).width - DimenUtils.dpToPx(8.0f).toInt() * 2) / 3
                else -> DimenUtils.dpToPx(100.0f).toInt()
            }
            val itemSpacing = DimenUtils.dpToPx(12.0f).toInt()
            val pageType = (capture1 as FollowSheetData).pageType
            val reason = (capture1 as FollowSheetData).reason
            val dataChannel = DataChannelHelper.getDataChannel(capture2 as FollowSheetFragment)
            val room = dataChannel?.get(RoomChannel::class.java) as Room?
            val role = if (room != null && UserService.getInstance().user().currentUserId == room.ownerUserId) {
                "host"
            } else {
                "guest"
            }
            recyclerView.adapter = FollowSheetAdapter(sheetData, listener, itemWidth, itemSpacing, pageType, reason, role)
        }
        val fragment = capture2 as FollowSheetFragment
        val channel = DataChannelHelper.getDataChannel(fragment)
        val currentRoom = channel?.get(RoomChannel::class.java) as Room?
        if (currentRoom == null || UserService.getInstance().user().currentUserId != currentRoom.ownerUserId) {
            userType = "guest"
        }
        val pageName = when (fragment.sheetData?.pageType) {
            FollowSheetPageType.FOLLOW -> "0"
            FollowSheetPageType.FRIENDS -> "1"
            else -> ""
        }
        val reasonText = fragment.sheetData?.reason?.value.toString()
        val showCount = fragment.sheetData?.users?.size.toString()
        val triggerType = fragment.sheetData?.triggerType.toString()
        val multiRequestId = fragment.sheetData?.multiRequestId.toString()
        val params = LinkedHashMap<String, String>()
        params["user_type"] = userType
        params["page_name"] = pageName
        params["reason"] = reasonText
        params["show_cnt"] = showCount
        LinkSettingsProvider.get()
        val layout = LinkLayoutSettings.getCurrentLayout()
        params["layout_setting"] = LayoutSettingMapper.toReportPair(layout).first
        params["window_setting"] = LayoutSettingMapper.toReportPair(layout).second
        val guestCount: String = run {
            val size: Int
            if (LinkModeUtils.isMultiRoomLink()) {
                val linkedUsers = LinkCoreManager.getInstance().linkSession?.linkedUsers ?: return@run ""
                // Only guests linked inside the current room are counted
                size = linkedUsers.count { it.roomId == RoomContext.getCurrentRoomId() }
            } else {
                val linkedUsers = LinkCoreManager.getInstance().linkSession?.linkedUsers ?: return@run ""
                size = linkedUsers.size
            }
            if (size >= 1) (size - 1).toString() else ""
        }
        params["guest_cnt"] = guestCount
        val linkMicId = LinkCoreManager.getInstance().linkSession?.selfRtcInfo?.linkMicId ?: ""
        params["link_id"] = linkMicId
        val channelId = LinkCoreManager.getInstance().linkSession?.channelId ?: ""
        params["channel_id"] = channelId
        params["trigger_type"] = triggerType
        params["multi_request_id"] = multiRequestId
        val globalRoom = DataChannelGlobal.instance.get(RoomKey::class.java) as Room?
        params["room_id"] = globalRoom?.id.toString()
        params["user_id"] = UserService.getInstance().user().currentUserId.toString()
        val event = LiveLog.newEvent("livesdk_guest_follow_guide_show")
        event.putParams(params)
        event.send()
    }

    fun handleGiftMessage() {
        var stickerMessage = capture0 as StickerEffectMessage?
        if (stickerMessage == null) {
            stickerMessage = StickerMessageFactory.create(capture1 as GiftMessage?, capture2 as StickerGiftContext?)
        }
        StickerLogger.info("gift_sticker_ttlive_gift_render", "handle the message check done, ready to go")
        if (stickerMessage == null) {
            StickerLogger.error("gift_sticker_ttlive_gift_render", "handleGiftMessage error - stickerEffectMessage is null")
            GiftMonitor.reportStickerMessageMissing(capture1 as GiftMessage?, null)
            return
        }
        val handler = capture3 as StickerMessageHandler
        if (handler.isStopped) {
            StickerLogger.error("gift_sticker_ttlive_gift_render", "handleGiftMessage ignore msg due to stop")
            return
        }
        handler.renderQueue.enqueue(stickerMessage)
    }

    fun handleGiftMessageAsync() {
        val cachedMessage = capture0 as StickerEffectMessage?
        val stickerMessage = cachedMessage
            ?: StickerMessageFactory.create(capture1 as GiftMessage?, capture2 as StickerGiftContext?)
        StickerLogger.info("gift_sticker_ttlive_gift_render", "handle the message check done, ready to go")
        AsyncSource.fromCallable(StickerMessageTask(stickerMessage, 0)).subscribeOn(WorkerSchedulers.io())
            .observeOn(UiSchedulers.main())
            .subscribe(
                AfS179S0100000_26(capture3 as StickerMessageHandler?, 79),
                AfS179S0100000_26(capture1 as GiftMessage?, 80)
            )
    }

    fun startRenderStickerGift() {
        val queueRender = capture0 as StickerMessageQueueRender
        val stickerMessage = capture1 as StickerEffectMessage
        val assets = capture2 as AssetsModel?
        val preparedEffect = (capture3 as ObjectHolder<*>).element as LiveEffect?
        if (!queueRender.isRunning()) {
            StickerLogger.warn("gift_sticker_ttlive_gift_render", "startRenderStickerGift return due to stop", null)
            return
        }
        StickerRenderTracker.onRenderStart(stickerMessage.giftId.toString())
        if (!queueRender.renderEnv.isFacialModelReady()) {
            stickerMessage.needFaceDetect = false
            stickerMessage.giftContext?.setNeedFaceDetect(false)
            stickerMessage.liveEffect?.setNeedFaceDetect(false)
        }
        val setting = GiftStickerUseCompositionRenderSetting.INSTANCE
        val enabledAllSticker = setting.getEnabledAllSticker()
        var schemaText = ""
        // Composition rendering is used for all stickers, or for stickers carrying a lynx guide schema
        val useComposition = enabledAllSticker ||
            (setting.getEnabledStickerWithGuidance() &&
                LiveUtils.isNotEmpty(stickerMessage.sdkExtra?.lynxGuide?.schema))
        if (!useComposition) {
            val callBuilder = StickerCallBuilder()
            callBuilder.params.renderType = RenderType.STICKER
            callBuilder.params.resource = AssetsConverter.toResource(assets)
            callBuilder.params.liveEffect = preparedEffect
                ?: StickerMessageFactory.buildLiveEffect(stickerMessage, queueRender.dataChannel)
            val request = callBuilder.build()
            val callConfig = RenderCallConfig()
            callConfig.request = request
            val messageId = stickerMessage.messageId
            val monitorParams = StickerMonitorParams.build(stickerMessage)
            callConfig.monitorInfo = MonitorInfo(messageId, monitorParams)
            callConfig.services.put(RenderEnvService::class.java, queueRender.renderEnv)
            val call = RenderCallFactory.newCall(if (callConfig.request == null) null else SingleRenderCall(callConfig))
            if (call == null) {
                StickerLogger.warn("gift_sticker_ttlive_gift_render", "call is null", null)
                queueRender.onRenderFailed(305)
                return
            }
            StickerLogger.info("gift_sticker_ttlive_gift_render", "startPlayStickerGift")
            val dataChannel = queueRender.dataChannel
            if (dataChannel != null && LynxGuideHelper.shouldShowLynxGuide(stickerMessage)) {
                val schema = stickerMessage.sdkExtra?.lynxGuide?.schema
                if (schema != null) {
                    schemaText = schema
                }
                val uri = UriProtector.parse(schemaText)
                dataChannel.put(ShowGiftLynxView::class.java, ShowGiftLynxEvent(uri, stickerMessage, assets))
            }
            queueRender.currentCall = call
            val callbackConfig = RenderCallbackConfig()
            callbackConfig.listener = queueRender.renderListener
            val callback = RenderCallback(callbackConfig)
            (call as StickerRenderCall).execute(null, callback)
            return
        }
        RenderInitializer.ensure(AFwS205S0000000_26.`get$arr$`(107))
        val compositionBuilder: RenderNodeBuilder = CompositionNodeBuilder()
        val messageId = stickerMessage.messageId
        compositionBuilder.node.messageId = messageId ?: -10241024L
        val monitorParams = StickerMonitorParams.build(stickerMessage)
        compositionBuilder.node.monitorParams.putAll(monitorParams)
        val stickerBuilder: RenderNodeBuilder = StickerNodeBuilder()
        val effect = preparedEffect ?: StickerMessageFactory.buildLiveEffect(stickerMessage, queueRender.dataChannel)
        val stickerNode = stickerBuilder.node
        (stickerNode as StickerRenderNode).liveEffect = effect
        val renderListener = queueRender.renderListener
        if (renderListener != null) {
            (stickerNode.listenerRegistry.listeners as ArrayList<Any?>).add(renderListener)
        }
        stickerBuilder.node.services.put(RenderEnvService::class.java, queueRender.renderEnv)
        ((compositionBuilder.node as CompositionRenderNode).children as MutableSet<Any?>).add(stickerBuilder.node)
        if (LynxGuideHelper.shouldShowLynxGuide(stickerMessage)) {
            stickerMessage.extraParams.put("is_parallel_render", "1")
            val schema = stickerMessage.sdkExtra?.lynxGuide?.schema
            if (schema != null) {
                schemaText = schema
            }
            val uri = UriProtector.parse(schemaText)
            val lynxBuilder = LynxNodeFactory.createBuilder(queueRender.dataChannel, assets, stickerMessage, uri)
            val lynxNode = lynxBuilder.node
            (lynxNode as LynxRenderNode).zOrder = 1
            (lynxNode as BaseLynxRenderNode).syncMode = 1
            lynxBuilder.node.firstFrameTimeout = LynxNodeFactory.resolveFirstFrameTimeout(
                GiftStickerShowLynxGuideSettings.INSTANCE.getFirstFrameTimeOut(), uri
            )
            val hostRef = LynxHostHolder.hostViewRef
            val touchHost = hostRef?.get() as LynxTouchHost?
            val touchStop = uri?.getBooleanQueryParameter("touch_stop", false) ?: false
            (lynxBuilder.node as LynxRenderNode).touchConfig = LynxTouchConfig(touchHost, 0, touchStop, 2)
            val loadListener = LynxGuideLoadListener(stickerMessage, queueRender.currentMessage?.stickerContext)
            (lynxBuilder.node.listenerRegistry.listeners as ArrayList<Any?>).add(loadListener)
            val eventListener = LynxGuideEventListener(stickerMessage, queueRender.currentMessage?.stickerContext)
            (lynxBuilder.node.listenerRegistry.listeners as ArrayList<Any?>).add(eventListener)
            ((compositionBuilder.node as CompositionRenderNode).children as MutableSet<Any?>).add(lynxBuilder.node)
        }
        val compositeCall = RenderCallFactory.newCompositeCall(compositionBuilder.node as CompositionRenderNode)
        queueRender.currentCall = compositeCall
        if (compositeCall == null) {
            StickerLogger.warn("gift_sticker_ttlive_gift_render", "call is null", null)
            queueRender.onRenderFailed(305)
            return
        }
        (compositeCall as CompositionCall).start()
    }

    fun renderUserLevelBanner() {
        val handler = capture0 as UserLevelBannerHandler
        if (UserLevelBannerHandler.isAlreadyRendered(capture1 as UserLevelBannerData?, handler.bannerView)) {
            return
        }
        val config = capture2 as UserLevelBannerConfig?
        if (config == null || !config.skipUserBind) {
            (capture0 as UserLevelBannerHandler).bannerView.bindUser(capture3 as BannerUser?)
        }
        val bannerView = (capture0 as UserLevelBannerHandler).bannerView
        val style = (capture1 as UserLevelBannerData).style
        bannerView.setAnimationEnabled(style?.enabled ?: false)
    }

    override fun run() {
        when (kind) {
            0 -> runRequestLivePermissionFromCache(this)
            1 -> runFollowSheetViewCreated(this)
            2 -> runHandleGiftMessage(this)
            3 -> runHandleGiftMessageAsync(this)
            4 -> runFacialModelPrepared(this)
            5 -> runInvokeAtFront(this)
            6 -> runRenderUserLevelBanner(this)
            7 -> runGetTextForRightTag(this)
            8 -> runFollowIconThirdStep(this)
            9 -> runCallStrategyAction(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
