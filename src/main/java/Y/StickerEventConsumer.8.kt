/*
 * Routes event values to screen objects. Every handler in the companion takes a
 * StickerEventConsumer and the event value. It casts the consumer's target field to the type it
 * expects, which is a story or edit filter scene, filter box view model, tab fragment or
 * component, camera panel, favorite sticker, search fragment, edit filter view model or sticker
 * panel scene, and then forwards the value to it. Each handler opens a TraceLogger section before
 * its work and ends a section with the same label after it. Values arrive as Any? and each handler
 * casts them, so the event type sent to a handler must match what that handler casts to.
 */
package Y

import android.view.View
import app.ui.ContextHelper2
import common.Consumer2
import app.ui.ClickSearchIconEvent
import app.ui.CameraPanelComponent
import app.ui.DefaultFilterProvider
import app.ui.EditFilterDataProperty
import app.ui.EditFilterScene2
import app.ui.EditStickerPanelScene
import app.ui.EffectReporter5
import app.ui.FilterBeanOp
import common.FilterBoxLoadState
import app.ui.FilterBoxPresenter
import app.ui.FilterItem3
import app.ui.FilterMapperInput
import app.ui.FilterOp
import app.ui.FilterState5
import app.ui.FilterState6
import common.FilterViewAction
import app.ui.FilterViewActionEvent
import app.ui.ItemState2
import app.ui.ListSource
import common.NoWhenBranchException
import app.ui.OptionalValue2
import app.ui.ProgressChangeType
import app.ui.QuadSubscriber
import app.ui.ShootTopTabComponent
import app.ui.StickerEventType
import common.StickerFeatureGate
import common.StickerSearchMode
import app.ui.StickerViewEvent
import app.ui.StoryEditFilterScene2
import common.SubscribeHelper2
import app.ui.ToolItem
import app.ui.ToolTabFragment
import app.ui.TraceLogger
import common.ViewVisibilityUtils2
import app.ui.VibratorHelper2
import app.ui.AppContextProvider6
import common.sceneContext
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewModel
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteSticker
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerFragment
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.Pair

