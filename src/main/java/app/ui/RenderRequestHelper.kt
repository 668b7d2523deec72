/*
 * Starts and tears down gift effect rendering for a widget. init records the monitoring data and
 * bindViews records the render views; both are read when processRequest runs. processRequest logs
 * tracking events, then takes one of two routes. When the composition setting matches the asset
 * type, it launches an async render coroutine. Otherwise it builds a RenderEngineContext and a
 * five-node RenderState2 chain and starts the first node. stopPlay and onDestroy stop the node
 * chain, its engine call, the coroutine job and downgradeCall in that order and clear each one.
 * reportError tells the widget about the failure, reports it and finishes playback.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftEventTrackSamplingSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftLynxUseCompositionRenderSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftVideoUseCompositionRenderSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 礼物渲染请求辅助类，构建渲染请求并发起渲染。
 */
class RenderRequestHelper(private val giftWidget: GiftEffectView) {

    @JvmField
    var room: Room? = null
    /**
     * Set by bindViews from the first view, or null if that view is not a RenderView2.
     */
    private var primaryRenderView: RenderView2? = null
    /**
     * This secondary view, not the primary one, is the renderView passed to each request's
     * RequestNodeContext.
     */
    private var renderView: RenderView2? = null
    @JvmField
    var isAnchor = false
    /**
     * Stays null until init runs. Tracking then gets a null trackExtra, and each
     * RequestNodeContext gets a null bizMonitorExtra.
     */
    private var bizMonitorExtra: GiftEffectInfo2? = null
    /**
     * The running node chain. processRequest replaces it on the node path, and stopPlay and
     * onDestroy clear it.
     */
    private var requestNode: RenderState2? = null
    /**
     * Set only on the composition-render path, so stopPlay and onDestroy can cancel the coroutine.
     */
    private var job: Job? = null
    /**
     * Assigned from outside through the public field; this class only restarts its timer, stops it
     * and clears it.
     */
    @JvmField
    var downgradeCall: GiftTrayMarker? = null

    @JvmField
    var lynxExtra: MonitorExtra? = null

    /**
     * Packs the arguments into a GiftEffectInfo2 in the order it takes them. Call it before
     * processRequest so tracking and the node context see this data.
     */
    fun init(
        giftType: Int,
        sendScene: Int,
        messageId: Long,
        giftId: Long,
        repeatCount: Long,
        startTs: Long,
        endTs: Long,
        totalTime: Long,
        playDuration: Long,
        userId: String,
        traceId: String,
        extraInfo: String,
        giftList: HashMap<String, Any>,
        cacheResourceList: ConcurrentHashMap<String, Any>,
        singleFrame: Boolean,
        lynxWithCustom: Boolean,
        openPerfEffect: Boolean
    ) {
        bizMonitorExtra = GiftEffectInfo2(
            giftType,
            sendScene,
            messageId,
            giftId,
            repeatCount,
            startTs,
            endTs,
            totalTime,
            playDuration,
            userId,
            traceId,
            extraInfo,
            giftList,
            cacheResourceList,
            singleFrame,
            lynxWithCustom,
            openPerfEffect
        )
        // On the node path, lynxExtra becomes the monitorExtra of each RenderRequestBuilder, whose
        // params GiftRenderSetupNode fills.
        this.lynxExtra = MonitorExtra(messageId, 2)

    }

    fun bindViews(primary: View, secondary: View?) {
        // The safe cast yields null instead of throwing when the view has another type.
        primaryRenderView = primary as? RenderView2
        // The weak reference lets the cached view be garbage-collected after the widget drops it.
        GiftEffectLayoutHelper.cachedRenderView = WeakReference(primaryRenderView)
        this.renderView = secondary as? RenderView2
    }

    /**
     * Widget生命周期，停止并清理资源。
     */
    fun onDestroy() {
        Logger26.info("RenderRequestHelper_ttlive_gift_render", "onDestroy")
        // Only the node-chain teardown is inside try, so an exception there is logged and the job
        // and downgradeCall are still stopped below.
        try {
            requestNode?.stop()
            requestNode?.requestContext?.engineCall?.stop()
            requestNode = null
        }catch (e: Throwable){
            Logger26.error("RenderRequestHelper_ttlive_gift_render", "onDestroy error", e)
        }
        job?.cancel()
        job = null
        downgradeCall?.stop()
        downgradeCall = null
    }

    /**
     * Resets the start time of the running engine call and of downgradeCall to now; null ones are
     * skipped.
     */
    fun onResume() {
        requestNode?.requestContext?.engineCall?.setStartTime(TimestampSource.now())
        downgradeCall?.setStartTime(TimestampSource.now())
    }

