/*
 * Packs one deferred UI or search action into a Runnable, selected by the integer kind and fed by
 * three loosely typed slots: position, owner and payload. run() routes kinds 0 to 10 to a static
 * helper, which opens a TraceSection, calls the matching private action and then closes the
 * section. Each private action casts owner and payload to the concrete types its kind expects, so
 * a caller must pair kind with matching objects or a ClassCastException follows. position, owner
 * and payload are mutable, while kind is fixed at construction.
 */
package app.runnables

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AdFilter
import app.ui.AiCardState2
import app.ui.AlphaValue
import app.ui.CartPosition
import app.ui.ChildFragmentManagers
import app.ui.DaParamReader
import app.ui.DiffItem
import app.ui.EcSearchMiddlePagerAdapter
import app.ui.ErrorLogger
import app.ui.ErrorReporter19
import app.ui.ExceptionFilter
import app.ui.FeedHolder
import app.ui.FeedUpdate
import app.ui.LoadState42
import app.ui.MaxHeightConstraintLayout
import app.ui.MixEventLogger
import app.ui.PhotoModeUrlResolver
import app.ui.PlayRequest
import app.ui.PreLayoutFragment
import app.ui.PreloadPriority2
import app.ui.ScreenUtils10
import app.ui.SearchConfigs
import app.ui.SearchFeedState
import app.ui.SearchLivePlayController
import app.ui.SearchMiddlePageCallback
import app.ui.SortFilterOption
import app.ui.TopCardState
import app.ui.TraceSection
import app.ui.ViewHelper
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.abtest.SearchPhotoCoverConfig
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming.Top1OnlineStreamingCardRootAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardRootAssem
import kotlin.jvm.internal.AwS535S0100000_8

/**
 * position is the index or count handed to the action, owner the object acted upon and payload the
 * extra argument; each kind reads them with different types, as its action shows.
 */
