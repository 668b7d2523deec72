/*
 * Static observer callbacks each cast the shared target field to the type their source expects,
 * then forward the received value to it, sometimes after filtering or translating it. Every
 * callback wraps its work in TraceLogger.begin and TraceLogger.end with the same label, so one
 * trace span covers one dispatch. The sticker-list callbacks turn list contents and download
 * states into StickerViewEvent objects pushed onto an EventSubject. The filter, record, prop and
 * recharge callbacks call methods on the matching component, and several others just invoke the
 * target as a one-argument function. The target must hold the right type before a callback runs,
 * or its cast throws.
 */
package Y

import X.CameraLog
import X.CloseRechargePanelEvent
import X.CollectionUtils
import X.EffectDownloadRequest
import X.EffectDownloadResult
import X.EffectDownloadStatus
import X.ErrorMonitor
import X.EventSubject
import X.FilterData
import X.FilterDownloadEvent
import X.FilterPanelShowState
import X.FilterPanelState
import X.FilterSelection
import X.FilterState
import X.FilterStateProperty
import X.FilterToast
import X.FilterUtils
import X.FilterViewActionEvent
import X.FilterViewActionType
import X.InfoStickerPage
import X.InfoStickerSetListView
import X.ListSource
import X.MainScheduler
import X.MainThreadChecker
import X.OptionalValue
import X.ParamsBuilder
import X.ProgressChangeEvent
import X.ProgressChangeType
import X.RecommendMusicState
import X.RecordEndEvent
import X.RecordEvent
import X.RecordRunningError
import X.RecordSceneLogComponent
import X.RecordStartError
import X.RecordStopEvent
import X.ResourceLoadMonitor
import X.RetentionRechargeEvent
import X.ServiceLocator
import X.StickerDownloadState
import X.StickerEventType
import X.StickerMobInfo
import X.StickerViewEvent
import X.StickerViewLoadState
import X.StoryEditFilterScene
import X.StringBuilderUtils
import X.SubscribeHelper
import X.ToolsLog
import X.TraceLogger
import X.ValueConsumer
import X.ViewUtils
import android.view.View
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoComponentHelper
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS617S0100000_21

// Observer callbacks that forward sticker, filter, effect, recording and recharge events to the bound target.
class StickerEventConsumer : ValueConsumer {
    /**
     * Receiver shared by every callback. Each callback casts it to its own expected type, so an
     * instance only works with the callbacks that agree on that type, and a null target throws at
     * the first cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Callbacks take the consumer as an explicit parameter instead of using this, so they can be
     * called statically with whichever consumer instance the subscription holds.
     */
    companion object {
        /**
         * Pushes a BIND_DATA event for the set-sticker subpage, carrying the received list as
         * payload. A null value is still forwarded as an event with a null list rather than
         * skipped.
         */
        @JvmStatic
        fun onStickerSetDetailListChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver\$2")
            val list = value as List<*>?
            (consumer.target as EventSubject)
                .onNext(
                    StickerViewEvent(
                        StickerEventType.BIND_DATA, ListSource.SET_STICKER_SUBPAGE, null, null, 0, null, null, null,
                        null, list, null, null, 61436,
                    ),
                )
            TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver\$2")
        }