    /**
     * 上报渲染错误并结束播放
     **/
    fun reportError(
        giftMessage: GiftMessage?,
        effectMessage: GiftEffectMessage,
        giftId: Int,
        errorMessage: String
    ) {
        // The widget is told about the error first, and onVideoFinished ends playback only after
        // the report is sent.
        giftWidget.onShowVideoError(effectMessage)
        // 异常上报
        val badgeDefaults =
            BadgeDefaultsHolder.instance
        val dataChannel = giftWidget.dataChannel
        var badgeNumStr = ""
        // The suffix is "_self" when giftMessage.LLILLIZIL is true. Otherwise it is "_anchor" when
        // the room owner is the current user, "_guest" when LinkMicUtils2.isCurrentUserOwner()
        // holds, and empty otherwise. A null giftMessage also leaves it empty.
        if (giftMessage != null) {
            badgeNumStr = if (giftMessage.LLILLIZIL) {
                "_self"
            } else if (dataChannel?.cd0(RoomChannel::class.java)?.ownerUserId == UserService.getInstance().user().currentUserId) {
                "_anchor"
            } else if (LinkMicUtils2.isCurrentUserOwner()) {
                "_guest"
            } else {
                ""
            }
        }
        val isShowErrorToast = giftWidget.showErrorToast
        val giftSessionId = giftWidget.giftType
        badgeDefaults.report(giftId, isShowErrorToast, giftSessionId, badgeNumStr, errorMessage)
        giftWidget.onVideoFinished()
    }