class ActionRunnable(
    var position: Int,
    var owner: Any?,
    var payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * There is one static entry point per kind, and each brackets its action with begin and end
     * calls carrying the same fixed label.
     */
    companion object {

        @JvmStatic
        fun run0(s: ActionRunnable) {
            TraceSection.begin("GeneralHorizontalGroupCardAgent@49e4.locateToTargetSubCard$1$1$1")
            try {
                s.locateToTargetSubCard()
            } catch (t: Throwable) {
                // A throwable that ExceptionFilter marks ignorable is swallowed and execution
                // continues to the end call; any other throwable propagates out of run().
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("GeneralHorizontalGroupCardAgent@49e4.locateToTargetSubCard$1$1$1")
        }

        @JvmStatic
        fun run1(s: ActionRunnable) {
            TraceSection.begin("MixFloatingLayerAssem@4df5.onReceiveJsEvent$1$1")
            try {
                s.onReceiveJsEvent()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("MixFloatingLayerAssem@4df5.onReceiveJsEvent$1$1")
        }

        @JvmStatic
        fun run2(s: ActionRunnable) {
            TraceSection.begin("Top1OnlineStreamingCardRootAssem@3ed4.handleErrorStateChange$1")
            try {
                s.fitStreamingCardHeight()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("Top1OnlineStreamingCardRootAssem@3ed4.handleErrorStateChange$1")
        }

        @JvmStatic
        fun run3(s: ActionRunnable) {
            TraceSection.begin("SearchTopMixModel@4b99.loadMoreList$1L")
            // Unlike the other helpers, this one has no filter wrapper, because loadMoreList
            // catches Exception itself; an Error still propagates.
            s.loadMoreList()
            TraceSection.end("SearchTopMixModel@4b99.loadMoreList$1L")
        }

        @JvmStatic
        fun run4(s: ActionRunnable) {
            TraceSection.begin("VisualSearchAICardRootAssem@f457.handleStreamFailStateChange\$\$inlined\$postDelayed\$1")
            try {
                s.handleStreamFailStateChange()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("VisualSearchAICardRootAssem@f457.handleStreamFailStateChange\$\$inlined\$postDelayed\$1")
        }

        @JvmStatic
        fun run5(s: ActionRunnable) {
            TraceSection.begin("VisualSearchAICardRootAssem@f457.handleSuccessStateChange\$\$inlined\$postDelayed\$1")
            try {
                s.handleSuccessStateChange()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("VisualSearchAICardRootAssem@f457.handleSuccessStateChange\$\$inlined\$postDelayed\$1")
        }

        @JvmStatic
        fun run6(s: ActionRunnable) {
            TraceSection.begin("SearchJediMixFeedFragment@aa43.handleSearchRequestAsync$1")
            try {
                s.handleSearchRequestAsync()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("SearchJediMixFeedFragment@aa43.handleSearchRequestAsync$1")
        }

        @JvmStatic
        fun run7(s: ActionRunnable) {
            TraceSection.begin("SearchAdMixedCreativeCardAssem@c3bc.onBind$2\$onItemViewAttachedToWindow$1")
            try {
                s.onBind()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("SearchAdMixedCreativeCardAssem@c3bc.onBind$2\$onItemViewAttachedToWindow$1")
        }

        @JvmStatic
        fun run8(s: ActionRunnable) {
            TraceSection.begin("SearchPhotoPreloadHelper@ba1b.preloadHighResImage$1")
            try {
                s.preloadHighResImage()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("SearchPhotoPreloadHelper@ba1b.preloadHighResImage$1")
        }

        @JvmStatic
        fun run9(s: ActionRunnable) {
            TraceSection.begin("Top1CardExpandHelper@b918.expandCardAnim$1$2\$onAnimationEnd$1")
            try {
                s.finishExpandCard()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("Top1CardExpandHelper@b918.expandCardAnim$1$2\$onAnimationEnd$1")
        }

        @JvmStatic
        fun run10(s: ActionRunnable) {
            TraceSection.begin("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager$2$2\$onPageExpose$1")
            try {
                s.onPageExpose()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceSection.end("EcSearchMiddlePagerContainerFragment@ad04.setUpTabAndViewPager$2$2\$onPageExpose$1")
        }
    }

    // Dispatches to the action selected by kind; unknown kinds do nothing.
    override fun run() {
        // For example, kind 3 reaches run3, which calls loadMoreList. A kind outside 0 to 10
        // matches no branch, so no trace section is opened.
        when (kind) {
            0 -> run0(this)
            1 -> run1(this)
            2 -> run2(this)
            3 -> run3(this)
            4 -> run4(this)
            5 -> run5(this)
            6 -> run6(this)
            7 -> run7(this)
            8 -> run8(this)
            9 -> run9(this)
            10 -> run10(this)
        }
    }

    /**
     * Acts only while the owner view still has a parent and the card's view model still reports
     * STREAM_FAIL, so a run after detachment or after the state has changed does nothing. The
     * layout check receives position + 1, so position 2 passes 3.
     */
    private fun handleStreamFailStateChange() {
        if ((owner as ViewGroup).parent != null &&
            ((payload as VisualSearchAICardRootAssem).cardViewModel().state as AiCardState2).loadState == LoadState42.STREAM_FAIL
        ) {
            (payload as VisualSearchAICardRootAssem).postCheckLayout(position + 1)
        }
    }

    /**
     * This mirrors the fail handler but requires SUCCESS, and it updates view visibility with
     * position + 1 instead of scheduling a layout check.
     */
    private fun handleSuccessStateChange() {
        if ((owner as ViewGroup).parent != null &&
            ((payload as VisualSearchAICardRootAssem).cardViewModel().state as AiCardState2).loadState == LoadState42.SUCCESS
        ) {
            (payload as VisualSearchAICardRootAssem).updateViewsVisibility(position + 1)
        }
    }

    /**
     * The child fragment at position is looked up only when the container already has a pager
     * adapter. Otherwise callback stays null, the is-check below fails and nothing happens. Only a
     * fragment implementing SearchMiddlePageCallback receives the FeedUpdate payload, with false
     * as the second argument.
     */
    private fun onPageExpose() {
        val holder = owner as EcSearchMiddlePagerContainerFragment
        var callback: Fragment? = null
        if (holder.pagerAdapter != null) {
            callback = EcSearchMiddlePagerAdapter.findFragmentByPosition(ChildFragmentManagers.of(holder), position)
        }
        if (callback is SearchMiddlePageCallback) {
            callback.onSwitchSource(payload as FeedUpdate, false)
        }
    }

    /**
     * owner must be a SearchLivePlayController and payload a PlayRequest, which is forwarded
     * unchanged with position as the target index.
     */
    private fun locateToTargetSubCard() {
        val pagerSnapHelper = owner as SearchLivePlayController
        pagerSnapHelper.playAtPosition(position, payload as PlayRequest)
    }

    /**
     * Returns early once the container has lost its parent. With a usable width, it measures the
     * natural content height and animates the card to it; a non-positive measured height, or no
     * width at all, falls back to DEFAULT_CARD_HEIGHT. Both paths fade alpha from 0 to 1, and
     * startMotion runs only when motionController is non-null.
     */
    private fun fitStreamingCardHeight() {
        val listContainer = owner as ViewGroup
        if (listContainer.parent == null) return

        // measuredWidth can still be 0 before any measure pass, which is why the laid-out width
        // serves as the fallback.
        val container = listContainer.measuredWidth
        var containerWith = container
        if (containerWith <= 0) {
            containerWith = listContainer.width
        }
        if (containerWith > 0) {
            // EXACTLY pins the width, for example 1080 pixels, while UNSPECIFIED with size 0 lets
            // the view report whatever height its content needs.
            val parentSpec = View.MeasureSpec.makeMeasureSpec(containerWith, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            listContainer.measure(parentSpec, heightSpec)
            var measuredHeight = listContainer.measuredHeight
            if (measuredHeight <= 0) {
                measuredHeight = SearchOnlinePovCardRootAssem.DEFAULT_CARD_HEIGHT
            }
            (payload as Top1OnlineStreamingCardRootAssem).animateHeight(position, measuredHeight, AlphaValue(0F, 1F))
            (payload as Top1OnlineStreamingCardRootAssem).motionController?.startMotion(true)
        } else {
            (payload as Top1OnlineStreamingCardRootAssem).animateHeight(position, SearchOnlinePovCardRootAssem.DEFAULT_CARD_HEIGHT, AlphaValue(0F, 1F))
            (payload as Top1OnlineStreamingCardRootAssem).motionController?.startMotion(true)
        }
    }

    /**
     * Order matters: the layout tree is forced, the height and maximum height are changed, and
     * only then is the helper told the page is visible, laid out at position and finished
     * scrolling.
     */
    private fun finishExpandCard() {
        val expandHelper = owner as TopCardState
        val pageListContainer = payload as MaxHeightConstraintLayout
        TopCardState.forceLayoutTree(pageListContainer)
        val layoutParams = pageListContainer.layoutParams
        // The same params object is mutated and then reapplied after ViewHelper.resetLayoutParams,
        // so setLayoutParams sees the new height.
        layoutParams.height = -2
        ViewHelper.resetLayoutParams(pageListContainer as View)
        pageListContainer.setLayoutParams(layoutParams)
        pageListContainer.setMaximumHeight(null)
        expandHelper.onPageVisibilityChanged(true)
        expandHelper.layoutAt(position)
        expandHelper.scrollListener.scrollEnded()
    }

    /**
     * bindAssem binds the DiffItem at position and may return null, in which case the attach
     * callback is skipped; otherwise onViewAttachedToWindow runs immediately after binding.
     */
    private fun onBind() {
        val dataContainer = owner as SearchAdMixedCreativeCardAssem
        dataContainer.bindAssem(position, payload as DiffItem)?.onViewAttachedToWindow()
    }

    /**
     * position serves as the cart count. A positive value calls setVisibility with 0 and sets the
     * count, while zero or a negative value calls it with 4 and leaves the count unchanged. owner
     * must be both a View and a CartPosition.
     */
    private fun onReceiveJsEvent() {
        try {
            if (position > 0) {
                ScreenUtils10.setVisibility(0, owner as View)
                (owner as CartPosition).setCount(position)
            } else {
                ScreenUtils10.setVisibility(4, owner as View)
            }
            // A null searchResultParam yields a null enter param. If the LiveData value is null,
            // or getString returns null, the search id falls back to an empty string.
            val searchIdList = (payload as MixFloatingLayerAssem).searchResultParam
            val searchEnterParam = searchIdList?.searchEnterParam
            val searchIntent = (payload as MixFloatingLayerAssem).requireViewModel().searchIdLiveData
                .value?.let { DaParamReader.getString(it, "search_id") }
                ?: ""
            // Any Exception in this block, including a failed cast, is logged through ErrorLogger
            // instead of reaching the run1 filter.
            MixEventLogger.logCartEntranceAdd(searchEnterParam, position, searchIntent)
        } catch (e: Exception) {
            ErrorLogger.log(AwS535S0100000_8(e, 75))
        }
    }

    /**
     * payload must be an Array<Any> holding an Int at index 5 and a SortFilterOption at index 6,
     * and the whole array also goes to resolveKeyword. position follows the keyword, then the
     * fixed values 10 and 0. An array shorter than seven elements throws an index exception, which
     * the catch below absorbs.
     */
    private fun loadMoreList() {
        val setupAnimationWithRetry = owner as FeedHolder
        val searchIntent = payload as Array<Any>
        val pos = position
        try {
            setupAnimationWithRetry.requestSearch(
                setupAnimationWithRetry.resolveKeyword(searchIntent),
                pos,
                10,
                0,
                setupAnimationWithRetry.keywordSource,
                searchIntent[5] as Int,
                searchIntent[6] as SortFilterOption,
                setupAnimationWithRetry.getRequestSource(),
                setupAnimationWithRetry.requestExtra,
                setupAnimationWithRetry.contextRef?.get() as Context?,
                setupAnimationWithRetry.getRequestParams()
            )
        } catch (e: Exception) {
            // The caught exception is not passed on, since report() takes no arguments; a null
            // contextRef or a cleared reference simply sends a null Context.
            ErrorReporter19.report()
        }
    }

    /**
     * owner is a nullable Aweme, position the image index and payload a nullable Context. A
     * preload happens only for a photo-mode item that PhotoModeUrlResolver allows, with an index
     * in 0 until the image count. With 3 images, index 2 preloads and index 3 does nothing.
     */
    private fun preloadHighResImage() {
        val photoOrderHelper = owner as Aweme?
        val context = position
        val avatarBlockSize = payload
        // runCatching captures any Throwable, including a failed cast of the config value, and the
        // result is discarded.
        runCatching {
            if (photoOrderHelper != null && photoOrderHelper.isPhotoMode()) {
                if (PhotoModeUrlResolver.canPreloadHighRes(photoOrderHelper)) {
                    val imageList = photoOrderHelper.photoModeImageInfo?.imageList
                    // A null image list counts as zero images, so every index fails the bounds
                    // check below.
                    val count = if (imageList != null) imageList.size else 0
                    if (context >= 0) {
                        if (context < count) {
                            // The configured priority string maps onto the enum, and any
                            // unrecognised string falls back to IMMEDIATE.
                            AdFilter.instance.preload(
                                "general_search",
                                avatarBlockSize as Context?,
                                photoOrderHelper,
                                context,
                                when ((SearchConfigs.photoCoverConfig.value as SearchPhotoCoverConfig).preloadPriority) {
                                    "IMMEDIATE" -> PreloadPriority2.IMMEDIATE
                                    "MEDIUM" -> PreloadPriority2.MEDIUM
                                    "HIGH" -> PreloadPriority2.HIGH
                                    else -> PreloadPriority2.IMMEDIATE
                                },
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The model is read once, and both null checks test that same value. A non-null
     * SearchFeedState has its page index reset to 0 and searchQuery stored as its keyword before
     * the request is sent. The request itself carries position as the third argument and payload
     * as the sort option.
     */
    private fun handleSearchRequestAsync() {
        val mixFeedFragment = owner as SearchJediMixFeedFragment
        val ym = mixFeedFragment.feedDataHolder
        val state = ym.model
        if (state != null) {
            (state as SearchFeedState).pageIndex = 0
        }
        val sectionDataGson = mixFeedFragment.searchQuery
        val sourceCase = state
        if (sourceCase != null) {
            (sourceCase as SearchFeedState).searchKeyword = sectionDataGson
        }
        ym.sendRequest(
            1,
            mixFeedFragment.getKeyword(),
            position,
            0,
            0,
            mixFeedFragment.pageSource,
            payload as SortFilterOption,
            mixFeedFragment.getSearchSession()
        )
        // These UI updates follow sendRequest: the swipe layout is marked as refreshing, the
        // loader receives state 4 and refresh() runs last. getFeedFragment() must return a
        // PreLayoutFragment.
        mixFeedFragment.getSwipeLayout().setIsRefreshingData(true)
        val homeFragment = (mixFeedFragment.getFeedFragment() as PreLayoutFragment).adapterDelegate
        homeFragment.loader.setState(4)
        mixFeedFragment.refresh()
    }

    /**
     * Prefixes the default Object string, the class name and hash, with kind, so kind 7 yields
     * "7_" followed by that string and log output shows which action a runnable carries.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(kind)
        builder.append("_")
        builder.append(super.toString())
        return builder.toString()
    }
}