        /**
         * Maps a download state into a STICKER_LOAD event for the set-sticker subpage:
         * DOWNLOAD_SUCCESS becomes LOAD_SUCCESS and DOWNLOAD_FAILED becomes LOAD_FAIL. A null
         * value and every other state emit nothing.
         */
        @JvmStatic
        fun onStickerSetDetailDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver\$6")
            val state = value as StickerDownloadState?
            if (state != null) {
                when (state) {
                    StickerDownloadState.DOWNLOAD_SUCCESS -> {
                        (consumer.target as EventSubject)
                            .onNext(
                                StickerViewEvent(
                                    StickerEventType.STICKER_LOAD, ListSource.SET_STICKER_SUBPAGE, null, null, 0, null,
                                    null, null, null, null, StickerViewLoadState.LOAD_SUCCESS, null, 57340,
                                ),
                            )
                    }

                    StickerDownloadState.DOWNLOAD_FAILED -> {
                        (consumer.target as EventSubject)
                            .onNext(
                                StickerViewEvent(
                                    StickerEventType.STICKER_LOAD, ListSource.SET_STICKER_SUBPAGE, null, null, 0, null,
                                    null, null, null, null, StickerViewLoadState.LOAD_FAIL, null, 57340,
                                ),
                            )
                    }

                    else -> {
                    }
                }
            }
            TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver\$6")
        }

        /**
         * Refreshes the sticker category adapter only when the pair names the STICKERSET page with
         * a false flag. Any other page, or a true flag, leaves the adapter alone.
         */
        @JvmStatic
        fun onStickerSetPageChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$1")
            val pair = value as Pair<*, *>
            val first = pair.first
            // The second element is cast to a non-null Boolean, so a pair with a null flag throws
            // before the page check runs.
            val isSelected = pair.second as Boolean
            // === compares identity, so the first element must be the InfoStickerPage.STICKERSET
            // instance itself.
            if (first === InfoStickerPage.STICKERSET && !isSelected) {
                (consumer.target as InfoStickerSetListView).stickerCategoryAdapter.refresh()
            }
            TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$1")
        }

        /**
         * Ignores the value and pushes a BIND_DATA event for the set-sticker list with no list
         * payload; the emission acts purely as a trigger.
         */
        @JvmStatic
        fun onStickerSetListBindData(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$3")
            (consumer.target as EventSubject)
                .onNext(
                    StickerViewEvent(
                        StickerEventType.BIND_DATA, ListSource.SET_STICKER, null, null, 0, null, null, null, null,
                        null, null, null, 65532,
                    ),
                )
            TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$3")
        }

        /**
         * Calls the target function inline when already on the main thread, otherwise posts the
         * call through MainScheduler. A caller on the main thread therefore gets the result
         * without a queue hop, while other threads defer it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeOnMainThread(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RxJavaExtensionKt@7dc4.subscribeOnMainThreadImmediately\$1")
            if (MainThreadChecker.isMainThread()) {
                (consumer.target as Function1<Any?, Any?>).invoke(value)
            } else {
                MainScheduler.get().post(FunctionInvokeRunnable(consumer.target as Function1<Any?, Any?>, value, 34))
            }
            TraceLogger.end("RxJavaExtensionKt@7dc4.subscribeOnMainThreadImmediately\$1")
        }

        /**
         * Pass-through: the value reaches the target function unchanged, on whatever thread
         * delivered it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onCloudTokenLoginResult(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("OneClickLoginService@601d.cloudTokenLogin\$disposable\$1")
            (consumer.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.end("OneClickLoginService@601d.cloudTokenLogin\$disposable\$1")
        }

        /**
         * Pass-through of the verification result to the target function, unchanged and on the
         * delivering thread.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onTitleVerifyResult(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("NewsAnchorPublishRepo@bd0e.requestTitleVerify\$5")
            (consumer.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.end("NewsAnchorPublishRepo@bd0e.requestTitleVerify\$5")
        }

        /**
         * Closes the campaign panel, passing 1, only for events whose rechargeEntrance equals
         * FirstRechargePanel_Native. Events for other entrances are ignored.
         */
        @JvmStatic
        fun onCloseRechargePanel(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("CampaignRechargePanel@da20.observeState\$2")
            // == on strings compares content, and a null entrance simply fails the match instead
            // of throwing.
            if ((value as CloseRechargePanelEvent).rechargeEntrance == "FirstRechargePanel_Native") {
                (consumer.target as CampaignRechargePanel).close(1)
            }
            TraceLogger.end("CampaignRechargePanel@da20.observeState\$2")
        }

        /**
         * Routes three filter actions to the record-scene log component. TAB_CLICK shows the
         * event's category response, while CLEAR_MODE_CLICK and FILTER_BOX_ENTRANCE_CLICK each
         * call their own method. All other action types are dropped.
         */
        @JvmStatic
        fun onRecordFilterViewAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordSceneLogLogicComponent@9706.onCreate\$1\$2")
            val event = value as FilterViewActionEvent
            when (event.type) {
                FilterViewActionType.TAB_CLICK -> {
                    val response = event.response
                    // A TAB_CLICK that carries no response is ignored rather than passed on as an
                    // empty category.
                    if (response != null) {
                        (consumer.target as RecordSceneLogComponent).showCategory(response)
                    }
                }

                FilterViewActionType.CLEAR_MODE_CLICK -> {
                    (consumer.target as RecordSceneLogComponent).clearMode()
                }

                FilterViewActionType.FILTER_BOX_ENTRANCE_CLICK -> {
                    (consumer.target as RecordSceneLogComponent).openFilterBox()
                }

                else -> {
                }
            }
            TraceLogger.end("RecordSceneLogLogicComponent@9706.onCreate\$1\$2")
        }

        /**
         * For the FirstRechargePanel_Native entrance, copies the event's tracking map into the
         * panel's input params and then performs a click on the ci1 view. The panel's own click
         * handling thus runs with the new tracking data.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRetentionRecharge(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("CampaignRechargePanel@da20.observeState\$3")
            val event = value as RetentionRechargeEvent
            if (event.rechargeEntrance == "FirstRechargePanel_Native") {
                val panel = consumer.target as CampaignRechargePanel
                // Params are written before the click so that the click path reads the updated
                // tracking values. Null params skip the write, but the click still happens.
                val params = panel.inputParams
                if (params != null) {
                    val map = event.trackingParams
                    // as? yields null when trackingParams is not a HashMap, which sets etTracking
                    // to null instead of throwing.
                    params.etTracking = map as? HashMap<String, String>
                }
                // A panel with no view, or a view without the ci1 child, skips the click silently
                // after the params were already updated.
                val view = panel.view
                if (view != null) {
                    val button = view.findViewById<View>(R.id.ci1)
                    if (button != null) {
                        button.performClick()
                    }
                }
            }
            TraceLogger.end("CampaignRechargePanel@da20.observeState\$3")
        }

        /**
         * Pass-through of the successful recommendation value to the target function.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRecommendMusicSuccess(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecommendMusicApiKt@4c9e.getRecommendMusicWithSoftLined\$2")
            (consumer.target as Function1<Any?, Any?>).invoke(value)
            TraceLogger.end("RecommendMusicApiKt@4c9e.getRecommendMusicWithSoftLined\$2")
        }

        /**
         * Discards the received value and hands RecommendMusicState.FAILED to the target function,
         * so the receiver gets a state instead of the error object.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRecommendMusicError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecommendMusicApiKt@4c9e.getRecommendMusicWithSoftLined\$3")
            (consumer.target as Function1<Any?, Any?>).invoke(RecommendMusicState.FAILED)
            TraceLogger.end("RecommendMusicApiKt@4c9e.getRecommendMusicWithSoftLined\$3")
        }

        /**
         * Same dispatch as onRecordFilterViewAction for the same three action types, under its own
         * trace label.
         */
        @JvmStatic
        fun onRecordFilterPanelAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordSceneLogLogicComponent@9706.onCreate\$3")
            val event = value as FilterViewActionEvent
            when (event.type) {
                FilterViewActionType.TAB_CLICK -> {
                    val response = event.response
                    if (response != null) {
                        (consumer.target as RecordSceneLogComponent).showCategory(response)
                    }
                }

                FilterViewActionType.CLEAR_MODE_CLICK -> {
                    (consumer.target as RecordSceneLogComponent).clearMode()
                }

                FilterViewActionType.FILTER_BOX_ENTRANCE_CLICK -> {
                    (consumer.target as RecordSceneLogComponent).openFilterBox()
                }

                else -> {
                }
            }
            TraceLogger.end("RecordSceneLogLogicComponent@9706.onCreate\$3")
        }

        /**
         * Records a prop download outcome on the helper's current prop info, but only when the
         * current effect id matches the result's effect id, ignoring case. Afterwards the helper's
         * onEffectDownloadResult is called for every result, matching or not, with the request's
         * effect id, status and requestInfo.
         */
        @JvmStatic
        fun onPropDownloadResult(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordLogicComponent@69c3.mobRecordPropClickEvents\$3")
            val result = value as EffectDownloadResult
            val propInfo = (consumer.target as ShortVideoComponentHelper).currentPropInfo
            if (propInfo != null) {
                val effect = propInfo.effect
                if (effect != null) {
                    val effectId = effect.effect_id
                    // equals with true ignores case, so ids differing only in letter case count as
                    // the same prop. A missing prop info, effect or id never matches.
                    if (effectId != null &&
                        effectId.equals((result.request as EffectDownloadRequest).effect.effect_id, true)
                    ) {
                        // currentPropInfo is read a second time here, and this second read is the
                        // object that gets updated.
                        val currentPropInfo = (consumer.target as ShortVideoComponentHelper).currentPropInfo
                        if (currentPropInfo != null) {
                            // Only SUCCESS and FAILED write requestInfo and downloadSucceeded. Any
                            // other status leaves the prop info exactly as it was.
                            when (result.status) {
                                EffectDownloadStatus.SUCCESS -> {
                                    currentPropInfo.requestInfo = (result.request as EffectDownloadRequest).requestInfo
                                    currentPropInfo.downloadSucceeded = true
                                }

                                EffectDownloadStatus.FAILED -> {
                                    currentPropInfo.requestInfo = (result.request as EffectDownloadRequest).requestInfo
                                    currentPropInfo.downloadSucceeded = false
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            (consumer.target as ShortVideoComponentHelper).onEffectDownloadResult(
                (result.request as EffectDownloadRequest).effect.effect_id,
                result.status,
                (result.request as EffectDownloadRequest).requestInfo,
            )
            TraceLogger.end("RecordLogicComponent@69c3.mobRecordPropClickEvents\$3")
        }

        /**
         * Splits the pair into an effect and its StickerMobInfo fields. The position is stored on
         * the helper only for sources it classes as the sticker panel, while mobStickerEvent is
         * sent for every source.
         */
        @JvmStatic
        fun onStickerMobEvent(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordLogicComponent@69c3.mobStickerEvents\$3")
            val pair = value as Pair<*, *>
            // The effect may be null, but the info element is cast non-null, so a pair with a null
            // second element throws.
            val effect = pair.first as Effect?
            val mobInfo = pair.second as StickerMobInfo
            val source = mobInfo.source
            val position = mobInfo.position
            val tabPosition = mobInfo.tabPosition
            val tabName = mobInfo.tabName
            if ((consumer.target as ShortVideoComponentHelper).isFromStickerPanel(source)) {
                (consumer.target as ShortVideoComponentHelper).updateStickerPosition(position)
            }
            (consumer.target as ShortVideoComponentHelper).mobStickerEvent(effect, source, position, tabPosition, tabName)
            TraceLogger.end("RecordLogicComponent@69c3.mobStickerEvents\$3")
        }

        /**
         * Clears isStartingRecord first for every event, null included. It then reports start or
         * running errors, or logs a stop with the event's duration; a null or unmatched event does
         * nothing more.
         */
        @JvmStatic
        fun onRecordControlEvent(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RecordLogicComponent@69c3.mobRecordControlEvents\$11")
            val event = value as RecordEvent?
            val helper = consumer.target as ShortVideoComponentHelper
            // Clearing happens before the type checks, so a failed start does not leave the helper
            // marked as starting.
            helper.isStartingRecord = false
            if (event is RecordStartError) {
                val result = event.result
                CameraLog.e(StringBuilderUtils.release(StringBuilderUtils.obtain().append("start Record ret :").append(result)))
                ErrorMonitor.report(
                    "record_error", "2",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("start failed , ve result = ").append(result)),
                    8,
                )
            } else if (event is RecordRunningError) {
                val result = event.result
                // Running errors go to two sinks: the monitor service receives the result string
                // under the key error, and ErrorMonitor gets the same record_error tag used for
                // start failures.
                val monitorService = ServiceLocator.get().monitorService()
                val builder = ParamsBuilder()
                val error = result.toString()
                builder.params.put("error", error)
                monitorService.monitorStatus("record", builder.build())
                ErrorMonitor.report(
                    "record_error", "2",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("running error , ve result = ").append(result)),
                    8,
                )
            } else if (event is RecordEndEvent) {
                // A natural end and a user stop both call mobRecordStop, told apart by
                // end_duration versus stop_record.
                helper.mobRecordStop("end_duration", event.duration)
            } else if (event is RecordStopEvent) {
                helper.mobRecordStop("stop_record", event.duration)
            }
            TraceLogger.end("RecordLogicComponent@69c3.mobRecordControlEvents\$11")
        }

        /**
         * Logs the category names and filter count, then reports to the resource monitor whether
         * any filters loaded. Finally it hands the data to the story filter view model.
         */
        @JvmStatic
        fun onStoryFilterDataLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterViewModel@5ed9.onStart\$2")
            val data = value as FilterData
            val logger = ToolsLog.logger()
            val builder = StringBuilder("rowan filter, filterRepository.fetchDataWithReturn(false).subscribe -> filterTable=")
            val categories = FilterUtils.categoriesOf(data.categories)
            // The names list only feeds the debug line below, and its capacity comes from
            // collectionSizeOrDefault with 10 as the fallback.
            val names = ArrayList<String?>(CollectionUtils.collectionSizeOrDefault(categories, 10))
            for (response in categories) {
                names.add((response as EffectCategoryResponse).name)
            }
            logger.d(builder.append(names).append(", filter.size=").append(data.filters.size).toString())
            val filters = data.filters
            // A null or empty filter list is reported as false; true is reported only when at
            // least one filter exists.
            if (filters != null && !filters.isEmpty()) {
                ResourceLoadMonitor.INSTANCE.reportLoaded("filter", "", "", true)
            } else {
                ResourceLoadMonitor.INSTANCE.reportLoaded("filter", "", "", false)
            }
            (consumer.target as StoryEditFilterViewModel).onFilterDataLoaded(data)
            TraceLogger.end("StoryEditFilterViewModel@5ed9.onStart\$2")
        }

        /**
         * Applies a selected story filter only when FilterUtils.isSameFilter says it differs from
         * lastFilterBean, so repeated emissions of the same selection cause no reapply.
         */
        @JvmStatic
        fun onStoryFilterSelected(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.addDisposableForFilterView\$1")
            // An empty optional and a selection without a bean both become null. A null bean is
            // compared and applied like any other, so it is passed on whenever the last bean was
            // non-null.
            val selection = (value as OptionalValue).get() as FilterSelection?
            val bean: FilterBean?
            if (selection != null) {
                bean = selection.filterBean
            } else {
                bean = null
            }
            if (!FilterUtils.isSameFilter((consumer.target as StoryEditFilterScene).lastFilterBean, bean)) {
                // The panel state and filter view are updated before the view model applies the
                // bean. lastFilterBean is written only after all three steps, so it tracks the
                // last fully applied bean.
                val state = (consumer.target as StoryEditFilterScene).filterPanelState.value as FilterPanelState
                state.selectedFilter = bean
                state.filterView.selectFilter(true, bean, true, true)
                (consumer.target as StoryEditFilterScene).getFilterViewModel()
                    .applyFilter(bean, false, false, (consumer.target as StoryEditFilterScene).mActivity)
                (consumer.target as StoryEditFilterScene).lastFilterBean = bean
            }
            TraceLogger.end("StoryEditFilterScene@599f.addDisposableForFilterView\$1")
        }

        /**
         * Same logging and load reporting as onStoryFilterDataLoaded, except that categories are
         * pairs whose first element supplies the name, and the data goes to FilterPanelViewModel.
         */
        @JvmStatic
        fun onFilterPanelDataLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("FilterPanelViewModel@e224.onStart\$1\$4")
            val data = value as FilterData
            val logger = ToolsLog.logger()
            val builder = StringBuilder("rowan filter, repository()?.fetchDataWithReturn(false)?.subscribe-> filterTable=")
            val categories = data.categories
            val names = ArrayList<String?>(CollectionUtils.collectionSizeOrDefault(categories, 10))
            for (pair in categories) {
                names.add(pair.first.name)
            }
            logger.d(builder.append(names).append(", filter.size=").append(data.filters.size).toString())
            val filters = data.filters
            if (filters != null && !filters.isEmpty()) {
                ResourceLoadMonitor.INSTANCE.reportLoaded("filter", "", "", true)
            } else {
                ResourceLoadMonitor.INSTANCE.reportLoaded("filter", "", "", false)
            }
            (consumer.target as FilterPanelViewModel).onFilterDataLoaded(data)
            TraceLogger.end("FilterPanelViewModel@e224.onStart\$1\$4")
        }

        /**
         * Forwards intensity changes to the view model. The progress number is truncated to Int
         * (37.8 becomes 37), and only a CHANGE_END event passes true as the last flag.
         */
        @JvmStatic
        fun onStoryFilterProgressChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.addDisposableForFilterView\$2")
            val event = value as ProgressChangeEvent
            (consumer.target as StoryEditFilterScene).getFilterViewModel()
                .onFilterIntensityChanged(
                    event.data as FilterBean?,
                    (event.progress as Number).toInt(),
                    false,
                    event.type === ProgressChangeType.CHANGE_END,
                )
            TraceLogger.end("StoryEditFilterScene@599f.addDisposableForFilterView\$2")
        }

        /**
         * OUTSIDE_TOUCH hides the panel, TAB_CLICK reports the category name and key,
         * CLEAR_MODE_CLICK clears the filter with false, and APPLY_TO_ALL_CLICK applies it to all.
         * Other action types are ignored.
         */
        @JvmStatic
        fun onStoryFilterViewAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.addDisposableForFilterView\$3")
            val event = value as FilterViewActionEvent
            when (event.type) {
                FilterViewActionType.OUTSIDE_TOUCH -> {
                    (consumer.target as StoryEditFilterScene).hideFilterPanel()
                }

                FilterViewActionType.TAB_CLICK -> {
                    val viewModel = (consumer.target as StoryEditFilterScene).getFilterViewModel()
                    val response = event.response
                    // Both name and key fall back to the empty string, so a TAB_CLICK without a
                    // response still calls onFilterTabClick with two empty strings.
                    var key = ""
                    val name = response?.name ?: ""
                    val keyResponse = event.response
                    if (keyResponse != null) {
                        val categoryKey = keyResponse.key
                        if (categoryKey != null) {
                            key = categoryKey
                        }
                    }
                    viewModel.onFilterTabClick(name, key)
                }

                FilterViewActionType.CLEAR_MODE_CLICK -> {
                    (consumer.target as StoryEditFilterScene).getFilterViewModel().clearFilter(false)
                }

                FilterViewActionType.APPLY_TO_ALL_CLICK -> {
                    (consumer.target as StoryEditFilterScene).getFilterViewModel().applyToAll()
                }

                else -> {
                }
            }
            TraceLogger.end("StoryEditFilterScene@599f.addDisposableForFilterView\$3")
        }

        /**
         * Shows the download-failed toast only for FILTER_STATE_DOWNLOAD_FAILED; every other
         * filter state is ignored.
         */
        @JvmStatic
        fun onStoryFilterDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.addDisposableForFilterView\$4")
            if ((value as FilterDownloadEvent).filterInfo.state === FilterState.FILTER_STATE_DOWNLOAD_FAILED) {
                FilterToast.showDownloadFailed((consumer.target as StoryEditFilterScene).requireApplicationContext(), true)
            }
            TraceLogger.end("StoryEditFilterScene@599f.addDisposableForFilterView\$4")
        }

        /**
         * Shows the same download-failed toast for any value it receives, without inspecting it.
         */
        @JvmStatic
        fun onStoryFilterError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.addDisposableForFilterView\$5")
            FilterToast.showDownloadFailed((consumer.target as StoryEditFilterScene).requireApplicationContext(), true)
            TraceLogger.end("StoryEditFilterScene@599f.addDisposableForFilterView\$5")
        }

        /**
         * Until the filter view has been shown, makes the hi9 view visible in PRE_SHOW and hidden
         * in every other state. On the first SHOWN it also marks the scene and subscribes to the
         * view model's filter state.
         */
        @JvmStatic
        fun onStoryFilterPanelState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("StoryEditFilterScene@599f.initListener\$d\$1")
            val scene = consumer.target as StoryEditFilterScene
            // Once hasShownFilterView is true, every later state is ignored, so the hi9 view keeps
            // its last visibility.
            if (!scene.hasShownFilterView) {
                val view: View? = scene.findViewById(R.id.hi9)
                if (view != null) {
                    // For example, PRE_SHOW makes the view visible, and a following SHOWN hides it
                    // in the same call that sets the flag.
                    ViewUtils.setVisible(view, value === FilterPanelShowState.PRE_SHOW)
                }
                // Subscribe to the filter state only once, when the panel is first shown.
                if (value === FilterPanelShowState.SHOWN) {
                    val shownScene = consumer.target as StoryEditFilterScene
                    // The flag is set before subscribing, so a state change delivered during
                    // subscription finds the scene already marked.
                    shownScene.hasShownFilterView = true
                    SubscribeHelper.subscribe(
                        shownScene,
                        shownScene.getFilterViewModel(),
                        FilterStateProperty.INSTANCE,
                        AwS617S0100000_21(consumer.target as StoryEditFilterScene, 42),
                    )
                }
            }
            TraceLogger.end("StoryEditFilterScene@599f.initListener\$d\$1")
        }
    }
}
