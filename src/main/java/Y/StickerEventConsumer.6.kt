package Y

import app.ui.Consumer2
import app.ui.FilterBeautySeekBar
import app.ui.FilterBoxEntranceView
import app.ui.FilterDownloadState
import app.ui.FilterOp
import app.ui.FilterPanelController
import app.ui.FilterPanelState
import app.ui.FilterPanelView
import app.ui.FilterStateItem
import app.ui.FilterTabListView
import app.ui.FilterValueCalculator
import app.ui.FilterViewActionEvent
import app.ui.FilterViewActionType
import app.ui.LogTag
import app.ui.OptionalValue2
import app.ui.PublicScreenEvent
import app.ui.RecordSceneLogComponent
import app.ui.RecordStickerPanelBase
import app.ui.RichChatMessageEvent
import app.ui.SearchStickerMobEvent
import app.ui.SocialAvatarListView
import app.ui.StoryFilterPanelView
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.ValueObserver
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget
import com.ss.android.ugc.aweme.commercialize.advideo.VideoAuthorizationResponse
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewSelectionViewModel
import com.ss.android.ugc.aweme.setting.ui.vm.VideoAuthorizationViewModel
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AFwS252S0000000_21

open class StickerEventConsumer : Consumer2 {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onFetchPageInfoResult(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("VideoAuthorizationViewModel@114.fetchPageInfo$1")
            val response = o1 as VideoAuthorizationResponse
            (consumer.target as VideoAuthorizationViewModel).loading.value = false
            if (response.status_code == 0) {
                (consumer.target as VideoAuthorizationViewModel).pushingInvitation.value = response.pushingInvitation
            } else {
                if (response.status_code == 4011) {
                    (consumer.target as VideoAuthorizationViewModel).isBlocked.value = true
                }
                (consumer.target as VideoAuthorizationViewModel).pushingInvitation.value = null
            }
            TraceLogger.end("VideoAuthorizationViewModel@114.fetchPageInfo$1")
        }

        @JvmStatic
        fun onUpdatePageInfoResult(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("VideoAuthorizationViewModel@114.updatePageInfo$1")
            val response = o1 as VideoAuthorizationResponse
            (consumer.target as VideoAuthorizationViewModel).loading.value = false
            if (response.status_code == 0) {
                (consumer.target as VideoAuthorizationViewModel).pushingInvitation.value = response.pushingInvitation
            } else {
                if (response.status_code == 4011) {
                    (consumer.target as VideoAuthorizationViewModel).isBlocked.value = true
                }
                (consumer.target as VideoAuthorizationViewModel).pushingInvitation.value = null
            }
            TraceLogger.end("VideoAuthorizationViewModel@114.updatePageInfo$1")
        }

        @JvmStatic
        fun onFilterViewTransition(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterView@49bc.initTransition\$d$1")
            val b = o1 as Boolean
            val l0 = consumer.target as FilterPanelView
            val bean = l0.currentFilter
            if (bean != null) {
                val presenter = l0.findPresenter()
                if (presenter != null) {
                    presenter.applyFilter(bean)
                }
                val presenter2 = l0.findPresenter()
                if (presenter2 != null) {
                    presenter2.setCurrentFilter(bean, true)
                }
            }
            l0.transitionSubject.onNext(Pair(b, l0.currentFilter))
            TraceLogger.end("FilterView@49bc.initTransition\$d$1")
        }

        @JvmStatic
        fun onLiveEventChanged(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("RxLiveEvent@657d.observeForever$1")
            (consumer.target as ValueObserver<Any?>).onChanged(o1)
            TraceLogger.end("RxLiveEvent@657d.observeForever$1")
        }

        @JvmStatic
        fun onEffectDiscoverUpdateError(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("EffectDiscoverViewModel@e213.<init>$9")
            val e1 = o1 as Throwable
            ToolsLog.error(LogTag.TOOLS, "handleUpdate error", e1)
            (consumer.target as EffectDiscoverViewModel).setStateImmediate(AFwS252S0000000_21.`get$arr$`(126))
            TraceLogger.end("EffectDiscoverViewModel@e213.<init>$9")
        }

        @JvmStatic
        fun onTabListFilterSelected(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterTabListView@4a7c.initObserver$1")
            val bean = o1 as FilterBean
            val l0 = consumer.target as FilterTabListView
            if (l0.isActive) {
                l0.setCurrentFilter(bean, false)
            }
            TraceLogger.end("FilterTabListView@4a7c.initObserver$1")
        }

