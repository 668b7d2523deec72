/*
 * Reacts to RecyclerView scroll events in one of three modes fixed at construction by dynamicType,
 * sending both callbacks to companion extension handlers that cast target to the class each mode
 * expects. In mode 0, scrollOffset is a fixed threshold for the vertical scroll position.
 * Scrolling past it animates a fragment's search box in and reports an entrance show, and
 * scrolling back above it animates the box out. In modes 1 and 2, scrollOffset instead holds the
 * last horizontal delta from onScrolled, and the idle state change reads it to decide whether to
 * log a dishes module slide, then clears it. Any other mode value falls back to the base listener.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiDetailRecommendDishesAssem
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem

/**
 * If the target's runtime class does not match the mode, the first cast in the handler throws
 * ClassCastException when the event arrives, not at construction.
 */
class FavoriteScrollListener : ScrollListenerBase {

    /**
     * In mode 0 this is the threshold, in the same units as computeVerticalScrollOffset. In modes
     * 1 and 2 it is scratch state holding the last dx, where zero means there is no horizontal
     * movement to report.
     */
    @JvmField
    var scrollOffset: Int = 0

    /**
     * The object the handlers act on: a FavoriteVideoTabRootFragment in mode 0, a
     * PoiDetailRecommendDishesAssem in mode 1 and a PoiRecommendDishesNoPicAssem in mode 2. It is
     * held as Any? and cast on every use.
     */
    @JvmField
    var target: Any? = null
    /**
     * Being a val, the mode cannot change after construction, so one instance always uses the same
     * pair of handlers.
     */
    @JvmField
    val dynamicType: Int