// Static handlers for filter, tab, search, camera, favorite and sticker events.
class StickerEventConsumer : Consumer2<Any> {
    /**
     * Every handler casts this object to its own expected type. It has to be set to an instance of
     * that type before the handler runs, because a null or a different type makes the cast throw.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onMainFilterChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("StoryEditFilterScene@599f.createMainFilterView\$4\$1")
            val target = consumer.target
            // The value must be an OptionalValue2<FilterOp>. An empty optional gives a null entry,
            // so change is null and then goes through the same comparison.
            val filterEntry = (value as OptionalValue2<FilterOp>).value
            val change = filterEntry?.filter
            // The update runs only when isSameFilter reports a different filter. The listener
            // holder's current filter is set first, then the mover, then the view model.
            // selectedFilter is written last, so the next event compares against the filter just
            // applied.
            if (!DefaultFilterProvider.isSameFilter((target as StoryEditFilterScene2).selectedFilter, change)) {
                (target as StoryEditFilterScene2).listenerHolder.value.currentFilter = change
                (target as StoryEditFilterScene2).listenerHolder.value.filterMover.moveToFilter(true, change, true, true)
                (target as StoryEditFilterScene2).filterViewModel.selectFilter(change, needCancelPreview = false, userAction = false, mActivity = (target as StoryEditFilterScene2).mActivity)
                (target as StoryEditFilterScene2).selectedFilter = change
            }
            TraceLogger.endSection("StoryEditFilterScene@599f.createMainFilterView\$4\$1")
        }
        @JvmStatic
        fun onMainFilterIntensity(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("StoryEditFilterScene@599f.createMainFilterView\$4\$3")
            // _quadGuardIdx1 carries the FilterBean and _quadDispatchBit carries the intensity as
            // a Number. toInt truncates the intensity, so 42.7 becomes 42. The last argument is
            // true only for CHANGE_END, so values sent during a drag pass false.
            val target = consumer.target
            (target as StoryEditFilterScene2).filterViewModel.updateFilterIntensity((value as QuadSubscriber)._quadGuardIdx1 as FilterBean, (value._quadDispatchBit as Number).toInt(), false, value.state == ProgressChangeType.CHANGE_END)
            TraceLogger.endSection("StoryEditFilterScene@599f.createMainFilterView\$4\$3")
        }
        @JvmStatic
        fun onMainFilterAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("StoryEditFilterScene@599f.createMainFilterView\$4\$4")
            val target = consumer.target
            (value as FilterViewActionEvent).apply {
                // Only four action types do anything here. Every other type falls into the empty
                // else branch and is ignored.
                when (this.type) {
                    FilterViewAction.OUTSIDE_TOUCH -> {
                        (target as StoryEditFilterScene2).dismissPanel()
                    }
                    // If the category is null, empty strings are passed for both the name and the
                    // key.
                    FilterViewAction.TAB_CLICK -> {
                        (target as StoryEditFilterScene2).filterViewModel.onResourceChanged(
                            this.category?.name ?: "",
                            this.category?.key ?: ""
                        )
                    }
                    FilterViewAction.CLEAR_MODE_CLICK -> {
                        (target as StoryEditFilterScene2).filterViewModel.setEditMode(true)
                    }
                    FilterViewAction.APPLY_TO_ALL_CLICK -> {
                        (target as StoryEditFilterScene2).filterViewModel.stopPreview()
                    }
                    else -> {
                    }
                }
            }
            TraceLogger.endSection("StoryEditFilterScene@599f.createMainFilterView\$4\$4")
        }
        @JvmStatic
        fun onMainFilterDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("StoryEditFilterScene@599f.createMainFilterView\$4\$5")
            val target = consumer.target
            // Only the DOWNLOAD_FAILED state shows the error. Every other download state passes
            // through with no effect.
            if ((value as FilterItem3).filterState.state == FilterState5.FILTER_STATE_DOWNLOAD_FAILED) {
                ContextHelper2.showDownloadError((target as StoryEditFilterScene2).requireApplicationContext(), true)
            }
            TraceLogger.endSection("StoryEditFilterScene@599f.createMainFilterView\$4\$5")
        }
        @JvmStatic
        fun onMainFilterDownloadFailed(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("StoryEditFilterScene@599f.createMainFilterView\$4\$6")
            val target = consumer.target
            // Unlike the state handler above, this one shows the error without checking anything.
            ContextHelper2.showDownloadError((target as StoryEditFilterScene2).requireApplicationContext(), true)
            TraceLogger.endSection("StoryEditFilterScene@599f.createMainFilterView\$4\$6")
        }
        @JvmStatic
        fun onFilterBoxLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("FilterBoxViewModel@28f1.refreshData\$1")
            val target = consumer.target
            // The presenter is stored on the view model before the categories are inspected. That
            // way it is kept even when the result turns out to be empty.
            val presenter = value as FilterBoxPresenter
            (target as FilterBoxViewModel).filterPresenter = presenter
            val itemList = presenter.filterState
            // An empty category list publishes EMPTY with a null payload, and filtering is
            // skipped.
            if (itemList.categories.isEmpty()) {
                (target as FilterBoxViewModel).filterBoxData.value = Pair(FilterBoxLoadState.EMPTY, null)
            } else {
                val data = (target as FilterBoxViewModel).filterBoxData
                val state = FilterBoxLoadState.OK
                val forbiddenWordFilter = (target as FilterBoxViewModel).forbiddenWordFilter
                // Forbidden categories are removed from a copy, r, while the loop walks the
                // original list, so the list being iterated is never changed during iteration. The
                // filtered copy is then written back into itemList, which is the same object as
                // presenter.filterState. For example, if the categories are A, B and C and B's key
                // is forbidden, then r is [A, C].
                val presenter1 = if (forbiddenWordFilter != null) {
                    val r = ArrayList(itemList.categories)
                    itemList.categories.forEach {
                        if (forbiddenWordFilter.isForbidden(it.first.key)) {
                            r.remove(it)
                        }
                    }
                    itemList.categories = r
                    itemList
                } else {
                    itemList
                }
                // OK is published even when filtering has removed every category. In that case the
                // payload holds an empty list rather than being EMPTY.
                data.value =  Pair(state, presenter1)
            }
            TraceLogger.endSection("FilterBoxViewModel@28f1.refreshData\$1")
        }
        @JvmStatic
        fun onFilterBoxRefreshError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("FilterBoxViewModel@28f1.refreshData\$2")
            val target = consumer.target
            (target as FilterBoxViewModel).filterBoxData.value = Pair(FilterBoxLoadState.ERROR, null)
            TraceLogger.endSection("FilterBoxViewModel@28f1.refreshData\$2")
        }
        @JvmStatic
        fun onTopTabsChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("ShootTopTabScene@8852.initView\$3")
            val target = consumer.target
            (target as ToolTabFragment).setTabItems(value as List<ToolItem>)
            TraceLogger.endSection("ShootTopTabScene@8852.initView\$3")
        }
        @JvmStatic
        fun onTopTabItemState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("ShootTopAndBottomRootComponent@2972.initObserver\$2")
            val target = consumer.target
            // The Pair's element types are unchecked. The safe call skips the update entirely when
            // shootTopTabApiComponent2 is null.
            value as Pair<ToolItem, Boolean>
            (target as ShootTopTabComponent).shootTopTabApiComponent2?.updateTabState(
                value.first,
                value.second
            )
            TraceLogger.endSection("ShootTopAndBottomRootComponent@2972.initObserver\$2")
        }
        @JvmStatic
        fun onBottomTextColor(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("ShootTopAndBottomRootComponent@2972.initObserver\$5")
            val target = consumer.target
            // Both Ints of the Pair are passed unchanged, in order, to setBottomSelectedTextColor.
            value as Pair<Int, Int>
            (target as ShootTopTabComponent).shootBottomTabApi.setBottomSelectedTextColor(
                value.first,
                value.second
            )
            TraceLogger.endSection("ShootTopAndBottomRootComponent@2972.initObserver\$5")
        }
        @JvmStatic
        fun onCameraVisibility(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("CameraLogicVisibilityBridge@3330.onCreate\$1\$1")
            val target = consumer.target
            // Only the shown flag is replaced; the other field keeps its current value.
            when (value) {
                // PRE_SHOW sets the flag just as SHOWN does, so the flag is already true when a
                // show begins and does not wait for it to finish.
                ItemState2.PRE_SHOW,ItemState2.SHOWN -> {
                    (target as CameraPanelComponent).visibilityHolder.value =  (target as CameraPanelComponent).visibilityHolder.value.copy(
                        bit0ShownByGate = true)


                }
                // PRE_HIDE clears the flag at the start of a hide. Any value outside these four
                // states, null included, reaches the else branch and throws NoWhenBranchException.
                ItemState2.PRE_HIDE,ItemState2.HIDDEN -> {
                    (target as CameraPanelComponent).visibilityHolder.value =   (target as CameraPanelComponent).visibilityHolder.value.copy(
                        bit0ShownByGate = false)

                }
                else -> throw NoWhenBranchException()
            }
            TraceLogger.endSection("CameraLogicVisibilityBridge@3330.onCreate\$1\$1")
        }
        @JvmStatic
        fun onFavoriteAnimationEnd(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("FavoriteSticker@7d3c.<init>\$5\$onAnimationEnd\$1\$1")
            val target = consumer.target
            (target as FavoriteSticker).animationHelper.reset()
            TraceLogger.endSection("FavoriteSticker@7d3c.<init>\$5\$onAnimationEnd\$1\$1")
        }
        /**
         * Does the same reset as onFavoriteAnimationEnd but under its own trace label, so the two
         * callbacks can be told apart in a trace.
         */
        @JvmStatic
        fun onFavoriteAnimationEndSecond(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("FavoriteSticker@7d3c.<init>\$5\$onAnimationEnd\$1\$3")
            val target = consumer.target
            (target as FavoriteSticker).animationHelper.reset()
            TraceLogger.endSection("FavoriteSticker@7d3c.<init>\$5\$onAnimationEnd\$1\$3")
        }
        @JvmStatic
        fun onSearchStart(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("SearchStickerFragment@689f.onStart\$1\$1")
            val target = consumer.target
            // The value is a Pair of page indices. Both parts are compared with this fragment's
            // pageIndex, and the cast does not check the element types.
            value as Pair<Int, Int>
            // The search entry logic runs only when the second index equals pageIndex and the
            // presenter is in SEARCH mode. If the presenter is null, requireNotNull throws
            // IllegalArgumentException.
            if (value.second == (target as SearchStickerFragment).pageIndex) {
                if (requireNotNull((target as SearchStickerFragment).presenter).panelMode == StickerSearchMode.SEARCH) {
                    (target as SearchStickerFragment).requireContainer().stateLiveData.value =
                        if ((target as SearchStickerFragment).shouldRefresh) {
                            ClickSearchIconEvent("click_icon")
                        } else {
                            ClickSearchIconEvent("slide")
                        }
                    (target as SearchStickerFragment).onDismiss?.invoke()
                    requireNotNull((target as SearchStickerFragment).presenter).enterMethod = if ((target as SearchStickerFragment).shouldRefresh) {
                        "click_icon"
                    } else {
                        "slide"
                    }
                    (target as SearchStickerFragment).shouldRefresh = false
                }
            }
            if (value.second == (target as SearchStickerFragment).pageIndex) {
                (target as SearchStickerFragment).requireContainer()
            }
            if (value.first == (target as SearchStickerFragment).pageIndex) {
                (target as SearchStickerFragment).requireContainer()
            }
            TraceLogger.endSection("SearchStickerFragment@689f.onStart\$1\$1")
        }
        @JvmStatic
        fun onFilterListFetched(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterViewModel@7637.onStart\$2")
            val target = consumer.target
            val result = value as FilterMapperInput
            // Logs the category names returned by filterCategories, together with the number of
            // filters received.
            AppContextProvider6.logger().d("dana filter, filterRepository.fetchDataWithReturn(false).subscribe -> filterTable=${DefaultFilterProvider.filterCategories(result.categories).map(
                EffectCategoryResponse::getName)}, filter.size=${result.filters.size}")
            // A null or empty filter list reports false, and any other list reports true. The
            // other arguments are always the same. The view model is updated with the result after
            // the report, whatever the outcome.
            if (result.filters.isNullOrEmpty()) EffectReporter5.report(
                "filter",
                "",
                "",
                false
            ) else EffectReporter5.report(
                "filter",
                "",
                "",
                true
            )
            (target as EditFilterViewModel).updateWithState(result)
            TraceLogger.endSection("EditFilterViewModel@7637.onStart\$2")
        }
        @JvmStatic
        fun onEditFilterSelected(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.createFilterView\$4\$1")
            val target = consumer.target
            val filterEntry = (value as OptionalValue2<FilterOp>).value
            val change = filterEntry?.filter
            // Both the entry and its filter must be non-null. Unlike the story scene handler, an
            // empty optional is ignored here.
            if (filterEntry != null && change != null) {
                val filterParams = (target as EditFilterScene2).filterParams
                val selectedFilter = filterParams?.selectedBean
                // The filter counts as changed when there are no params, there is no selected
                // bean, the filter differs, or forceApply is set. So reselecting the same filter
                // with forceApply true still goes through.
                val filterChanged = (filterParams == null || selectedFilter == null || !DefaultFilterProvider.isSameFilter(selectedFilter, change) || filterEntry.forceApply)
                if (filterChanged) {
                    // skipSwipe suppresses the mover update. The mover's last argument is the
                    // inverse of userAction.
                    if (!filterEntry.skipSwipe) {
                        (target as EditFilterScene2).swipeHandler.currentFilter = change
                        (target as EditFilterScene2).swipeHandler.filterMover.moveToFilter(true, change, true, !filterEntry.userAction)
                    }
                    // Only events without a user action are applied through the view model and
                    // recorded in filterParams. The changed flag uses != against the old
                    // selectedBean, and filterParams is replaced only after applyFilter, so that
                    // comparison still sees the previous filter.
                    if (!filterEntry.userAction) {
                        (target as EditFilterScene2).editFilterViewModel.applyFilter(
                            bean = change,
                            needResetPreview = false,
                            userAction = false,
                            context = sceneContext(target),
                            changed = (target as EditFilterScene2).filterParams?.selectedBean != change,
                            isStory = false,
                            doBgmRhythm = true,
                            supportCutSameMusicEmpty = false,
                        )
                        (target as EditFilterScene2).filterParams = FilterBeanOp(
                            filterEntry.userAction,
                            filterEntry.filter,
                            filterEntry.skipSwipe,
                        )
                    }
                }
            }
            TraceLogger.endSection("EditFilterScene@3b1b.createFilterView\$4\$1")
        }
        @JvmStatic
        fun onEditFilterPanelState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.initListener\$d\$1")
            val target = consumer.target
            (target as EditFilterScene2).editFilterViewModel.filterStateLiveData.value = value
            // The hi9 view is visible only while the state is PRE_SHOW and is hidden for every
            // other state. This check stops once skipGestureCheck becomes true.
            if (!(target as EditFilterScene2).skipGestureCheck) {
                (target as EditFilterScene2).findViewById<View>(R.id.hi9)
                    ?.let {
                        ViewVisibilityUtils2.setVisible(it, value == FilterState6.PRE_SHOW)
                    }
                // The first SHOWN sets skipGestureCheck and subscribes updateGestureState. Later
                // events skip this block, so the subscription is made only once per scene
                // instance.
                if (value == FilterState6.SHOWN) {
                    (target as EditFilterScene2).skipGestureCheck = true
                    SubscribeHelper2.selectSubscribeSimple(target as EditFilterScene2,(target as EditFilterScene2).editFilterViewModel, EditFilterDataProperty,(target as EditFilterScene2)::updateGestureState)
                }
            }
            TraceLogger.endSection("EditFilterScene@3b1b.initListener\$d\$1")
        }
        @JvmStatic
        fun onEditFilterIntensity(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.createFilterView\$4\$3")
            // Works the same way as onMainFilterIntensity, with truncated intensity and CHANGE_END
            // marking the final value, but it targets editFilterViewModel.
            val target = consumer.target
            (target as EditFilterScene2).editFilterViewModel.updateFilterIntensity((value as QuadSubscriber)._quadGuardIdx1 as FilterBean, (value._quadDispatchBit as Number).toInt(), false, value.state == ProgressChangeType.CHANGE_END)
            TraceLogger.endSection("EditFilterScene@3b1b.createFilterView\$4\$3")
        }
        @JvmStatic
        fun onEditFilterAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.createFilterView\$4\$4")
            val target = consumer.target
            (value as FilterViewActionEvent).apply {
                // Mirrors onMainFilterAction, except that OUTSIDE_TOUCH calls dismissPanel with
                // false.
                when (this.type) {
                    FilterViewAction.OUTSIDE_TOUCH -> {
                        (target as EditFilterScene2).dismissPanel(false)
                    }
                    FilterViewAction.TAB_CLICK -> {
                        (target as EditFilterScene2).editFilterViewModel.onResourceChanged(
                            this.category?.name ?: "",
                            this.category?.key ?: ""
                        )
                    }
                    FilterViewAction.CLEAR_MODE_CLICK -> {
                        (target as EditFilterScene2).editFilterViewModel.setEditMode(true)
                    }
                    FilterViewAction.APPLY_TO_ALL_CLICK -> {
                        (target as EditFilterScene2).editFilterViewModel.stopPreview()
                    }
                    else -> {
                    }
                }
            }
            TraceLogger.endSection("EditFilterScene@3b1b.createFilterView\$4\$4")
        }
        @JvmStatic
        fun onEditFilterDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.createFilterView\$4\$5")
            val target = consumer.target
            // As in the story scene, only the DOWNLOAD_FAILED state shows the error.
            if ((value as FilterItem3).filterState.state == FilterState5.FILTER_STATE_DOWNLOAD_FAILED) {
                ContextHelper2.showDownloadError((target as EditFilterScene2).requireApplicationContext(), true)
            }
            TraceLogger.endSection("EditFilterScene@3b1b.createFilterView\$4\$5")
        }
        @JvmStatic
        fun onEditFilterDownloadFailed(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditFilterScene@3b1b.createFilterView\$4\$6")
            val target = consumer.target
            // Shows the error without checking any state.
            ContextHelper2.showDownloadError((target as EditFilterScene2).requireApplicationContext(), true)
            TraceLogger.endSection("EditFilterScene@3b1b.createFilterView\$4\$6")
        }
        @JvmStatic
        fun onStickerViewEvent(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.beginSection("EditStickerPanelScene@e11.bindView\$6")
            val target = consumer.target
            (value as StickerViewEvent).apply {
                // STICKER_LOAD reports only when a load state is present and the source is MAIN.
                // It passes the state's ordinal, so a state declared third sends 2. Reordering
                // that enum therefore changes the values reported.
                when (this.eventType) {
                    StickerEventType.STICKER_LOAD -> {
                        this.stickerViewLoadState?.let { loadState ->
                            if (this.source == ListSource.MAIN) {
                                (target as EditStickerPanelScene).reportClickDuration(loadState.ordinal)
                            }
                        }
                    }
                    StickerEventType.STICKER_CLICK -> {
                        // STICKER_CLICK plays the pattern only when StickerFeatureGate is enabled
                        // and sceneContext is non-null. All other event types are ignored.
                        if (StickerFeatureGate.isEnabled()) {
                            (target as EditStickerPanelScene).sceneContext?.let {
                                VibratorHelper2(it).playPattern(0)
                            }
                        }
                    }
                    else -> {
                        // no op
                    }
                }
            }
            TraceLogger.endSection("EditStickerPanelScene@e11.bindView\$6")
        }
    }
}