        @JvmStatic
        fun onFilterBoxViewEvent(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterViewAndBoxCombiner@19a6.filterBoxView$2$1")
            val l0 = consumer.target as FilterPanelController
            if (l0.state == FilterPanelState.FILTER_BOX_SHOW) {
                l0.transitionTo(FilterPanelState.FILTER_VIEW_SHOW)
            }
            TraceLogger.end("FilterViewAndBoxCombiner@19a6.filterBoxView$2$1")
        }

        @JvmStatic
        fun onTabListFilterChanged(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterTabListView@4a7c.initObserver$2")
            val t = o1 as OptionalValue2<*>
            val l0 = consumer.target as FilterTabListView
            val i = t.value as FilterOp?
            val bean: FilterBean? = if (i != null) {
                i.filter
            } else {
                null
            }
            if (bean != null) {
                l0.setCurrentFilter(bean, false)
            }
            TraceLogger.end("FilterTabListView@4a7c.initObserver$2")
        }

        @JvmStatic
        fun onFilterViewAction(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterViewAndBoxCombiner@19a6.filterView$2$1")
            val n = o1 as FilterViewActionEvent
            if (n.type == FilterViewActionType.FILTER_BOX_ENTRANCE_CLICK) {
                val l0 = consumer.target as FilterPanelController
                if (l0.state == FilterPanelState.FILTER_VIEW_SHOW && l0.boxView != null) {
                    val function = l0.onBoxEntranceClick
                    if (function != null) {
                        function.invoke()
                    } else {
                        l0.transitionTo(FilterPanelState.FILTER_BOX_SHOW)
                    }
                }
            }
            if (n.type == FilterViewActionType.OUTSIDE_TOUCH) {
                val l0 = consumer.target as FilterPanelController
                if (l0.state == FilterPanelState.FILTER_VIEW_SHOW) {
                    l0.transitionTo(FilterPanelState.HIDE)
                }
            }
            TraceLogger.end("FilterViewAndBoxCombiner@19a6.filterView$2$1")
        }

        @JvmStatic
        fun onTabListFilterApplied(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterTabListView@4a7c.initObserver$3")
            val bean = o1 as FilterBean
            val l0 = consumer.target as FilterTabListView
            l0.setCurrentFilter(bean, false)
            TraceLogger.end("FilterTabListView@4a7c.initObserver$3")
        }

        @JvmStatic
        fun onFilterBoxEntranceEvent(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterBoxEntranceView@13aa.createEntrance$1")
            if (o1 === FilterBoxEntranceView.CLICK_SIGNAL) {
                val l0 = consumer.target as FilterBoxEntranceView
                val listener = l0.entranceClickListener
                if (listener != null) {
                    listener.onClick(l0.entranceView)
                }
            }
            TraceLogger.end("FilterBoxEntranceView@13aa.createEntrance$1")
        }

        @JvmStatic
        fun onStoryFilterChanged(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("StoryFilterView@c02c.initListView$1")
            val t = o1 as OptionalValue2<*>
            val l0 = consumer.target as StoryFilterPanelView
            val i = t.value as FilterOp?
            val bean: FilterBean? = if (i != null) {
                i.filter
            } else {
                null
            }
            l0.currentFilter = bean
            if (l0.seekBarConfig.enabled) {
                if (bean != null) {
                    // The seek bar only shows for filters with a non-zero default intensity
                    l0.seekBarView.visibility = l0.intensityProvider.invoke().getDefaultIntensity(bean) != 0.0f
                    if (l0.seekBarView.visibility) {
                        val seekBar = l0.seekBarView.seekBar
                        val provider = l0.intensityProvider.invoke()
                        seekBar.progress = FilterValueCalculator.toProgress(bean, provider.getIntensity(bean), provider.getIntensityRange())
                        if (seekBar is FilterBeautySeekBar) {
                            val provider2 = l0.intensityProvider.invoke()
                            val defaultProgress = FilterValueCalculator.toProgress(bean, provider2.getDefaultIntensity(bean), provider2.getIntensityRange())
                            seekBar.setDefaultDotProgress(if (defaultProgress == 0 || defaultProgress == 100) -1 else defaultProgress)
                        }
                    }
                } else {
                    l0.seekBarView.visibility = false
                }
            }
            TraceLogger.end("StoryFilterView@c02c.initListView$1")
        }