    /**
     * 开始礼物渲染请求
     */
    fun processRequest(
        effectMessage: GiftEffectMessage,
        giftMessage: GiftMessage,
        assetsModelv5: AssetsModel,
        extraInfo: MessageQueueOperator?,
    ) {
        // 添加trace日志
        effectMessage.let { message ->
            val isSelf = message.isSelfSend
            // Each of the three role branches logs at most one role-specific event, checked in the
            // order self, anchor (role 1), then guest.
            val badgeDefaults =
                BadgeDefaultsHolder.instance
            val eventType = badgeDefaults.role()
            val currentUserId: Long = UserService.getInstance().user().currentUserId
            val isGuest: Boolean = LinkMicUtils2.isGuestAudience(currentUserId)
            if (isSelf) {
                GiftEventTracker.track(
                    assetsModelv5,
                    effectMessage,
                    "_self",
                    bizMonitorExtra?.trackExtra
                )
            } else if (eventType == 1) {
                GiftEventTracker.track(
                    assetsModelv5,
                    effectMessage,
                    "_anchor",
                    bizMonitorExtra?.trackExtra
                )
            } else if (isGuest) {
                GiftEventTracker.track(
                    assetsModelv5,
                    effectMessage,
                    "_guest",
                    bizMonitorExtra?.trackExtra
                )
            }
            val extra = bizMonitorExtra
            // The unsuffixed event needs both conditions. First, there is no extra, or sampling
            // does not block it. Second, sampling is disabled, or the viewer matched no role
            // above. For example, with sampling enabled a self-sent gift gets only "_self"; with
            // sampling disabled it also gets the plain event unless blocked.
            if ((extra == null || !GiftEventTrackSamplingSetting.shouldBlock(extra.skipSampling.isTrue()))
                && (!GiftEventTrackSamplingSetting.enable() || !isSelf && eventType != 1 && !isGuest)
            ) {
                GiftEventTracker.track(
                    assetsModelv5,
                    effectMessage,
                    "",
                    bizMonitorExtra?.trackExtra
                )
            }
        }
        // lynx 组合渲染开关打开
        if (assetsModelv5.resourceType == AssetsModel.RESOURCE_TYPE_LYNX
            && GiftLynxUseCompositionRenderSetting.enabled
            // 或者是 mp4 组合渲染开关打开
            || assetsModelv5.resourceType == AssetsModel.RESOURCE_TYPE_MP4
            && GiftVideoUseCompositionRenderSetting.enabled
        ) {
            // Reached for a Lynx asset with the Lynx composition setting on, or an MP4 asset with
            // the video one on. Since && binds tighter than ||, the comment lines inside the
            // condition do not change its grouping.
            record { }
            val handler = RenderErrorHandler(this, giftMessage, effectMessage)
            // lifecycleScope cancels the coroutine when the widget's lifecycle is destroyed; the
            // handler is added to its context.
            val scope = giftWidget.lifecycleScope
            job = scope.launch(
                GiftCoroutineDispatchers.renderDispatcher() + CoroutineName("RenderRequestHelper_ttlive_gift_render") + handler
            ) {
                renderAsync(assetsModelv5, giftMessage, effectMessage, extraInfo)
            }
            // This path builds no node chain, so requestNode keeps its previous value.
            return
        }
        // The CameraProvider module gets a provider bound to this helper. The MessageQueueOperator
        // module is added only when extraInfo is non-null.
        val renderRequestv5 = RenderRequestBuilder().apply {
            source = 4
            scale = LiveUtils.getMessageScale(giftMessage)
            renderPriority = 0
            monitorExtra = lynxExtra
            modules[CameraProvider::class.java] = LynxHostCameraProvider(this@RenderRequestHelper)
            if (extraInfo != null) {
                modules[MessageQueueOperator::class.java] = extraInfo
            }
        }
        // Without an asset bundle, the main asset alone forms the list, so assetList always has at
        // least one entry.
        val list = giftMessage.assetBundle?.assets ?: listOf(assetsModelv5)
        val giftMessageBuilder11 = GiftRenderStateHolder().apply {
                renderState.mainAsset = LiveUtils.toAssetInfo(assetsModelv5)
                renderState.assetList = list.map { LiveUtils.toAssetInfo(it) }
            }
        val render = RenderEngineContext(
            renderRequestv5, giftMessageBuilder11, assetsModelv5, effectMessage, list
        )
        // Only Lynx assets get the extra params and the message's Lynx extras; MP4 and other types
        // leave both empty.
        if (assetsModelv5.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            render.extras
                .putAll(LynxParamsBuilder.build(assetsModelv5, effectMessage))
            render.lynxGiftExtras = giftMessage.lynxExtra
        }
        // This holds the secondary view from bindViews and may be null.
        val boolValue = renderView
        Logger26.info("RenderRequestHelper_ttlive_gift_render", "processRequest start")
        // The nodes run in the listed order once they are chained below. GiftRenderSetupNode
        // therefore registers its listeners after the three preparation nodes and before
        // StartRenderNode.
        val request = RenderState2(
            requestContext = RequestNodeContext(
                room = room,
                isAnchor = isAnchor,
                videoGiftWidget = giftWidget,
                renderView = boolValue,
                giftMessage = giftMessage,
                bizMonitorExtra = bizMonitorExtra,
                engineContext = render
            ),
            nodes = listOf(
                AssetPrepareNode(),
                LynxGiftRenderer(),
                VideoGiftMaskPrepareStep(),
                GiftRenderSetupNode(),
                StartRenderNode()
            ),
            onError = { error ->
                Logger22.error(
                    requestNode?.requestContext,
                    error,
                    Consumer { message: String? ->
                        Logger26.error(
                            "RenderRequestHelper_ttlive_gift_render",
                            message
                        )
                    }
                )
                Logger22.reportError(
                    requestNode?.requestContext,
                    error,
                    Consumer { message: String? ->
                        Logger26.error(
                            "RenderRequestHelper_ttlive_gift_render",
                            message
                        )
                    }
                )
                val giftId2 = giftMessage.giftId.toInt()
                val throwable = error.cause
                if (throwable != null) {
                    // Reports the cause's message, falling back to "ERROR_OTHER" when there is no
                    // cause or it has no message.
                    reportError(giftMessage, render.effectMessage, giftId2, throwable.message ?: "ERROR_OTHER")
                } else {
                    reportError(giftMessage, render.effectMessage, giftId2, "ERROR_OTHER")
                }
            },
            onCancel = {
                GiftRenderCancellation.handle(
                    Logger22.toString(it, "GiftRenderHelper"),
                    Logger26::error
                )
            },
            onComplete = {
                val str = "渲染结束，统计渲染结果:" + render
                Logger22.info(it, str, Logger26::info)
            }
        )
        // 串联各节点并启动第一个节点
        if (!request.started) {
            // Setting the flag first ensures the chaining and start below run at most once for
            // this request.
            request.started = true
            val first = request.nodes.getOrNull(0) as BaseNode?
            if (first != null) {
                var node: BaseNode = first
                var i = 1
                // Links each node to the next one. With the five nodes above, this makes four
                // links ending at StartRenderNode. A non-BaseNode after the first throws
                // IllegalArgumentException.
                while (i < request.nodes.size) {
                    val next = ListProtector.get(request.nodes, i)
                    if (next !is BaseNode) {
                        throw IllegalArgumentException("next node must be BaseNode")
                    }
                    node.next = next
                    node = next
                    i++
                }
            }
            // Every node shares the same context, error callback and completion callback.
            for (node in request.nodes) {
                node.requestContext = request.requestContext
                node.onError = request.onError
                node.onComplete = request.onComplete
            }
            // Only the last node gets the cancel callback.
            request.nodes.lastOrNull()?.onCancel = request.onCancel
            (request.nodes.getOrNull(0) as BaseNode?)?.start()
        }
        // Stored after the first node has started, so stopPlay and onDestroy act on this chain
        // from now on.
        this.requestNode = request
    }

    /**
     * Runs the same teardown as onDestroy but without the try/catch, so an exception from stopping
     * the node chain propagates to the caller.
     */
    fun stopPlay() {
        Logger26.info("RenderRequestHelper_ttlive_gift_render", "stopPlay")
        // 中断播放
        requestNode?.stop()
        requestNode?.requestContext?.engineCall?.stop()
        requestNode = null
        job?.cancel()
        job = null
        downgradeCall?.stop()
        downgradeCall = null
    }

}
