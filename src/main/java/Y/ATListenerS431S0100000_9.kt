/*
 * Routes touch events from many search screens to per-screen handling, chosen by the integer
 * `branch` fixed at construction, with `target` holding the object that branch acts on. Each event
 * runs through the `when` in `onTouch`; the branch casts `target` to the type it expects and
 * usually acts only on release (action 1, MotionEvent.ACTION_UP). Most branches return false, so
 * the view's own touch handling still runs afterwards; branches 4, 11 and 12 can return true and
 * consume the event. State that spans one gesture lives on the targets, such as press coordinates
 * or press times written on action 0 and read on later events of the same gesture.
 */
package Y

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import app.ui.AbilityRegistry
import app.ui.ApiCallHooks
import app.ui.AssemContextUtils
import app.ui.ChildFragmentManagers
import app.ui.ClickSearchMixFeedHolder
import app.ui.DataProviderUtils
import app.ui.EncodedText
import app.ui.EventBus2
import app.ui.ExecutorHolder11
import app.ui.FeatureToggleTwo
import app.ui.FragmentUtils2
import app.ui.HistoryShowEventTask
import app.ui.PlainEvent2
import app.ui.PlayerCardHolder
import app.ui.PrefetchSettings3
import app.ui.SafActivity
import app.ui.SafConfig
import app.ui.ScreenUtils6
import app.ui.SceneHost5
import app.ui.SearchCardTracker
import app.ui.SearchCsItemData
import app.ui.SearchMiddlePageCallback
import app.ui.SearchModelProvider
import app.ui.SearchParamExtras
import app.ui.SearchServiceDelegate
import app.ui.SearchTab
import app.ui.SearchTabs
import app.ui.SearchTouchTracker
import app.ui.SearchTrackerHolder
import app.ui.SearchUserCardHolder
import app.ui.StringParser
import app.ui.ViewClickThrottle2
import app.ui.ViewMoreViewHolder
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.HalfDynamicSearchShopFragment
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoVideoRootAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoFeedbackAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchVisualPhotoFeedbackAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.FoldableSectionHeaderAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.ui.opt.SearchCSItemCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.TakoSugCardItemAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoInputAssem
import com.ss.android.ugc.aweme.search.ui.searchbox.FeedSearchBoxContainerAssem
import com.ss.android.ugc.aweme.search.ui.skylight.FeedSkylightSearchContainerAssem

/**
 * `target` must be the type the chosen branch casts to; any other type throws ClassCastException
 * when that branch runs. Most branches dereference `event` with `!!` and so need a non-null event.
 */