        @JvmStatic
        fun onStoryFilterClick(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("StoryFilterView@c02c.initListView$2")
            val bean = o1 as FilterBean
            (consumer.target as StoryFilterPanelView).actionSubject.onNext(FilterViewActionEvent(FilterViewActionType.FILTER_CLICK, filter = bean))
            TraceLogger.end("StoryFilterView@c02c.initListView$2")
        }

        @JvmStatic
        fun onStoryTabClick(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("StoryFilterView@c02c.initListView$3")
            val response = o1 as EffectCategoryResponse
            (consumer.target as StoryFilterPanelView).actionSubject.onNext(FilterViewActionEvent(FilterViewActionType.TAB_CLICK, category = response))
            TraceLogger.end("StoryFilterView@c02c.initListView$3")
        }

        @JvmStatic
        fun onStoryFilterTransition(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("StoryFilterView@c02c.initTransition\$d$1")
            val b = o1 as Boolean
            val l0 = consumer.target as StoryFilterPanelView
            val bean = l0.currentFilter
            if (bean != null) {
                val presenter = l0.findPresenter()
                if (presenter != null) {
                    presenter.applyFilter(bean)
                }
                val presenter2 = l0.findPresenter()
                if (presenter2 != null) {
                    presenter2.setCurrentFilter(bean, true)
                }
            }
            l0.transitionSubject.onNext(Pair(b, l0.currentFilter))
            TraceLogger.end("StoryFilterView@c02c.initTransition\$d$1")
        }

        @JvmStatic
        fun onSearchStickerMobEvent(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("RecordSceneLogLogicComponent@9706.observerSearchStickerMob$2$2")
            if (o1 is SearchStickerMobEvent) {
                (consumer.target as RecordSceneLogComponent).reportSearchStickerMob()
            }
            TraceLogger.end("RecordSceneLogLogicComponent@9706.observerSearchStickerMob$2$2")
        }

        @JvmStatic
        fun onFilterChanged(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterView@49bc.initListView$1")
            val t = o1 as OptionalValue2<*>
            val l0 = consumer.target as FilterPanelView
            val i = t.value as FilterOp?
            val bean: FilterBean? = if (i != null) {
                i.filter
            } else {
                null
            }
            l0.currentFilter = bean
            if (bean != null) {
                l0.setFilterSelected(true)
            }
            val bean1 = l0.currentFilter
            if (l0.seekBarConfig.enabled) {
                if (bean1 != null) {
                    // The seek bar only shows for filters with a non-zero default intensity
                    l0.seekBarView.visibility = l0.intensityProvider.invoke().getDefaultIntensity(bean1) != 0.0f
                    if (l0.seekBarView.visibility) {
                        val seekBar = l0.seekBarView.seekBar
                        val provider = l0.intensityProvider.invoke()
                        seekBar.progress = FilterValueCalculator.toProgress(bean1, provider.getIntensity(bean1), provider.getIntensityRange())
                        if (seekBar is FilterBeautySeekBar) {
                            val provider2 = l0.intensityProvider.invoke()
                            val defaultProgress = FilterValueCalculator.toProgress(bean1, provider2.getDefaultIntensity(bean1), provider2.getIntensityRange())
                            seekBar.setDefaultDotProgress(if (defaultProgress == 0 || defaultProgress == 100) -1 else defaultProgress)
                        }
                    }
                } else {
                    l0.seekBarView.visibility = false
                }
            }
            TraceLogger.end("FilterView@49bc.initListView$1")
        }

        @JvmStatic
        fun onFilterClick(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterView@49bc.initListView$2")
            val bean = o1 as FilterBean
            val l0 = consumer.target as FilterPanelView
            l0.setFilterSelected(true)
            l0.actionSubject.onNext(FilterViewActionEvent(FilterViewActionType.FILTER_CLICK, filter = bean))
            TraceLogger.end("FilterView@49bc.initListView$2")
        }

        @JvmStatic
        fun onFilterTabClick(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterView@49bc.initListView$3")
            val response = o1 as EffectCategoryResponse
            (consumer.target as FilterPanelView).actionSubject.onNext(FilterViewActionEvent(FilterViewActionType.TAB_CLICK, category = response))
            TraceLogger.end("FilterView@49bc.initListView$3")
        }

