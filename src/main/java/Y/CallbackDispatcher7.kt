package Y

import X.AIInferenceManager
import X.ActivityEvent
import X.ActivityState2
import X.AnchorChecker
import X.AnimationConfig4
import X.ApiResponse
import X.BizCompTranslationController
import X.BleItem
import X.ChargeParams
import X.CollectionUtils2
import X.CommentTranslationReporter
import X.CommentTranslationStateMachine
import X.ComponentsResponse2
import X.Consumer2
import X.DiamondRepository
import X.Disposable
import X.Emitter
import X.ErrorPairMapper
import X.ExchangeTracker
import X.FeatureFlags134
import X.IapException2
import X.IapPayError
import X.ImLogger
import X.ImageLoader9
import X.InboxDataCache
import X.InboxEntranceView
import X.InboxListUpdater
import X.InboxLogConfig
import X.InboxPerfTimer
import X.InboxStateListener
import X.IoScheduler2
import X.LiveEventFactory
import X.LiveEventStickerView2
import X.LoadErrorEvent
import X.LogChannel
import X.Logger3
import X.MapUtils6
import X.MapUtils7
import X.MultiNoticePreloadManager
import X.NearbyBleManager
import X.NoticeEventReporter
import X.NoticeFilterSwitch
import X.Observable4
import X.OfflineChecker
import X.PanelDismissEvent
import X.PanelDismissEventHolder
import X.RavenLog
import X.RavenPageBundle
import X.RavenRequestParam
import X.RechargeCallback3
import X.RechargeItem
import X.RequestListener6
import X.RetentionRechargeEvent
import X.SearchCountHolder
import X.SeekBarItem
import X.ServerValueHolder
import X.ServiceLocator26
import X.StrategyFlagUtils
import X.StrategyTaskReporter
import X.SubscriptionResult
import X.SurveyPromptView2
import X.SurveyStyleLoader
import X.ThemeAttrResolver2
import X.TraceLogger
import X.TranslationEvent2
import X.TranslationListener
import X.TranslationStateMachine
import X.UrlBuilder8
import X.ValueBox
import X.ValueErrorCollector
import X.ViewInjector
import X.ViewUtils5
import X.ViewUtils5Holder
import X.ViewVisibilityUtils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.BalanceStructExtra
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.livesetting.gift.LiveExchangeEntranceSchema
import com.bytedance.android.livesdk.livesetting.gift.LiveExchangeEntranceSchemaUG
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseErrorData
import com.bytedance.globalpayment.iap.common.ability.model.api.entity.BaseResponse
import com.bytedance.hybrid.spark.raven.data.RavenPage
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.prompt.LocalPromptOption
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.prompt.api.PromptTransformResp
import com.ss.android.ugc.aweme.inbox.cache.PreloadManager
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceResponse
import com.ss.android.ugc.aweme.notification.perf.FollowerPreCacheManager
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AFwS267S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper

/**
 * Consumer that dispatches to one of several callbacks, selected by [type].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher7 : Consumer2<Any?> {
    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    // The order of the captured values depends on the callback type.
    constructor(task: PanelDismissEvent, holder: PanelDismissEventHolder, type: Int) {
        this.type = type
        if (12 - type != 0) {
            first = holder
            second = task
        } else {
            first = task
            second = holder
        }
    }

    constructor(holder: ViewUtils5Holder, reference: WeakReference<*>?, type: Int) {
        this.type = type
        when (type) {
            23, 25, 26, 27, 28, 29 -> {
                first = reference
                second = holder
            }
            else -> {
                first = holder
                second = reference
            }
        }
    }

    constructor(listener: TranslationListener, stateMachine: CommentTranslationStateMachine, type: Int) {
        this.type = type
        if (10 - type != 0) {
            first = stateMachine
            second = listener
        } else {
            first = listener
            second = stateMachine
        }
    }

    constructor(listener: TranslationListener, controller: BizCompTranslationController, type: Int) {
        this.type = type
        if (8 - type != 0) {
            first = controller
            second = listener
        } else {
            first = listener
            second = controller
        }
    }

    constructor(option: Option, view: SurveyPromptView2, type: Int) {
        this.type = type
        if (15 - type != 0) {
            first = view
            second = option
        } else {
            first = option
            second = view
        }
    }

    constructor(first: Any?, second: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
    }

    override fun accept(value: Any?) {
        when (type) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
            27 -> accept27(this, value)
            28 -> accept28(this, value)
            29 -> accept29(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun accept0(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$2")
            val count = value as Int?
            if (count != null && count == 0) {
                if ((dispatcher.first as SeekBarItem).guideMode.serverValue != ServerValueHolder.DEFAULT.serverValue) {
                    val manageTopicsContentVM = dispatcher.second as ManageTopicsContentVM
                    manageTopicsContentVM.disposeOnClear(Observable4.fromCallable(TKContextKt2(manageTopicsContentVM, 3)).subscribeOn(IoScheduler2.io()).subscribe())
                } else {
                    (dispatcher.second as ManageTopicsContentVM).setState(AFwS267S0000000_30.`get$arr$`(0))
                }
            }
            TraceLogger.end("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow\$2")
        }

        @JvmStatic
        fun accept1(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RavenVm@b7c8.request\$2")
            (dispatcher.first as RequestListener6?)?.onRequestStart(dispatcher.second as RavenRequestParam, null)
            TraceLogger.end("RavenVm@b7c8.request\$2")
        }

        @JvmStatic
        fun accept2(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RavenDataProcessor@25d7.realRequest\$1\$3")
            val error = value as Throwable
            val componentsResponse21 = (dispatcher.first as ValueBox<*>).element as ComponentsResponse2?
            if (componentsResponse21 != null) {
                (dispatcher.second as Emitter<Any?>).onNext(ComponentsResponse2.copy(componentsResponse21, null, true, false, 29))
            }
            (dispatcher.second as Emitter<Any?>).onError(error)
            TraceLogger.end("RavenDataProcessor@25d7.realRequest\$1\$3")
        }

        @JvmStatic
        fun accept3(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RavenVm@b7c8.loadMore\$2")
            (dispatcher.first as RequestListener6?)?.onRequestStart(dispatcher.second as RavenRequestParam, null)
            TraceLogger.end("RavenVm@b7c8.loadMore\$2")
        }

        @JvmStatic
        fun accept4(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$2")
            val componentsResponse2 = value as ComponentsResponse2
            run {
                RavenLog()
                RavenLog.debug("RavenFragment", AwS557S0100000_30(componentsResponse2, 329))
                val powerPage2 = (dispatcher.first as RavenFragment).getRavenVm()
                    .processResponse(componentsResponse2, null, null, AwS557S0100000_30(dispatcher.first as RavenFragment, 330))
                if (powerPage2 != null) {
                    val fragment = dispatcher.first as RavenFragment
                    val items = dispatcher.second as MutableList<Any?>
                    val list = fragment.buildItems(powerPage2)
                    if (list != null) {
                        val dataList = list.map { it.data }
                        val observer = fragment.scrollObserver
                        if (observer != null) {
                            observer.hasMore = componentsResponse2.hasMore
                            if (!observer.registered) {
                                observer.recyclerView?.adapter?.registerAdapterDataObserver(observer)
                                observer.registered = true
                            }
                        }
                        for (data in dataList) {
                            if (data != null) {
                                items.add(data)
                            }
                        }
                    }
                }
            }
            (dispatcher.first as RavenFragment).isLoadingMore = false
            TraceLogger.end("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$2")
        }

        @JvmStatic
        fun accept5(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("MusicCollectionRavenRequest@a733.request\$1\$1")
            val pageResp = value as ApiResponse<*>
            (dispatcher.first as Emitter<Any?>).onNext(RavenPageBundle(pageResp.body as RavenPage, pageResp.rawResponse.requestInfo, dispatcher.second as RavenRequestParam))
            TraceLogger.end("MusicCollectionRavenRequest@a733.request\$1\$1")
        }

        @JvmStatic
        fun accept6(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("PreloadManager@c224.realRequest\$1\$observable\$1")
            val response = value as InboxEntranceResponse
            InboxLogConfig.level
            Logger3.info("PreloadManager", "requestCache success")
            NoticeEventReporter.report(response)
            InboxListUpdater.update(response, (dispatcher.first as Pair<*, *>).second as List<*>, InboxStateListener.PRELOAD, false)
            MultiNoticePreloadManager.updateCells(MultiNoticePreloadManager.instance, response.entranceCells)
            FollowerPreCacheManager.preCache(response.entranceCells)
            if (NoticeFilterSwitch.isEnabled()) {
                val cell = response.entranceCells?.firstOrNull { it.cellId == 1 }
                AIInferenceManager.instance.preloadNotices(cell?.noticePreloadItem?.items)
            }
            InboxPerfTimer.ENTRANCE_LIST_NETWORK_TIME.intervalEnd()
            PreloadManager.isRequesting.set(false)
            PreloadManager.cachedNoticeList.set(NoticeList(null, response.noticeCounts, null, 0L, null, response.groups, null, null, null, null, 0L))
            InboxDataCache.saveEntranceCells(response.entranceCells)
            InboxDataCache.saveLatestNoticeTime(response.latestNoticeTime)
            (dispatcher.second as InboxEntranceView).onResponse(response)

            TraceLogger.end("PreloadManager@c224.realRequest\$1\$observable\$1")
        }

        @JvmStatic
        fun accept7(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("PayManager@437b.createOrderV3\$observable\$3")
            val error = value as Throwable
            val errorCode = (ErrorPairMapper.map(-1, error).first as Number).toInt()
            val repository = DiamondRepository.instance
            val chargeParams = dispatcher.first as ChargeParams
            val iapId = (dispatcher.second as Diamond).iapId
            if (error is Exception) {
                DiamondRepository.reportError(repository, chargeParams, 2, 33, errorCode, "1-20-51-01", "create wallet order external api error",
                    "wallet_create_order_external", error, iapId, null, 1536)
            }
            TraceLogger.end("PayManager@437b.createOrderV3\$observable\$3")
        }

        @JvmStatic
        fun accept8(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("OverallBizCompTranslationStateMachine@9b36.startTranslate\$disposable\$2")
            if (value as Boolean) {
                (dispatcher.first as TranslationListener).updateStatus(TranslationEvent2.SUCCESS)
                (dispatcher.second as BizCompTranslationController).onEvent(SurveyStyleLoader.INSTANCE)
            } else {
                (dispatcher.second as BizCompTranslationController).handleFailure(dispatcher.first as TranslationListener)
            }
            TraceLogger.end("OverallBizCompTranslationStateMachine@9b36.startTranslate\$disposable\$2")
        }

        @JvmStatic
        fun accept9(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("OverallBizCompTranslationStateMachine@9b36.startTranslate\$disposable\$3")
            val error = value as Throwable
            error.message
            (dispatcher.first as BizCompTranslationController).handleFailure(dispatcher.second as TranslationListener)
            TraceLogger.end("OverallBizCompTranslationStateMachine@9b36.startTranslate\$disposable\$3")
        }

        @JvmStatic
        fun accept10(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("OverallCommentTranslationStateMachine@2e12.startTranslate\$disposable\$2")
            if (value as Boolean) {
                (dispatcher.first as TranslationListener).updateStatus(TranslationEvent2.SUCCESS)
                (dispatcher.second as CommentTranslationStateMachine).onEvent(SurveyStyleLoader.INSTANCE)
            } else {
                (dispatcher.first as TranslationListener).updateStatus(TranslationEvent2.FAILURE)
                (dispatcher.second as CommentTranslationStateMachine).onEvent(LoadErrorEvent.INSTANCE)
            }
            TraceLogger.end("OverallCommentTranslationStateMachine@2e12.startTranslate\$disposable\$2")
        }

        @JvmStatic
        fun accept11(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("OverallCommentTranslationStateMachine@2e12.startTranslate\$disposable\$3")
            val error = value as Throwable
            error.message
            val status = TranslationEvent2.FAILURE
            (dispatcher.second as TranslationListener).updateStatus(status)
            (dispatcher.first as CommentTranslationStateMachine).onEvent(LoadErrorEvent.INSTANCE)
            with(dispatcher.first as CommentTranslationStateMachine) {
                // 上报翻译失败事件埋点
                CommentTranslationReporter.reportResult(status.value, comment, targetLanguage ?: "", false)
            }

            TraceLogger.end("OverallCommentTranslationStateMachine@2e12.startTranslate\$disposable\$3")
        }

        @JvmStatic
        fun accept12(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("CreatePayOrderTask@484a.run\$1")
            val response = value as BaseResponse<*>
            val statusCode = response.statusCode
            if (statusCode == 0) {
                (dispatcher.first as PanelDismissEvent).finish(true, null)
                // 创建充值订单成功，通知支付 SDK 并透传服务端数据
                ((dispatcher.second as PanelDismissEventHolder).callback as RechargeCallback3<Any?>?)?.onSuccess(response.data)
            } else {
                val msg = (response.data as BaseErrorData).message ?: "create order service response failed, message is null"
                val holder = dispatcher.second as PanelDismissEventHolder
                val task = dispatcher.first as PanelDismissEvent
                val payError = IapPayError(202, statusCode, msg)
                task.finish(false, null)
                holder.callback?.onFailure(payError)
            }
            TraceLogger.end("CreatePayOrderTask@484a.run\$1")
        }

        @JvmStatic
        fun accept13(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("CreatePayOrderTask@484a.run\$2")
            val error = value as Throwable
            val responseCode = if (error is IapException2) {
                error.responseCode
            } else {
                -100
            }
            val holder = dispatcher.first as PanelDismissEventHolder
            val task = dispatcher.second as PanelDismissEvent
            val payError = IapPayError(202, responseCode, error.message)
            task.finish(false, null)
            holder.callback?.onFailure(payError)
            TraceLogger.end("CreatePayOrderTask@484a.run\$2")
        }

        @JvmStatic
        fun accept14(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("TranslationStateMachine@b563.startTranslate\$disposable\$3")
            val error = value as Throwable
            error.message
            val stateMachine = dispatcher.first as TranslationStateMachine
            stateMachine.translateDisposable = null
            (dispatcher.second as TranslationListener?)?.updateStatus(TranslationEvent2.FAILURE)
            stateMachine.onEvent(LoadErrorEvent.INSTANCE)
            TraceLogger.end("TranslationStateMachine@b563.startTranslate\$disposable\$3")
        }

        @JvmStatic
        fun accept15(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("PromptSurveyViewHelper@81e5.handleOptionSelect\$3")
            val promptTransformResp = value as PromptTransformResp
            val option = dispatcher.first as Option
            option.localPromptOption = LocalPromptOption(
                option.name,
                (dispatcher.first as Option).name,
                promptTransformResp.entityInfo,
                promptTransformResp.instructionId.toString(),
                if (promptTransformResp.isI2I == true) "1" else "0",
                (dispatcher.second as SurveyPromptView2).entranceSource
            )
            (dispatcher.second as SurveyPromptView2).promptLogger.info("instructionId = ${promptTransformResp.instructionId}")
            TraceLogger.end("PromptSurveyViewHelper@81e5.handleOptionSelect\$3")
        }

        @JvmStatic
        fun accept16(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("PromptSurveyViewHelper@81e5.handleOptionSelect\$4")
            (dispatcher.first as SurveyPromptView2).selectOption(dispatcher.second as Option)
            (dispatcher.first as SurveyPromptView2).optionAdapter?.notifyDataSetChanged()
            TraceLogger.end("PromptSurveyViewHelper@81e5.handleOptionSelect\$4")
        }

        @JvmStatic
        fun accept17(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("NearbyBleManager@47fb.init\$5")
            val pair = value as Pair<*, *>
            val manager = dispatcher.first as NearbyBleManager
            (manager.connectedMap as ConcurrentHashMap<Any?, Any?>).put((pair.first as BleItem).uid, pair.second)
            ImLogger.instance.forChannel(LogChannel.CONNECT_NOW)
                .log("NearbyBleManager", "[Connect] current map item count: ${manager.connectedMap.size}, ${manager.connectedMap}")
            (dispatcher.second as ((Any?) -> Unit)?)?.invoke(MapUtils6.copyOf(manager.connectedMap))
            TraceLogger.end("NearbyBleManager@47fb.init\$5")
        }

        @JvmStatic
        fun accept18(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("NearbyBleManager@47fb.startBleScan\$3")
            val list = value as List<BleItem>
            val distinctItems = list.distinctBy { blueItem -> blueItem.uid }
            val manager = dispatcher.first as NearbyBleManager
            val callback = dispatcher.second as ((Any?) -> Unit)?
            distinctItems.map { blueItem ->
                val blueUid = blueItem.uid
                ImLogger.instance.forChannel(LogChannel.CONNECT_NOW)
                    .log("NearbyBleManager", "BLE scan result: $blueUid, rssi: ${blueItem.rssi}")
                synchronized(manager.scannedQueue) {
                    val scannedUids = manager.scannedQueue.map { scanned -> scanned.uid }
                    if (!manager.connectedMap.containsKey(blueUid) && !scannedUids.contains(blueUid)) {
                        manager.scannedQueue.add(blueItem)
                        ImLogger.instance.forChannel(LogChannel.CONNECT_NOW)
                            .log("NearbyBleManager", "Add to scanned queue: $blueUid, current queue size: ${manager.scannedQueue.size}")
                    }
                }
            }
            if (callback != null) {
                val remaining = manager.connectTimeMap.entries.map { entry ->
                    Pair(entry.key, (entry.value as Number).toLong() + SearchCountHolder.getDurationMillis() - System.currentTimeMillis())
                }
                callback.invoke(CollectionUtils2.toMap(remaining))
            }
            TraceLogger.end("NearbyBleManager@47fb.startBleScan\$3")
        }

        @JvmStatic
        fun accept19(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("LiveEventStoryStickerView@c76b.setupButtonAtConsumeScene\$2")
            val room = value as NewLiveRoomStruct
            if (room.id != 0L) {
                val stickerView = dispatcher.first as LiveEventStickerView2
                val tagView = stickerView.liveTagView
                if (tagView != null) {
                    val backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.liveEventBackgroundColor, tagView.context)
                    val background = backgroundColor ?: Color.BLACK
                    val iconColor = ThemeAttrResolver2.resolveColor(R.attr.liveEventIconColor, tagView.context)
                    tagView.setColors(background, iconColor ?: Color.BLACK)
                }
                ViewVisibilityUtils.show(tagView)
                val liveGradientCircleView = stickerView.liveRingView
                if (liveGradientCircleView != null) {
                    val config = AnimationConfig4()
                    config.autoPlay = true
                    config.resourceChannel = "tiktok_live_watch_resource_normal_1"
                    config.fileName = "live_skylight_icon_anim_small_size.webp"
                    config.targetView = liveGradientCircleView
                    config.loopCount = Int.MAX_VALUE
                    ImageLoader9.load(config)
                }
                ViewVisibilityUtils.show(liveGradientCircleView)
                ViewVisibilityUtils.show(stickerView.liveTitleView)
                val event = LiveEventFactory.create("livesdk_live_show")
                event.withCommonParams()
                val enterFromMerge = stickerView.getInteractStickerContainerCommonParam()?.layerConfig?.enterInfo?.enterFromMerge
                event.put(enterFromMerge, "enter_from_merge")
                event.put("story_liveevent", "enter_method")
                event.put("click", "action_type")
                event.put((dispatcher.second as User?)?.uid.toString(), "anchor_id")
                event.put(room.id.toString(), "room_id")
                event.put(stickerView.getStoryParams()?.optString("enter_from"), "enter_from")
                event.put(stickerView.getStoryParams()?.optString("enter_position"), "enter_position")
                event.send()
                val textButton = stickerView.actionButton
                if (textButton != null) {
                    textButton.text = stickerView.context.getString(R.string.live_event_sticker_button_text)
                }
                stickerView.actionButton?.setButtonVariant(0)
                val clickButton = stickerView.actionButton
                if (clickButton != null) {
                    ViewUtils5.setSafeClickListener(clickButton, ClickListenerDispatcher(stickerView, room, dispatcher.second as User?, 13))
                }
                val tagClickView: View? = stickerView.liveTagView
                if (tagClickView != null) {
                    val listener: View.OnClickListener = ClickListenerDispatcher(stickerView, room, dispatcher.second as User?, 14)
                    val wrappedListener: View.OnClickListener = if (FeatureFlags134.enabled) TrackingClickListener(listener) else listener
                    val clickListener = ClickListenerWrapper(wrappedListener)
                    if (OfflineChecker.instance.isOffline()) {
                        ViewInjector.instance.injectViewListener(tagClickView)
                    }
                    tagClickView.setOnClickListener(clickListener)
                }
            }
            TraceLogger.end("LiveEventStoryStickerView@c76b.setupButtonAtConsumeScene\$2")
        }

        @JvmStatic
        fun accept20(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RechargeUtilKt@d250.queryProductDetail\$2\$1")
            val diamond = CollectionUtils2.firstOrNull(value as List<*>) as Diamond?
            if (diamond != null) {
                val rechargeItem = dispatcher.second as RechargeItem
                diamond.id = rechargeItem.diamondId
                diamond.givingCount = rechargeItem.givingCount
                diamond.count = rechargeItem.diamondCount
            }
            (dispatcher.first as ValueErrorCollector).complete(diamond)
            TraceLogger.end("RechargeUtilKt@d250.queryProductDetail\$2\$1")
        }

        @JvmStatic
        fun accept21(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RechargeViewModel@9624.loadEventListener\$1")
            val event = value as RetentionRechargeEvent
            if (event.panelName == "NormalRechargePanel") {
                val map = MapUtils7.parse(event.params)
                val trackingData = (dispatcher.first as RechargeViewModel).buildTrackingData(false)
                (dispatcher.first as RechargeViewModel).openRechargePanel(dispatcher.second as Context, map, trackingData, null)
            }
            TraceLogger.end("RechargeViewModel@9624.loadEventListener\$1")
        }

        @JvmStatic
        fun accept22(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("RechargeViewModel@9624.openExchangePanelWithCheck\$1")
            (dispatcher.first as RechargeViewModel).prepareExchange()
            val rechargeViewModel = dispatcher.first as RechargeViewModel
            val context = dispatcher.second as Context
            var isAnchor = if (AnchorChecker.isAnchor(rechargeViewModel.dataChannel)) 1 else 0
            val channel = rechargeViewModel.dataChannel
            if (channel == null && rechargeViewModel.rechargeParams.extras.containsKey("is_anchor")) {
                isAnchor = if (rechargeViewModel.rechargeParams.extras["is_anchor"].equals("1", ignoreCase = false)) 1 else 0
            }
            val tiktokPageName = if (rechargeViewModel.getPanelType() == -1) LiveExchangeEntranceSchemaUG.INSTANCE.getValue() else LiveExchangeEntranceSchema.INSTANCE.getValue()

            val builder = UrlBuilder8(tiktokPageName)
            val balanceStruct = ServiceLocator26.get(IWalletService::class.java).walletCenter().getWalletStruct()
            val balance = ServiceLocator26.get(IWalletService::class.java).walletCenter().getBalanceText(rechargeViewModel.getPanelType(), true)
            val cashExchangeDetail: BalanceStructExtra?
            if (rechargeViewModel.getPanelType() == -1) {
                builder.appendInt(0, "way")
                cashExchangeDetail = ServiceLocator26.get(IWalletService::class.java).walletCenter().getBalanceInfo().exchangeInfo
            } else {
                builder.appendInt(1, "way")
                builder.appendInt(if (balanceStruct.revenue?.isRevenue == true) 1 else 0, "has_short_video_gift")
                builder.appendString("local_currency_code", balanceStruct.balanceExtra?.localCurrencyInfo?.code)
                builder.appendInt(balanceStruct.balanceExtra?.localCurrencyInfo?.keepDot ?: 0, "local_keep_dot")
                builder.appendString("local_symbol", balanceStruct.balanceExtra?.localCurrencyInfo?.symbol)
                builder.appendLong(balanceStruct.balanceExtra?.basePackage?.localPrice ?: 0L, "local_price")
                builder.appendInt(balanceStruct.balanceExtra?.basePackage?.localDot ?: 0, "local_price_real_dot")
                cashExchangeDetail = balanceStruct.balanceExtra
            }

            builder.appendString("balance", balance)
            builder.appendString("currency_code", cashExchangeDetail?.currencyInfo?.code)
            builder.appendString("symbol", cashExchangeDetail?.currencyInfo?.symbol)
            builder.appendLong(cashExchangeDetail?.basePackage?.id ?: 0L, "base_package_id")
            builder.appendLong(cashExchangeDetail?.basePackage?.price ?: 0L, "base_package_price")
            builder.appendInt(cashExchangeDetail?.basePackage?.realDot ?: 0, "real_dot")
            builder.appendLong(cashExchangeDetail?.coins ?: 0L, "max_coins")
            builder.appendInt(cashExchangeDetail?.currencyInfo?.keepDot ?: 0, "keep_dot")
            builder.appendInt(isAnchor, "is_anchor")
            builder.appendInt(if (balanceStruct.autoExchangeSupported) 1 else 0, "ab_enable_auto")

            builder.appendString("first_recharge_exchange_entrance_page", "package")
            builder.appendInt(if (balanceStruct.isPeriodicPayout) 1 else 0, "is_periodic_payout")
            builder.appendString("show_exchange_tooltip", balanceStruct.revenue?.showExchangeTooltip.toString())
            builder.appendString("show_exchange_amount_adjusted_text", balanceStruct.revenue?.showExchangeAmountAdjustedText.toString())
            builder.appendInt(balanceStruct.revenue?.exchangeInputOption ?: 0, "exchange_input_option")

            val fromEnterSource = rechargeViewModel.rechargeParams.enterSource
            if (StrategyFlagUtils.isFirstRechargeSource(fromEnterSource)) {
                builder.appendString("first_recharge_exchange_source", "entrance")
            }
            builder.appendInt(if (rechargeViewModel.isFromInsufficient()) 1 else 0, "is_from_insufficient")
            builder.appendLong(rechargeViewModel.rechargeParams.giftId, "gift_id")

            builder.appendInt(if (rechargeViewModel.isFromSwitch()) 1 else 0, "is_from_switch")
            builder.appendString("panel_channel", rechargeViewModel.getPanelChannel())
            StrategyTaskReporter.appendParams(builder)
            val chargeFrom = ExchangeTracker.getChargeFrom(fromEnterSource)
            if (chargeFrom != null) {
                builder.appendString("charge_from", chargeFrom)
            }
            rechargeViewModel.appendSourceParams(builder, rechargeViewModel.panelSource.value as String, (rechargeViewModel.panelPosition.value as Number).toInt())
            val uri = UriProtector.parse(builder.build())
            ServiceLocator26.get(IActionHandlerService::class.java).handle(context, uri)
            rechargeViewModel.exchangeCallback?.dismiss()
            TraceLogger.end("RechargeViewModel@9624.openExchangePanelWithCheck\$1")
        }

        @JvmStatic
        fun accept23(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$11")
            if (value === (dispatcher.first as WeakReference<*>).get()) {
                (dispatcher.second as ViewUtils5Holder).dispatchState(7)

                val holder = dispatcher.second as ViewUtils5Holder
                for (disposable in holder.disposables as ArrayList<Disposable>) {
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                }
                (SubscriptionResult.managers.value as MutableList<Any?>).remove(holder)
                (holder.observers as ArrayList<*>).clear()
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$11")
        }

        @JvmStatic
        fun accept24(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$13")
            val state = value as ActivityState2?
            val activity: Activity? = if (state != null) {
                if (state.isPaused) {
                    val holder = dispatcher.first as ViewUtils5Holder
                    if (!holder.stopped) {
                        holder.skipResume = true
                    }
                    if (state.activity === (dispatcher.second as WeakReference<*>).get()) {
                        (dispatcher.first as ViewUtils5Holder).dispatchState(5)
                    }
                    TraceLogger.end("AccurateLifecycleManager@a792.register\$13")
                    return
                } else {
                    state.activity
                }
            } else {
                null
            }

            if (activity === (dispatcher.second as WeakReference<*>).get()) {
                (dispatcher.first as ViewUtils5Holder).dispatchState(1)
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$13")
        }

        @JvmStatic
        fun accept25(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$1")
            if ((value as ActivityEvent?)?.activity === (dispatcher.first as WeakReference<*>).get()) {
                (dispatcher.second as ViewUtils5Holder).dispatchState(0)
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$1")
        }

        @JvmStatic
        fun accept26(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$3")
            if (value === (dispatcher.first as WeakReference<*>).get()) {
                val holder = dispatcher.second as ViewUtils5Holder
                holder.stopped = false
                if (holder.skipResume) {
                    holder.skipResume = false
                } else {
                    holder.dispatchState(2)
                }
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$3")
        }

        @JvmStatic
        fun accept27(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$5")
            if (value === (dispatcher.first as WeakReference<*>).get()) {
                (dispatcher.second as ViewUtils5Holder).dispatchState(3)
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$5")
        }

        @JvmStatic
        fun accept28(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$7")
            if (value === (dispatcher.first as WeakReference<*>).get()) {
                (dispatcher.second as ViewUtils5Holder).dispatchState(4)
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$7")
        }

        @JvmStatic
        fun accept29(dispatcher: CallbackDispatcher7, value: Any?) {
            TraceLogger.begin("AccurateLifecycleManager@a792.register\$9")
            if (value === (dispatcher.first as WeakReference<*>).get()) {
                val holder = dispatcher.second as ViewUtils5Holder
                holder.stopped = true
                if (!holder.skipResume) {
                    holder.dispatchState(6)
                }
            }
            TraceLogger.end("AccurateLifecycleManager@a792.register\$9")
        }
    }
}