class ATListenerS431S0100000_9(
    var target: Any,
    val branch: Int,
) : View.OnTouchListener {
    /**
     * Returning false leaves the event unconsumed, so the view's own onTouchEvent still sees it.
     * Returning true marks it as handled by this listener.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (branch) {
            0 -> {
                // Any click listener on the view fires on release. The event is still passed on
                // because the branch returns false.
                if (event!!.actionMasked == 1) view!!.performClick()
                false
            }
            1 -> {
                val ctx = target as SearchTakoVideoRootAssem
                if (event!!.actionMasked == 1) {
                    ctx.rootView().performClick()
                }
                false
            }
            2 -> {
                val ctx = target as FoldableSectionHeaderAssem
                // The raw action is matched here, not actionMasked. Press (0) dims the title and
                // arrow to half alpha. Release (1) or cancel (3) restores full alpha, so a
                // cancelled gesture does not leave them dimmed.
                when (event!!.action) {
                    0 -> {
                        ctx.titleText?.let { ViewUtils5.setTextAlpha(it, 0.5f) }
                        ctx.arrowView?.let { ViewUtils5.setIconAlpha(it, 0.5f) }
                    }
                    1, 3 -> {
                        ctx.titleText?.let { ViewUtils5.setTextAlpha(it, 1f) }
                        ctx.arrowView?.let { ViewUtils5.setIconAlpha(it, 1f) }
                    }
                }
                false
            }
            3 -> {
                val cell = target as SearchCSItemCell
                // Nothing is logged while ViewClickThrottle2 reports the view as throttled, or
                // when the item has no `csWord`.
                if (event!!.actionMasked == 1 && !ViewClickThrottle2.isThrottled(view)) {
                    (cell.item as SearchCsItemData?)?.csWord?.let {
                        SearchCardTracker.logClick(
                            word = it,
                            pageView = cell.itemView,
                            mobParam = (cell.item as SearchCsItemData?)?.mobParam,
                            keyword = ((target as SearchCSItemCell).item as SearchCsItemData?)?.keyword,
                            mobData = ((target as SearchCSItemCell).item as SearchCsItemData?)?.mobData
                        )
                    }
                }
                false
            }
            4 -> {
                val ctx = target as HalfDynamicSearchShopFragment
                // This branch checks for null instead of using `!!`, returning false so the event
                // is not consumed.
                if (event == null) return false
                when (event.action) {
                    0 -> {
                        ctx.downX = event.x
                        ctx.downY = event.y
                        // Returning true on press keeps later move events of the gesture coming to
                        // this view, and the move case below needs them.
                        true
                    }
                    2 -> {
                        val dy = Math.abs(event.y - ctx.downY)
                        val dx = Math.abs(event.x - ctx.downX)
                        // The panel is dismissed only by a downward drag that is more vertical
                        // than horizontal and longer than dismissDistance. Example: press at (100,
                        // 200) and move to (110, 400) gives dy = 200 and dx = 10, so it dismisses
                        // if 200 exceeds the threshold. Any upward drag fails the first test.
                        if (event.y > ctx.downY && dy > dx && dy > ScreenUtils6.dismissDistance) {
                            ctx.dismiss()
                            true
                        } else false
                    }
                    else -> false
                }
            }
            5 -> {
                val host = target as SearchBoxSlotAssem
                // Press stores its time on the host, and cancel or release hands that time back to
                // `endTouch`. So `wordShowTime` always belongs to the latest press.
                if (event!!.action == 0) {
                    host.wordShowTime = System.currentTimeMillis()
                    SearchServiceDelegate.startTouch()
                } else if (event.action == 3) {
                    // A cancelled gesture is reported with `true`, the same flag as a release
                    // outside the slop area.
                    SearchServiceDelegate.endTouch(host.wordShowTime, "click_feed_searchbox", true)
                } else if (event.action == 1) {
                    val sizeSlop = ViewConfiguration.get(view!!.context).scaledTouchSlop
                    // Released outside the view bounds extended by the touch slop
                    val outside = event.x < -sizeSlop ||
                            event.y < -sizeSlop ||
                            event.x >= view.right - view.left + sizeSlop ||
                            event.y >= view.bottom - view.top + sizeSlop
                    // The coordinates are local to the view, and right minus left is its width.
                    // Example: with width 300 and slop 24, x = -30 and x = 324 count as outside,
                    // while x = -24 and x = 323 count as inside.
                    SearchServiceDelegate.endTouch(host.wordShowTime, "click_feed_searchbox", outside)
                }
                false
            }
            6 -> {
                val ctx = target as SearchPhotoFeedbackAssem
                // After the click runs, the touch is logged with the feedback container and the
                // view model's `mobParam`. `viewModelLazy.value` is read only here, on release.
                if (event!!.actionMasked == 1) {
                    view!!.performClick()
                    SearchTouchTracker.logGeneralSearchTouch(
                        event,
                        ctx.feedbackContainer,
                        (ctx.viewModelLazy.value as SearchPhotoViewModel).mobParam,
                        (target as SearchPhotoFeedbackAssem).aweme
                    )
                }
                false
            }
            7 -> {
                // While the toggle is off, release events are not forwarded to the holder at all.
                if (FeatureToggleTwo.isEnabled() && event!!.actionMasked == 1) {
                    (target as SearchPhotoHolder).onTouchEvent(event)
                }
                false
            }
            8 -> {
                val ctx = target as SearchVisualPhotoFeedbackAssem
                if (event!!.actionMasked == 1) {
                    view!!.performClick()
                    SearchTouchTracker.logGeneralSearchTouch(
                        event,
                        ctx.cardContainer,
                        (ctx.photoViewModelDelegate.value as SearchPhotoViewModel).mobParam,
                        (target as SearchVisualPhotoFeedbackAssem).aweme
                    )
                }
                false
            }
            9 -> {
                val holder = target as ViewMoreViewHolder
                if (event!!.actionMasked == 1 && !ViewClickThrottle2.isThrottled(view)) {
                    KeyboardUtils.hideSoftInput(holder.itemView)
                    EventBus2.post(PlainEvent2())
                    // `hashMusic` is true when at least one history entry has a non-null musicId.
                    val hashMusic = holder.histories.find { it.musicId != null } != null
                    // The show-event task is handed to the executor from ExecutorHolder11 instead
                    // of being built and run within the touch callback. The "show_all" label marks
                    // it as coming from this view-more row.
                    ExecutorHolder11.executor().execute(
                        HistoryShowEventTask(
                            holder.requestId,
                            holder.enterFrom,
                            holder.unusedText,
                            hashMusic,
                            "show_all",
                            null,
                        )
                    )
                }
                false
            }
            10 -> {
                val ctx = target as TakoSugCardItemAssem
                if (event!!.actionMasked == 1) ctx.itemView?.performClick()
                false
            }
            11 -> {
                val ctx = target as SmartSearchTakoInputAssem
                // This runs on every action, not only release. Returning true consumes the whole
                // gesture, so the touched view itself never receives it.
                ctx.overlayView?.let { ViewUtils5.setVisibility(8, it) }
                ctx.inputEditText?.let { KeyboardUtils.hideSoftInput(it) }
                true
            }
            12 -> {
                val ctx = target as SmartSearchTakoInputAssem
                (ctx.maskViewLazy.value as View?)?.let { ViewUtils5.setVisibility(8, it) }
                ctx.inputEditText?.let { KeyboardUtils.hideSoftInput(it) }
                true
            }
            13 -> {
                val bar = target as ECSearchBarAssem
                // The tracker is looked up from the ability scope of the search bar; if none is
                // registered for that scope, nothing is logged.
                if (event!!.action == 1) {
                    (SearchTrackerHolder.forScope(AbilityRegistry.getScope(bar)))
                        ?.logClick("click_search_bar")
                }
                false
            }
            14 -> {
                val bar = target as ECSearchBarAssem
                if (event!!.action == 1) {
                    // If no ISearchBarContextAbility is registered for the bar's scope, or it has
                    // no `searchResultController`, the release does nothing.
                    AbilityRegistry.getAbility(
                        AbilityRegistry.getScope(bar),
                        ISearchBarContextAbility::class.java,
                        null
                    )?.let { ctx -> ctx.searchResultController?.onPageShown() }
                }
                false
            }
            15 -> {
                val bar = target as ECSearchBarAssem
                // Prefetch runs on press, ahead of the click. It is skipped while a search is
                // pending, for a null event and for every other action.
                if (bar.viewModel.isSearchPending() || event == null || event.action != 0) return false
                val queryText = bar.searchEditText?.let { editText ->
                    ApiCallHooks.getEditableText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWkPY9z6oqz6OijJQuBH9iHM3bAWDHUeYq3Zs=",
                            null,
                        )
                    )?.toString()?.trim()
                } ?: return false
                // Empty typed text falls back to the hint, but only when the hint is non-empty and
                // differs from the default hint. Example: empty text with hint "shoes" resolves to
                // "shoes", while a hint equal to getDefaultHint() leaves it empty and the check
                // below returns false.
                val resolved = queryText.ifEmpty {
                    bar.searchEditText?.hint?.toString()?.trim()?.takeIf {
                        StringParser.isNotEmpty(it) && it != bar.viewModel.getDefaultHint()
                    } ?: queryText
                }
                if (!StringParser.isNotEmpty(resolved)) return false
                val param = bar.viewModel.buildSearchResultParam(resolved)
                // Find the SAF scene host fragment that contains the touched view
                var fragment: Fragment? = null
                // The fragment stays null when the view is null or no scene host is found; null is
                // still passed on to resolveData.
                if (view != null) {
                    val sceneHost = findSafContextHolder(view.context)?.sceneHost()
                    if (sceneHost != null) {
                        fragment = sceneHost as Fragment
                    } else {
                        val viewActivity = getActivityFromContext(view.context)
                        // A missing activity counts as SAF. With SafConfig enabled, being a
                        // SafActivity is enough; otherwise the activity's own `enableSAF` must
                        // also be true.
                        val viewActivityIsSaf = viewActivity == null || if (SafConfig.isEnabled()) {
                            viewActivity is SafActivity
                        } else {
                            viewActivity is SafActivity && viewActivity.enableSAF
                        }
                        if (viewActivityIsSaf) {
                            var current = FragmentUtils2.findFragment(view)
                            if (current != null) {
                                val fragmentActivity = current.context?.let { getActivityFromContext(it) }
                                val fragmentActivityIsSaf = if (SafConfig.isEnabled()) {
                                    fragmentActivity is SafActivity
                                } else {
                                    fragmentActivity is SafActivity && fragmentActivity.enableSAF
                                }
                                if (fragmentActivityIsSaf) {
                                    // This walks up the parent chain from the view's own fragment
                                    // and keeps the nearest SceneHost5. The walk ends at the root
                                    // with `fragment` still null if none is found.
                                    while (current != null) {
                                        if (current is SceneHost5) {
                                            fragment = current
                                            break
                                        }
                                        current = current.parentFragment
                                    }
                                }
                            }
                        }
                    }
                }
                val source = SearchModelProvider.resolveData(
                    fragment,
                    AssemContextUtils.contextOf(bar)
                )
                // The prefetch targets the SHOP tab index. It passes -1 when the bar height is
                // unavailable, and the e-commerce model only when resolveData returned a source.
                PrefetchSettings3.prefetch(
                    param,
                    true,
                    false,
                    SearchTabs.indexOf(SearchTab.SHOP),
                    bar.viewModel.searchBarContextAbility?.searchBarHeight ?: -1,
                    extras = SearchParamExtras(null, source?.immutableData?.searchEcommerceModel),
                )
                // Returning false lets the press still reach the edit text after the prefetch.
                false
            }
            16 -> {
                val holder = target as SearchUserCardHolder
                // The holder's click handler receives the touched view, on release only.
                if (event!!.actionMasked == 1) holder.onClick(view)
                false
            }
            17 -> {
                val holder = target as FeedSearchBoxContainerAssem
                if (event!!.action == 0) {
                    holder.touchDownTime = System.currentTimeMillis()
                    SearchServiceDelegate.startTouch()
                } else if (event.action == 3) {
                    SearchServiceDelegate.endTouch(holder.touchDownTime, "click_feed_searchbox", true)
                } else if (event.action == 1) {
                    // This uses the same slop-extended bounds test as branch 5. It differs only in
                    // storing the press time in `touchDownTime` on this container.
                    val sizeSlop = ViewConfiguration.get(view!!.context).scaledTouchSlop
                    SearchServiceDelegate.endTouch(
                        holder.touchDownTime,
                        "click_feed_searchbox",
                        event.x < -sizeSlop || event.y < -sizeSlop || event.x >= view.right - view.left + sizeSlop || event.y >= view.bottom - view.top + sizeSlop,
                    )
                }
                false
            }
            18 -> {
                val holder = target as FeedSkylightSearchContainerAssem
                if (event!!.action == 0) {
                    holder.touchDownTime = System.currentTimeMillis()
                    SearchServiceDelegate.startTouch()
                } else if (event.action == 3) {
                    SearchServiceDelegate.endTouch(holder.touchDownTime, "click_feed_searchbox", true)
                } else if (event.action == 1) {
                    // This is identical to branch 17 but for the skylight container.
                    val sizeSlop = ViewConfiguration.get(view!!.context).scaledTouchSlop
                    SearchServiceDelegate.endTouch(
                        holder.touchDownTime,
                        "click_feed_searchbox",
                        event.x < -sizeSlop || event.y < -sizeSlop || event.x >= view.right - view.left + sizeSlop || event.y >= view.bottom - view.top + sizeSlop,
                    )
                }
                false
            }
            19 -> {
                val ctx = target as BaseDiscoverAndSearchFragmentNew
                // Every action is forwarded unchanged, including a null event or view, and the
                // fragment's own return value is ignored.
                ctx.onInputTouch(event, view)
                false
            }
            20 -> {
                // Here `target` is a no-argument function. It is invoked once per release and its
                // result is discarded.
                if (event!!.actionMasked == 1) (target as Function0<*>).invoke()
                false
            }
            21 -> {
                val hostContainer = target as EcSearchMiddlePagerContainerFragment
                if (event!!.action == 1) {
                    // If `middleHost` or its `searchFragment` is null, the release is dropped.
                    // Only release events reach onInputTouch from here, unlike branch 19.
                    hostContainer.middleHost?.searchFragment?.onInputTouch(event, view)
                }
                false
            }
            22 -> {
                val hostContainer = target as EcSearchMiddlePagerContainerFragment
                if (event!!.action == 1) {
                    (hostContainer.pagerAdapter?.fragmentFor(
                        ChildFragmentManagers.getChildFragmentManagerSafe(hostContainer)
                    ) as? SearchMiddlePageCallback)?.onPageShown()
                }
                false
            }
            23 -> {
                if (event!!.actionMasked == 1) {
                    (target as ClickSearchMixFeedHolder).awemeProvider.onTouchEvent(event)
                }
                false
            }
            24 -> {
                val holder = target as PlayerCardHolder
                if (event!!.actionMasked == 1 && !ViewClickThrottle2.isThrottled(view)) {
                    holder.playerController?.let { player ->
                        holder.clickView ?: return@let
                        player.surfaceView ?: return@let
                        DataProviderUtils.stopPlayback(holder.playerController, true, false)
                        holder.clickListener?.onClick(holder.clickView)
                    }
                }
                false
            }
            else -> false
        }
    }

}