        @JvmStatic
        fun onFilterTabLongPress(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterView@49bc.initListView$4")
            val response = o1 as EffectCategoryResponse
            (consumer.target as FilterPanelView).actionSubject.onNext(FilterViewActionEvent(FilterViewActionType.TAB_LONG_PRESS, category = response))
            TraceLogger.end("FilterView@49bc.initListView$4")
        }

        @JvmStatic
        fun onFilterRepositoryUpdate(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("FilterListViewSelectionViewModel@793e.observeRepository$1")
            val list = o1 as List<*>
            val l0 = consumer.target as FilterListViewSelectionViewModel
            // Re-apply the selection once the selected filter has finished downloading
            val match = list.firstOrNull {
                val info = (it as FilterStateItem).stateInfo
                info.state == FilterDownloadState.FILTER_STATE_DOWNLOAD_SUCCESS &&
                    l0.selectedFilterOp?.filter?.id == info.filterId
            }
            if (match != null) {
                val viewModel = consumer.target as FilterListViewSelectionViewModel
                val op = viewModel.selectedFilterOp
                if (op != null) {
                    viewModel.applySelection(op)
                }
            }
            TraceLogger.end("FilterListViewSelectionViewModel@793e.observeRepository$1")
        }

        @JvmStatic
        fun onSyncInvoke(consumer: StickerEventConsumer, o1: Any?) {
            val l0 = consumer.target as (Any?) -> Any?
            TraceLogger.begin("SynckerImpl\$sync$3@7c69.invoke$1L")
            l0.invoke(o1)
            TraceLogger.end("SynckerImpl\$sync$3@7c69.invoke$1L")
        }

        @JvmStatic
        fun onSync(consumer: StickerEventConsumer, o1: Any?) {
            val l0 = consumer.target as (Any?) -> Any?
            TraceLogger.begin("SynckerImpl@47cd.sync$1L")
            l0.invoke(o1)
            TraceLogger.end("SynckerImpl@47cd.sync$1L")
        }

        @JvmStatic
        fun onStickerLoadEvent(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("RecordStickerPanelUiComponent@acfb.observeStickerLoadEvent$2")
            (consumer.target as RecordStickerPanelBase).stickerPanelApi().onStickerLoaded((consumer.target as RecordStickerPanelBase).currentStickerSource())
            TraceLogger.end("RecordStickerPanelUiComponent@acfb.observeStickerLoadEvent$2")
        }

        @JvmStatic
        fun onSocialAvatarListEvent(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("InfoStickerSocialAvatarListView@1991.initObserver$4")
            if (o1 as Boolean) {
                val presenter = (consumer.target as SocialAvatarListView).avatarListPresenter
                if (presenter != null) {
                    presenter.clearSelection()
                }
                val presenter2 = (consumer.target as SocialAvatarListView).avatarListPresenter
                if (presenter2 != null) {
                    presenter2.refreshList()
                }
            }
            TraceLogger.end("InfoStickerSocialAvatarListView@1991.initObserver$4")
        }

        @JvmStatic
        fun onPublicScreenEvent(consumer: StickerEventConsumer, o1: Any?) {
            val l0 = consumer.target as PublicScreenWidget
            if (o1 is RichChatMessageEvent) {
                l0.onEvent(o1)
            } else if (o1 is PublicScreenEvent) {
                l0.onEvent(o1)
                return
            }
        }

        @JvmStatic
        fun onSearchStickerMob(consumer: StickerEventConsumer, o1: Any?) {
            TraceLogger.begin("RecordSceneLogLogicComponent@9706.observerSearchStickerMob$3")
            if (o1 is SearchStickerMobEvent) {
                (consumer.target as RecordSceneLogComponent).reportSearchStickerMob()
            }
            TraceLogger.end("RecordSceneLogLogicComponent@9706.observerSearchStickerMob$3")
        }

        @JvmStatic
        fun onPublicScreenRefresh(consumer: StickerEventConsumer, o1: Any?) {
            (consumer.target as PublicScreenWidget).refreshScreen()
        }

        @JvmStatic
        fun onTraceableObserved(consumer: StickerEventConsumer, o1: Any?) {
            val l0 = consumer.target as (Any?) -> Any?
            TraceLogger.begin("TraceableObservedImpl@3741.observeTraceable$1L")
            l0.invoke(o1)
            TraceLogger.end("TraceableObservedImpl@3741.observeTraceable$1L")
        }
    }
}