    // Dispatches to the handler selected by [dynamicType]
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Modes 1 and 2 only store dx here. Their logging happens in onScrollStateChanged, so both
        // callbacks must reach this same instance for the stored value to be seen.
        when (dynamicType) {
            0 -> animateSearchBoxOnScroll(recyclerView, dx, dy)
            1 -> setScrollOffsetA(recyclerView, dx, dy)
            2 -> setScrollOffsetB(recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    // Dispatches to the handler selected by [dynamicType]
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Mode 0 has no state handler and goes to the base class. Modes 1 and 2 act only when the
        // new state is idle.
        when (dynamicType) {
            1 -> logDishesExposure(recyclerView, newState)
            2 -> logRecommendDishesExposure(recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Constructor for mode 0: i becomes the threshold, the fragment becomes target, and i2 is
     * stored as the mode used for routing.
     */
    constructor(i: Int, favoriteVideoTabRootFragment: FavoriteVideoTabRootFragment, i2: Int) {
        this.dynamicType = i2
        this.scrollOffset = i
        this.target = favoriteVideoTabRootFragment
    }

    /**
     * Leaves scrollOffset at 0, so in modes 1 and 2 nothing is logged until a scroll event stores
     * a nonzero dx.
     */
    constructor(obj: Any, i: Int) {
        this.dynamicType = i
        this.target = obj
    }
    companion object {
        @JvmStatic
        fun FavoriteScrollListener.animateSearchBoxOnScroll(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // This is the list's total vertical scroll position, not the per-event dy, so the
            // branch depends only on position. With scrollOffset 200, an offset of 250 takes the
            // show branch and 150 takes the hide branch.
            val getVerticalOffset = recyclerView.computeVerticalScrollOffset()
            val i2 = getVerticalOffset
            val offset = i2
            val i = scrollOffset
            if (offset >= i) {
                val fragment = target as FavoriteVideoTabRootFragment
                // searchBoxShown makes each branch run once per crossing. Further scroll events
                // past the threshold do nothing until the box has been hidden again.
                if (!fragment.searchBoxShown) {
                    fragment.searchBoxShown = true
                    val view = fragment.searchBoxView
                    if (view != null) {
                        val context = fragment.context
                        val context2 = context
                        if (context2 != null) {
                            // getHiddenOffset gives the translationY at which the box sits out of
                            // view. The motion runs from there to 0 while alpha goes from 0 to 1.
                            val hiddenOffset =
                                FavoriteVideoTabRootFragment.getHiddenOffset(fragment.searchBoxView!!)
                            // Start from the hidden position before animating in
                            ViewUtils5.setTranslationY(fragment.searchBoxView!!, hiddenOffset)
                            ViewUtils5.setAlpha(fragment.searchBoxView!!, 0.0f)
                            // A stored show or hide motion is cancelled before the new one is
                            // built, so the earlier motion stops driving the same view.
                            val previousHandle = fragment.cleanupHandle
                            val cleanupHandle = previousHandle
                            cleanupHandle?.cancelAll()
                            // Built with a spring model from the fragment's springConfig over
                            // alpha and translationY. Its driver is then replaced below by a
                            // custom driver from a bezier model over the same two properties and
                            // ranges.
                            val ConstructorMarker = MotionController(
                                context2,
                                fragment.searchBoxView!!,
                                MotionModel(
                                    SpringType.SPRING,
                                    fragment.springConfig,
                                    CollectionsJVM.asList(
                                        ValuePair(
                                            "alpha",
                                            AlphaValue(0.0f, 1.0f)
                                        ),
                                        ValuePair(
                                            "translationY",
                                            TranslationYState(hiddenOffset, 0.0f)
                                        )
                                    )
                                ),
                                false
                            )
                            ConstructorMarker.customDriver =
                                ConstructorMarker.createCustomDriver(
                                    MotionModel(
                                        SpringType.BEZIER,
                                        BezierParam(
                                            MotionFloatValue(0.33f),
                                            MotionFloatValue(0.86f),
                                            MotionFloatValue(0.2f),
                                            MotionFloatValue(1.0f),
                                            200L
                                        ),
                                        CollectionsJVM.asList(
                                            ValuePair(
                                                "alpha",
                                                AlphaValue(0.0f, 1.0f)
                                            ),
                                            ValuePair(
                                                "translationY",
                                                TranslationYState(hiddenOffset, 0.0f)
                                            )
                                        )
                                    )
                                )
                            // Stored as cleanupHandle after starting, so the next crossing in
                            // either direction can cancel it.
                            ConstructorMarker.startMotion(true)
                            fragment.cleanupHandle = ConstructorMarker
                        }
                    }
                    (target as FavoriteVideoTabRootFragment).updateShowState()
                    var searchVm = (target as FavoriteVideoTabRootFragment).searchViewModel
                    // The entrance show event is sent only when the search view model exists, its
                    // searchVisible value is true, search is enabled and entranceType is
                    // non-negative. A null searchId is sent as an empty string.
                    if (searchVm != null && searchVm.searchVisible.value == true && searchVm.searchEnabled) {
                        var et = searchVm.entranceType
                        if (et >= 0) {
                            val ef = searchVm.enterFrom
                            val em = searchVm.enterMethod
                            var retOne = searchVm.searchId
                            if (retOne == null) {
                                retOne = ""
                            }
                            ProfileSearchTracker.sendEntranceShow(et, ef, em, "search_box", retOne)
                        }
                    }
                }
            } else {
                // Mirrors the show branch with the ranges reversed (alpha 1 to 0, translationY 0
                // to the hidden offset) and sends no tracking event.
                val fragment2 = target as FavoriteVideoTabRootFragment
                if (fragment2.searchBoxShown) {
                    fragment2.searchBoxShown = false
                    if (fragment2?.searchBoxView != null) {
                        val context3 = fragment2.context
                        val context = context3
                        if (context != null) {
                            val hiddenOffset2 =
                                FavoriteVideoTabRootFragment.getHiddenOffset(fragment2.searchBoxView!!)
                            // Cancels any stored motion first, so a quick scroll back up stops the
                            // show motion before the hide motion takes over the view.
                            val `cancelAll` = fragment2.cleanupHandle
                            val cleanupStartControl = `cancelAll`
                            cleanupStartControl?.cancelAll()
                            val ConstructorMarker2 = MotionController(
                                context,
                                fragment2.searchBoxView!!,
                                MotionModel(
                                    SpringType.SPRING,
                                    fragment2.springConfig,
                                    CollectionsJVM.asList(
                                        ValuePair(
                                            "alpha",
                                            AlphaValue(1.0f, 0.0f)
                                        ),
                                        ValuePair(
                                            "translationY",
                                            TranslationYState(0.0f, hiddenOffset2)
                                        )
                                    )
                                ),
                                false
                            )
                            ConstructorMarker2.customDriver =
                                ConstructorMarker2.createCustomDriver(
                                    MotionModel(
                                        SpringType.BEZIER,
                                        BezierParam(
                                            MotionFloatValue(0.33f),
                                            MotionFloatValue(0.86f),
                                            MotionFloatValue(0.2f),
                                            MotionFloatValue(1.0f),
                                            200L
                                        ),
                                        CollectionsJVM.asList(
                                            ValuePair(
                                                "alpha",
                                                AlphaValue(1.0f, 0.0f)
                                            ),
                                            ValuePair(
                                                "translationY",
                                                TranslationYState(0.0f, hiddenOffset2)
                                            )
                                        )
                                    )
                                )
                            // Kept for cancellation by the next crossing, as in the show branch.
                            ConstructorMarker2.startMotion(true)
                            fragment2.cleanupHandle = ConstructorMarker2
                        }
                    }
                    (target as FavoriteVideoTabRootFragment).updateShowState()
                }
            }
        }

        @JvmStatic
        fun FavoriteScrollListener.logDishesExposure(recyclerView: RecyclerView?, newState: Int) {
            // State 0 is RecyclerView's idle state. Dragging and settling leave scrollOffset
            // untouched, so it keeps the latest dx.
            if (newState == 0) {
                // Only the last dx stored by setScrollOffsetA is checked, not a running sum. For
                // example, a final event with dx = -8 leads to a log, while a final dx = 0 does
                // not.
                if (scrollOffset != 0) {
                    // The header state is cast to PoiLogParams to get the POI id. The detail
                    // response may be null, in which case collectInfo is passed as null.
                    val logParams =
                        (target as PoiDetailRecommendDishesAssem).getHeaderState() as PoiLogParams
                    val logParam3 = logParams.getPoiId()
                    val logParam2 = (target as PoiDetailRecommendDishesAssem).getDetailResponse()
                    val collectInfo = logParam2?.getCollectInfo()
                    val moduleName = (target as PoiDetailRecommendDishesAssem).getModuleName()
                    // This mode passes the assem's own module name and image flag, while mode 2
                    // passes fixed values.
                    val hasDishImages = (target as PoiDetailRecommendDishesAssem).hasDishImages()
                    val scope = AbilityRegistry.getScope((target as PoiDetailRecommendDishesAssem))
                    val pageFinderDelegate = (target as PoiDetailRecommendDishesAssem).pageFinderDelegate
                    // The delegate's value is cast to PageFinder, so any other value throws.
                    val pageFinder =
                        pageFinderDelegate.value as PageFinder
                    PoiEvents.slidePoiStructModule(logParam3, collectInfo, moduleName, hasDishImages, scope, pageFinder)
                }
                // Cleared on every idle, whether or not an event was sent, so each idle transition
                // logs at most once and needs new movement before the next log.
                scrollOffset = 0
            }
        }

        @JvmStatic
        fun FavoriteScrollListener.logRecommendDishesExposure(recyclerView: RecyclerView?, newState: Int) {
            if (newState == 0) {
                if (scrollOffset != 0) {
                    // Same flow as logDishesExposure, but for the no-picture assem, with the
                    // module name fixed to dishes and the image flag to false.
                    val logParams = (target as PoiRecommendDishesNoPicAssem).getHeaderState() as PoiLogParams
                    val logParam3 = logParams.getPoiId()
                    val getDetailResponse = (target as PoiRecommendDishesNoPicAssem).getDetailResponse()
                    val collectInfo = getDetailResponse?.getCollectInfo()
                    val scope =
                        AbilityRegistry.getScope((target as PoiRecommendDishesNoPicAssem))
                    val pageFinderDelegate = (target as PoiRecommendDishesNoPicAssem).pageFinderDelegate
                    val pageFinder = pageFinderDelegate.value as PageFinder
                    PoiEvents.slidePoiStructModule(logParam3, collectInfo, "dishes", false, scope, pageFinder)
                }
                // Reset on each idle, so the next slide event needs fresh horizontal movement.
                scrollOffset = 0
            }
        }

        @JvmStatic
        fun FavoriteScrollListener.setScrollOffsetA(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            // Keeps only dx. The RecyclerView and dy are not used, and each call overwrites the
            // previous value.
            scrollOffset = dx
        }

        @JvmStatic
        fun FavoriteScrollListener.setScrollOffsetB(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            // Same body as setScrollOffsetA. Mode 2 routes here, so the value feeds
            // logRecommendDishesExposure.
            scrollOffset = dx
        }
    }
}
