/*
 * Routes one ViewTreeObserver global-layout callback to one of thirteen static handlers. The fixed
 * caseIndex picks the handler, and each handler casts the untyped target to the one screen
 * component it serves. On each layout pass, a handler checks whether the views it needs are
 * present and measured. It then binds data, sizes a container or bottom sheet, posts tracking
 * events, or updates view-model state. Handlers that finish one-time work detach a listener,
 * either directly or through a helper or the target's unregister call; the rest stay registered
 * and run again on later passes.
 */
package app.ui

import android.graphics.Region
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCDateElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.UsPdpBottomNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.AwS377S0200000_18
import lambdas.PdpBindRunnable
import lambdas.PdpModelRunnable

/**
 * Shared global-layout listener; [caseIndex] selects which handler runs for [target].
 */
open class GlobalLayoutDispatcher7(
    @JvmField var target: Any?,
    @JvmField val caseIndex: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on the main thread on every layout pass while this object stays registered. A caseIndex
     * outside 0 to 12 matches no branch and does nothing. The target must be the type the chosen
     * handler casts it to, or the cast throws ClassCastException. Being final, dispatch cannot be
     * changed by a subclass even though the class is open.
     */
    final override fun onGlobalLayout() {
        when (caseIndex) {
            0 -> onBodyAssemLayout(this)
            1 -> onSeaBodyWidgetLayout(this)
            2 -> onBodyWidgetLayout(this)
            3 -> onBottomNavBarLayout(this)
            4 -> onUsBottomNavBarLayout(this)
            5 -> onTabStoreLayout(this)
            6 -> onOrderSubmitLayout(this)
            7 -> onOrderSubmitContainerLayout(this)
            8 -> onCreatorSheetLayout(this)
            9 -> onSeaCreatorSheetLayout(this)
            10 -> onTouchRegionPanelLayout(this)
            11 -> onSkuPanelLayout(this)
            12 -> onDateElementLayout(this)
        }
    }

    /**
     * Handlers are static and re-read dispatcher.target at each use instead of caching it. They
     * receive the dispatcher itself, so the ones that detach can pass the exact registered
     * instance to removeOnGlobalLayoutListener.
     */
    companion object {

        /**
         * Case 0. Waits until the recycler view has at least one child, a view model and host
         * exist, layout is not blocked, and the assem is initialized; any failed check returns
         * with the listener still attached. A pending preload only schedules PdpModelRunnable and
         * keeps listening. A finished preload binds the list, reports the body shown, posts the
         * enter event and unregisters. A model that was not preloaded hands binding to
         * PdpBindRunnable and unregisters at once.
         */
        @JvmStatic
        fun onBodyAssemLayout(dispatcher: GlobalLayoutDispatcher7) {
            if ((dispatcher.target as PdpBodyAssem).getPdpRecyclerView().childCount != 0) {
                val model: PdpViewModel = (dispatcher.target as PdpBodyAssem).getPdpViewModel() ?: return
                val host = AssemHosts.hostOf(dispatcher.target as PdpBodyAssem) ?: return
                // fragment may be null; it is only used as an argument to PdpBindRunnable on the
                // non-preloaded path.
                val fragment: PdpFragment? = AssemHosts.fragmentOf(dispatcher.target as PdpBodyAssem) as PdpFragment?
                if (!model.layoutBlocked) {
                    val assem: PdpBodyAssem = dispatcher.target as PdpBodyAssem
                    if (assem.isInitialized) {
                        if (model.isPreloaded) {
                            if (model.preloadPending) {
                                // No unregister happens here, so the next layout pass enters this
                                // handler again and schedules another runnable for as long as
                                // preloadPending stays true.
                                LifecycleOwnerExtensionsKt.runWhenActive(assem, PdpModelRunnable(model, 17))
                            } else {
                                // The list is bound synchronously here, unlike the non-preloaded
                                // path below, which defers binding to a runnable gated by
                                // runWhenActive.
                                model.bindRecyclerView(host, assem.getPdpRecyclerView())
                                val tracker = model.loadTracker
                                if (tracker != null) {
                                    tracker.onBodyShown(model)
                                }

                                val struct: ProductPackStruct? = model.productPack
                                val isFromVideo: Boolean = model.isFromVideo
                                val param: IPdpStarter.PdpEnterParam? = model.enterParam
                                val awemeId: String? = param?.getAwemeId()
                                val clickParam: IPdpStarter.PdpEnterParam? = model.enterParam
                                // The event carries getAwemeId and getClickFrom from enterParam,
                                // each null when enterParam is null, plus the isFromVideo flag.
                                PdpEventPoster.post(PdpEvents.create(awemeId, clickParam?.getClickFrom(), isFromVideo))
                                (dispatcher.target as PdpBodyAssem).unregisterLayoutListener()
                            }
                        } else {
                            // Binding is deferred until the assem's lifecycle is active, yet the
                            // listener is removed right away, so this path fires once even if the
                            // runnable has not run yet.
                            LifecycleOwnerExtensionsKt.runWhenActive(assem, PdpBindRunnable(
                                model, host, fragment, assem, 0
                            )
                            )
                            (dispatcher.target as PdpBodyAssem).unregisterLayoutListener()
                        }

                        // Reached on every pass that gets past the initialization check, including
                        // pending-preload passes that keep the listener, so each such pass bumps
                        // the counter again.
                        searchJumpInNum((dispatcher.target as PdpBodyAssem).contentView)
                    }
                }
            }
        }

        /**
         * Case 1. Returns and keeps listening unless contentView and the R.id.sap group exist, the
         * group has children, layout is not blocked, and the widget is initialized. After that it
         * takes the same three branches as case 2, but looks the list up as a BodyListView.
         */
        @JvmStatic
        fun onSeaBodyWidgetLayout(dispatcher: GlobalLayoutDispatcher7) {
            val view: View = (dispatcher.target as SeaPdpBodyWidget).contentView ?: return
            val group: ViewGroup = view.findViewById<ViewGroup>(R.id.sap) ?: return
            if (group.childCount > 0) {
                if ((dispatcher.target as SeaPdpBodyWidget).getViewModel().layoutBlocked) {
                    return
                }

                val widget: SeaPdpBodyWidget = dispatcher.target as SeaPdpBodyWidget
                if (!widget.isInitialized) {
                    return
                }

                if (widget.getViewModel().isPreloaded) {
                    // A pending preload only reports layout readiness, with false and true as the
                    // last two arguments. It leaves the listener attached, so this repeats on each
                    // pass until the preload clears.
                    if ((dispatcher.target as SeaPdpBodyWidget).getViewModel().preloadPending) {
                        val tracker = (dispatcher.target as SeaPdpBodyWidget).getViewModel().loadTracker
                        if (tracker != null) {
                            tracker.onLayoutReady((dispatcher.target as SeaPdpBodyWidget).getViewModel(), false, true)
                        }
                    } else {
                        val model: SeaPdpViewModel = (dispatcher.target as SeaPdpBodyWidget).getViewModel()
                        val host = WidgetHosts.hostOf(dispatcher.target as SeaPdpBodyWidget)
                        val bodyView: View? = (dispatcher.target as SeaPdpBodyWidget).contentView
                        // When contentView is null, the lookup yields null, so bindRecyclerView
                        // can receive a null list.
                        model.bindRecyclerView(host, bodyView?.findViewById<BodyListView>(R.id.sap))
                        val tracker = (dispatcher.target as SeaPdpBodyWidget).getViewModel().loadTracker
                        if (tracker != null) {
                            tracker.onBodyShown((dispatcher.target as SeaPdpBodyWidget).getViewModel())
                        }

                        val struct: ProductPackStruct? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().productPack
                        val isFromVideo: Boolean = (dispatcher.target as SeaPdpBodyWidget).getViewModel().isFromVideo
                        val param: IPdpStarter.PdpEnterParam? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().enterParam
                        val awemeId: String? = param?.getAwemeId()
                        val clickParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().enterParam
                        PdpEventPoster.post(PdpEvents.create(awemeId, clickParam?.getClickFrom(), isFromVideo))
                        (dispatcher.target as SeaPdpBodyWidget).unregisterLayoutListener()
                    }
                } else {
                    // Not preloaded: binds, then reports layout ready with the model's cacheHit
                    // flag before reporting the body shown. This is the only branch that also logs
                    // the "pdp real" event.
                    val model: SeaPdpViewModel = (dispatcher.target as SeaPdpBodyWidget).getViewModel()
                    val host = WidgetHosts.hostOf(dispatcher.target as SeaPdpBodyWidget)
                    val bodyView: View? = (dispatcher.target as SeaPdpBodyWidget).contentView
                    model.bindRecyclerView(host, bodyView?.findViewById<BodyListView>(R.id.sap))
                    val tracker = (dispatcher.target as SeaPdpBodyWidget).getViewModel().loadTracker
                    if (tracker != null) {
                        tracker.onLayoutReady((dispatcher.target as SeaPdpBodyWidget).getViewModel(), (dispatcher.target as SeaPdpBodyWidget).getViewModel().cacheHit, false)
                    }

                    val shownTracker = (dispatcher.target as SeaPdpBodyWidget).getViewModel().loadTracker
                    if (shownTracker != null) {
                        shownTracker.onBodyShown((dispatcher.target as SeaPdpBodyWidget).getViewModel())
                    }

                    val param: IPdpStarter.PdpEnterParam? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().enterParam
                    // A null enterParam or null track params falls back to an empty map, so the
                    // logged map is never null. HashMap makes its own copy of the entries.
                    val trackParams = param?.getTrackParams() ?: MapUtils5.emptyMap()
                    val map = HashMap(trackParams)
                    val struct: ProductPackStruct? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().productPack
                    val isFromVideo: Boolean = (dispatcher.target as SeaPdpBodyWidget).getViewModel().isFromVideo
                    val awemeParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().enterParam
                    val awemeId: String? = awemeParam?.getAwemeId()
                    val clickParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as SeaPdpBodyWidget).getViewModel().enterParam
                    PdpEventPoster.post(PdpEvents.create(awemeId, clickParam?.getClickFrom(), isFromVideo))
                    PdpLogger.log("pdp real", map)
                    (dispatcher.target as SeaPdpBodyWidget).unregisterLayoutListener()
                }

                // Runs after whichever branch was taken, once the group has children and the
                // checks pass; contentView is re-read and null-checked first.
                val rootView: View? = (dispatcher.target as SeaPdpBodyWidget).contentView
                if (rootView != null) {
                    searchJumpInNum(rootView)
                }
            }
        }

        /**
         * Case 2, with the same gating and branches as case 1, except the list is looked up as a
         * RecyclerView. Example: isPreloaded true and preloadPending false binds, reports shown,
         * posts the event and unregisters. isPreloaded false does the same plus
         * onLayoutReady(model, cacheHit, false) and the "pdp real" log.
         */
        @JvmStatic
        fun onBodyWidgetLayout(dispatcher: GlobalLayoutDispatcher7) {
            val view: View = (dispatcher.target as PdpBodyWidget).contentView ?: return
            val group: ViewGroup = view.findViewById<ViewGroup>(R.id.sap) ?: return
            if (group.childCount > 0) {
                if ((dispatcher.target as PdpBodyWidget).getViewModel().layoutBlocked) {
                    return
                }

                val widget: PdpBodyWidget = dispatcher.target as PdpBodyWidget
                if (!widget.isInitialized) {
                    return
                }

                if (widget.getViewModel().isPreloaded) {
                    // Once the list has children, this is the only sub-branch that leaves the
                    // listener attached.
                    if ((dispatcher.target as PdpBodyWidget).getViewModel().preloadPending) {
                        val tracker = (dispatcher.target as PdpBodyWidget).getViewModel().loadTracker
                        if (tracker != null) {
                            tracker.onLayoutReady((dispatcher.target as PdpBodyWidget).getViewModel(), false, true)
                        }
                    } else {
                        val model: PdpViewModel = (dispatcher.target as PdpBodyWidget).getViewModel()
                        val host = WidgetHosts.hostOf(dispatcher.target as PdpBodyWidget)
                        val bodyView: View? = (dispatcher.target as PdpBodyWidget).contentView
                        model.bindRecyclerView(host, bodyView?.findViewById<RecyclerView>(R.id.sap))
                        val tracker = (dispatcher.target as PdpBodyWidget).getViewModel().loadTracker
                        if (tracker != null) {
                            tracker.onBodyShown((dispatcher.target as PdpBodyWidget).getViewModel())
                        }

                        val struct: ProductPackStruct? = (dispatcher.target as PdpBodyWidget).getViewModel().productPack
                        val isFromVideo: Boolean = (dispatcher.target as PdpBodyWidget).getViewModel().isFromVideo
                        val param: IPdpStarter.PdpEnterParam? = (dispatcher.target as PdpBodyWidget).getViewModel().enterParam
                        val awemeId: String? = param?.getAwemeId()
                        val clickParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as PdpBodyWidget).getViewModel().enterParam
                        PdpEventPoster.post(PdpEvents.create(awemeId, clickParam?.getClickFrom(), isFromVideo))
                        (dispatcher.target as PdpBodyWidget).unregisterLayoutListener()
                    }
                } else {
                    val model: PdpViewModel = (dispatcher.target as PdpBodyWidget).getViewModel()
                    val host = WidgetHosts.hostOf(dispatcher.target as PdpBodyWidget)
                    val bodyView: View? = (dispatcher.target as PdpBodyWidget).contentView
                    model.bindRecyclerView(host, bodyView?.findViewById<RecyclerView>(R.id.sap))
                    val tracker = (dispatcher.target as PdpBodyWidget).getViewModel().loadTracker
                    if (tracker != null) {
                        val currentModel: PdpViewModel = (dispatcher.target as PdpBodyWidget).getViewModel()
                        val cacheHit: Boolean = (dispatcher.target as PdpBodyWidget).getViewModel().cacheHit
                        val service: ExecutorService? = PdpLoadTracker.executor
                        // onLayoutReady receives the cacheHit value as read at this moment, before
                        // onBodyShown is reported.
                        tracker.onLayoutReady(currentModel, cacheHit, false)
                    }

                    val shownTracker = (dispatcher.target as PdpBodyWidget).getViewModel().loadTracker
                    if (shownTracker != null) {
                        shownTracker.onBodyShown((dispatcher.target as PdpBodyWidget).getViewModel())
                    }

                    val param: IPdpStarter.PdpEnterParam? = (dispatcher.target as PdpBodyWidget).getViewModel().enterParam
                    val trackParams = param?.getTrackParams() ?: MapUtils5.emptyMap()
                    val map = HashMap(trackParams)
                    val struct: ProductPackStruct? = (dispatcher.target as PdpBodyWidget).getViewModel().productPack
                    val isFromVideo: Boolean = (dispatcher.target as PdpBodyWidget).getViewModel().isFromVideo
                    val awemeParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as PdpBodyWidget).getViewModel().enterParam
                    val awemeId: String? = awemeParam?.getAwemeId()
                    val clickParam: IPdpStarter.PdpEnterParam? = (dispatcher.target as PdpBodyWidget).getViewModel().enterParam
                    PdpEventPoster.post(PdpEvents.create(awemeId, clickParam?.getClickFrom(), isFromVideo))
                    // The enter event is posted before the "pdp real" log, and unregistering comes
                    // last, so both are sent on the same pass.
                    PdpLogger.log("pdp real", map)
                    (dispatcher.target as PdpBodyWidget).unregisterLayoutListener()
                }

                val rootView: View? = (dispatcher.target as PdpBodyWidget).contentView
                if (rootView != null) {
                    searchJumpInNum(rootView)
                }
            }
        }

        /**
         * Case 3, one-shot: detaches itself from the nav bar view's observer first. It then passes
         * the nav bar's current height, or 0 when that view is null, to updateBottomHeight. With a
         * null nav bar view the removal is skipped, so the listener stays wherever it was added.
         */
        @JvmStatic
        fun onBottomNavBarLayout(dispatcher: GlobalLayoutDispatcher7) {
            val view: View? = (dispatcher.target as PdpBottomNavBarWidget).getNavBarView()
            if (view != null) {
                val observer: ViewTreeObserver? = view.viewTreeObserver
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(dispatcher)
                    // Every direct removal in this class is followed by afterRemove, called with
                    // the same observer, listener and listener interface class.
                    ObserverHooks.afterRemove(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }

            val model: PdpViewModel = (dispatcher.target as PdpBottomNavBarWidget).getViewModel()
            val navBarView: View? = (dispatcher.target as PdpBottomNavBarWidget).getNavBarView()
            PdpViewModel.updateBottomHeight(model, null, navBarView?.height ?: 0, 1)
        }

        /**
         * Case 4. Sizes the page's bottom container to hold the nav bar plus any visible notice,
         * extra layout and banner, each counted with its margins. A blocked layout returns with no
         * change. A missing nav bar, or one with zero height, hides the container and keeps
         * listening, so a later pass with a real height finishes the work.
         */
        @JvmStatic
        fun onUsBottomNavBarLayout(dispatcher: GlobalLayoutDispatcher7) {
            if ((dispatcher.target as UsPdpBottomNavBarWidget).getViewModel().layoutBlocked) {
                return
            }

            val view: View? = (dispatcher.target as UsPdpBottomNavBarWidget).getNavBarView()
            if (view != null) {
                var height: Int = view.height
                if (height > 0) {
                    val layout: FrameLayout? = (dispatcher.target as UsPdpBottomNavBarWidget).pageHost.getBottomContainer()
                    if (layout != null) {
                        // 0 is the same visibility value that the checks below treat as shown.
                        ViewUtils.setVisibility(0, layout)
                    }

                    val rootView: View? = (dispatcher.target as UsPdpBottomNavBarWidget).contentView
                    if (rootView != null) {
                        val divider: View? = rootView.findViewById<View>(R.id.xkm)
                        if (divider != null) {
                            // The divider's height is fixed at 0.5dp rounded to whole pixels, e.g.
                            // 1px at a density of 2.
                            ViewSizeUtils.setHeight(RoundUtils.roundToInt(DimenUtils.dpToPx(0.5)), divider)
                            divider.background = DrawableUtils.getDrawable(divider.context, R.drawable.b3p)
                        }
                    }

                    val noticeView: View? = (dispatcher.target as UsPdpBottomNavBarWidget).getNoticeView()
                    // A visibility of 0 is View.VISIBLE, so INVISIBLE or GONE views add nothing to
                    // the height.
                    if (noticeView != null && noticeView.visibility == 0) {
                        val measuredNotice: View? = (dispatcher.target as UsPdpBottomNavBarWidget).getNoticeView()
                        height += if (measuredNotice != null) marginsHeight(measuredNotice) else 0
                    }

                    val widget: UsPdpBottomNavBarWidget = dispatcher.target as UsPdpBottomNavBarWidget
                    // extraLayout is looked up once under R.id.mzp and cached on the widget, so
                    // later passes skip findViewById.
                    var extraLayout: View? = widget.extraLayout
                    if (extraLayout == null) {
                        extraLayout = widget.contentView?.findViewById<View>(R.id.mzp)
                        widget.extraLayout = extraLayout as LinearLayout?
                    }

                    if (extraLayout != null && extraLayout.visibility == 0) {
                        // This repeats the cache check; after the block above it returns the
                        // already cached view.
                        val measuredWidget: UsPdpBottomNavBarWidget = dispatcher.target as UsPdpBottomNavBarWidget
                        var measuredLayout: View? = measuredWidget.extraLayout
                        if (measuredLayout == null) {
                            measuredLayout = measuredWidget.contentView?.findViewById<View>(R.id.mzp)
                            measuredWidget.extraLayout = measuredLayout as LinearLayout?
                        }

                        // Example: a 120px nav bar, a visible 40px notice with an 8px top margin,
                        // a visible 30px extra layout with no margins, and a GONE banner give 120
                        // + 48 + 30 = 198.
                        height += if (measuredLayout != null) marginsHeight(measuredLayout) else 0
                    }

                    val bannerView: View? = (dispatcher.target as UsPdpBottomNavBarWidget).getBannerView()
                    if (bannerView != null && bannerView.visibility == 0) {
                        val measuredBanner: View? = (dispatcher.target as UsPdpBottomNavBarWidget).getBannerView()
                        height += if (measuredBanner != null) marginsHeight(measuredBanner) else 0
                    }

                    // The container gets the summed height, and the same value is then stored as
                    // navBarHeight in the view model.
                    val container: FrameLayout? = (dispatcher.target as UsPdpBottomNavBarWidget).pageHost.getBottomContainer()
                    if (container != null) {
                        ViewSizeUtils.setHeight(height, container)
                    }

                    (dispatcher.target as UsPdpBottomNavBarWidget).getViewModel().navBarHeight = height
                    val navWidget: UsPdpBottomNavBarWidget = dispatcher.target as UsPdpBottomNavBarWidget
                    // layoutPending is cleared only on this success path.
                    navWidget.layoutPending = false
                    val widgetView: View? = navWidget.contentView
                    if (widgetView != null) {
                        val observer: ViewTreeObserver? = widgetView.viewTreeObserver
                        if (observer != null) {
                            // Removes the listener stored on the widget, which need not be this
                            // dispatcher, from the content view's observer.
                            val listener: GlobalLayoutDispatcher7? = navWidget.layoutListener
                            observer.removeOnGlobalLayoutListener(listener)
                            ObserverHooks.afterRemove(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                        }
                    }

                    // Returning here skips the hide step below.
                    return
                }
            }

            val layout: FrameLayout? = (dispatcher.target as UsPdpBottomNavBarWidget).pageHost.getBottomContainer()
            if (layout != null) {
                // 8 is the value of View.GONE. This line is reached when the nav bar is missing or
                // still has zero height, and the listener is not removed.
                ViewUtils.setVisibility(8, layout)
            }
        }

        /**
         * Case 5. Acts only when the fragment is both user-visible and resumed; otherwise the pass
         * is ignored. The listener is never removed here, so onPageVisible runs again on every
         * qualifying layout pass.
         */
        @JvmStatic
        fun onTabStoreLayout(dispatcher: GlobalLayoutDispatcher7) {
            if ((dispatcher.target as TabStoreFragment).getUserVisibleHint() && (dispatcher.target as TabStoreFragment).isResumed()) {
                (dispatcher.target as TabStoreFragment).onPageVisible()
                val view: View? = (dispatcher.target as TabStoreFragment).getListView()
                if (view is RecyclerView) {
                    // Removing before adding keeps the fragment's scrollListener registered once
                    // on the RecyclerView, however many passes run. A list view that is not a
                    // RecyclerView gets no listener.
                    view.removeOnScrollListener((dispatcher.target as TabStoreFragment).scrollListener)
                    view.addOnScrollListener((dispatcher.target as TabStoreFragment).scrollListener)
                }
            }
        }

        /**
         * Case 6. Hands the submit view model to StateUtils.withState with a callback built from
         * the fragment, this dispatcher and the constant 128. This handler itself removes no
         * listener.
         */
        @JvmStatic
        fun onOrderSubmitLayout(dispatcher: GlobalLayoutDispatcher7) {
            StateUtils.withState((dispatcher.target as OrderSubmitFragment).getSubmitViewModel(), AwS377S0200000_18(dispatcher.target as OrderSubmitFragment, dispatcher, 128))
        }

        /**
         * Case 7. Waits until the container has children, then detaches itself, cancels the
         * timeout runnable on OrderSubmitTimer's handler if one exists, and turns timing off. An
         * empty or null container leaves everything registered for the next pass.
         */
        @JvmStatic
        fun onOrderSubmitContainerLayout(dispatcher: GlobalLayoutDispatcher7) {
            val group: ViewGroup? = (dispatcher.target as OrderSubmitFragment).getContainer()
            if (group != null && group.childCount > 0) {
                val view: View? = (dispatcher.target as OrderSubmitFragment).getContainer()
                if (view != null) {
                    val observer: ViewTreeObserver? = view.viewTreeObserver
                    if (observer != null) {
                        observer.removeOnGlobalLayoutListener(dispatcher)
                        ObserverHooks.afterRemove(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }

                val handler: Handler? = OrderSubmitTimer.handler
                if (handler != null) {
                    // removeCallbacks drops only queued posts of that exact runnable instance.
                    handler.removeCallbacks(OrderSubmitTimer.timeoutRunnable)
                }

                OrderSubmitTimer.setTiming(false)
            }
        }

        /**
         * Case 8. Sets the sheet's peek height to a title part plus a header part plus 28dp, where
         * the header part is the header height but at least 68dp. It then stores peek height minus
         * the header part as collapsedOffset. With sheetData, the title part is the title view's
         * height, or 40dp without one. Otherwise it is the R.id.ex3 child's height, or 40dp when
         * the container or child is missing.
         */
        @JvmStatic
        fun onCreatorSheetLayout(dispatcher: GlobalLayoutDispatcher7) {
            val widget: PdpCreatorSheetWidget = dispatcher.target as PdpCreatorSheetWidget
            val headerView: View = widget.headerView ?: return
            // Example at density 2: a 100px header is below 136px, so max is 136.
            val max: Int = Math.max(headerView.height, RoundUtils.roundToInt(DimenUtils.dpToPx(68)))
            if (widget.sheetData != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = widget.behavior
                val titleView: View? = widget.titleView
                // Example: an 80px title gives 80 + 136 + 56 = 272px of peek height.
                behavior.setPeekHeight((if (titleView != null) titleView.height
                    else RoundUtils.roundToInt(DimenUtils.dpToPx(40))) + max
                    + RoundUtils.roundToInt(DimenUtils.dpToPx(28)))
            } else {
                val container: View? = widget.listContainer
                val child: View? = container?.findViewById<View>(R.id.ex3)
                // A child that exists but still measures 0 skips the update, leaving the previous
                // peek height in place.
                if (container == null || child == null || child.height != 0) {
                    val behavior: BottomSheetBehavior<FrameLayout> = widget.behavior
                    val measuredContainer: View? = widget.listContainer
                    val measuredChild: View? = measuredContainer?.findViewById<View>(R.id.ex3)
                    val height: Int
                    if (measuredContainer != null && measuredChild != null) {
                        height = measuredChild.height
                    } else {
                        height = RoundUtils.roundToInt(DimenUtils.dpToPx(40))
                    }

                    behavior.setPeekHeight(height + max + RoundUtils.roundToInt(DimenUtils.dpToPx(28)))
                }
            }

            // Computed on every pass, even when the peek height was not updated; for the 272px
            // example it is 272 - 136 = 136.
            widget.collapsedOffset = widget.behavior.peekHeight - max
        }

        /**
         * Case 9 does the same computation as case 8 for the sea creator sheet widget, with the
         * same dp constants and fallbacks. Neither handler removes its listener, so both recompute
         * on each layout pass.
         */
        @JvmStatic
        fun onSeaCreatorSheetLayout(dispatcher: GlobalLayoutDispatcher7) {
            val widget: SeaPdpCreatorSheetWidget = dispatcher.target as SeaPdpCreatorSheetWidget
            val headerView: View = widget.headerView ?: return
            val max: Int = Math.max(headerView.height, RoundUtils.roundToInt(DimenUtils.dpToPx(68)))
            if (widget.sheetData != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = widget.behavior
                val titleView: View? = widget.titleView
                behavior.setPeekHeight((if (titleView != null) titleView.height
                    else RoundUtils.roundToInt(DimenUtils.dpToPx(40))) + max
                    + RoundUtils.roundToInt(DimenUtils.dpToPx(28)))
            } else {
                val container: View? = widget.listContainer
                val child: View? = container?.findViewById<View>(R.id.ex3)
                // Same zero-height skip as in case 8: an existing child that measures 0 leaves the
                // peek height unchanged.
                if (container == null || child == null || child.height != 0) {
                    val behavior: BottomSheetBehavior<FrameLayout> = widget.behavior
                    val measuredContainer: View? = widget.listContainer
                    val measuredChild: View? = measuredContainer?.findViewById<View>(R.id.ex3)
                    val height: Int
                    if (measuredContainer != null && measuredChild != null) {
                        height = measuredChild.height
                    } else {
                        height = RoundUtils.roundToInt(DimenUtils.dpToPx(40))
                    }

                    behavior.setPeekHeight(height + max + RoundUtils.roundToInt(DimenUtils.dpToPx(28)))
                }
            }

            widget.collapsedOffset = widget.behavior.peekHeight - max
        }

        /**
         * Case 10, one-shot: detaches first through ViewUtils, then computes the touch region for
         * the panel's touchTarget and stores it on the region host. A null region leaves the
         * host's previous region untouched.
         */
        @JvmStatic
        fun onTouchRegionPanelLayout(dispatcher: GlobalLayoutDispatcher7) {
            ViewUtils.removeLayoutListener((dispatcher.target as TouchRegionPanel).contentView.viewTreeObserver, dispatcher)
            val panel: TouchRegionPanel = dispatcher.target as TouchRegionPanel
            val region: Region? = panel.computeTouchRegion(panel.touchTarget)
            if (region != null) {
                ((dispatcher.target as TouchRegionPanel).regionHost.value as TouchRegionHost).touchRegion = region
            }
        }

        /**
         * Case 11, one-shot: finds the panel container and detaches from its observer. It then
         * sets the sheet's peek height to the panel content view's current height, expands the
         * sheet, and marks the panel shown in the SKU view model.
         */
        @JvmStatic
        fun onSkuPanelLayout(dispatcher: GlobalLayoutDispatcher7) {
            val fragment: SkuPanelAssemFragment = (dispatcher.target as SkuPanelAssem).getPanelFragment()
            var view: View? = fragment.panelContainer
            // The container is looked up once under R.id.cls in the fragment view and cached. If
            // neither the cache nor the lookup yields a view, the !! below throws
            // NullPointerException.
            if (view == null) {
                val fragmentView: View? = fragment.view
                view = fragmentView?.findViewById<View>(R.id.cls)
                fragment.panelContainer = view as SkuPanelContainer?
            }

            val observer: ViewTreeObserver? = view!!.viewTreeObserver
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(dispatcher)
                ObserverHooks.afterRemove(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }

            val assem: SkuPanelAssem = dispatcher.target as SkuPanelAssem
            val behavior: BottomSheetBehavior<FrameLayout>? = assem.behavior
            if (behavior != null) {
                // Peek height is set before expanding, from the content height measured in this
                // pass.
                behavior.setPeekHeight(assem.getPanelContentView().height)
            }

            val stateBehavior: BottomSheetBehavior<FrameLayout>? = (dispatcher.target as SkuPanelAssem).behavior
            if (stateBehavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED; setPanelShown(true) below runs even
                // when behavior is null.
                stateBehavior.setState(3)
            }

            (dispatcher.target as SkuPanelAssem).getSkuViewModel().setPanelShown(true)
        }

        /**
         * Case 12, one-shot: reads the header height only when itemView is a CCDCDateLayout, logs
         * it, forwards it with the holder's elementData to the view model, and detaches last. Any
         * other itemView logs "null" and forwards nothing.
         */
        @JvmStatic
        fun onDateElementLayout(dispatcher: GlobalLayoutDispatcher7) {
            val itemView: View = (dispatcher.target as CCDCDateElementViewHolderV2).itemView
            var headerHeight: Int? = null
            if (itemView is CCDCDateLayout) {
                val layout: HeaderLayout? = itemView as HeaderLayout?
                if (layout != null) {
                    headerHeight = layout.headerHeight
                }
            }

            // The builder comes from StringBuilderPool and is released within the same expression;
            // the value release returns is what gets logged.
            PaymentLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("onGlobalLayout date height ").append(headerHeight)))
            if (headerHeight != null) {
                val holder: CCDCDateElementViewHolderV2 = dispatcher.target as CCDCDateElementViewHolderV2
                holder.getViewModel().onHeaderHeightMeasured(headerHeight, holder.elementData)
            }

            // Removal happens after the view model call, unlike cases 3, 7, 10 and 11, which
            // detach before doing their work.
            ViewUtils.removeLayoutListener((dispatcher.target as CCDCDateElementViewHolderV2).itemView.viewTreeObserver, dispatcher)
        }

        // Bumps the stored "search_jump_in_num" counter on the view when a search container is present.
        private fun searchJumpInNum(view: View?) {
            // Does nothing unless the stored ec_has_search_container param is exactly "1".
            val hasSearchContainer: String? = ViewParamStore.getParam("ec_has_search_container")
            if (hasSearchContainer == "1") {
                try {
                    val jumpInNum: String? = ViewParamStore.getParam("search_jump_in_num")
                    var count: Int = 0
                    if (jumpInNum != null) {
                        // A missing or unparsable value counts as 0. Example: a stored "4" writes
                        // "5", while a stored "x" or no value writes "1".
                        val parsed: Int? = StringConversions.toIntOrNull(jumpInNum)
                        if (parsed != null) {
                            count = parsed
                        }
                    }

                    count++
                    ViewParamStore.putParams(view, MapUtils5.mutableMapOf(
                            Pair("search_jump_in_num", count.toString())
                        ),
                        true
                    )
                } catch (e: CancellationException) {
                    // CancellationException is rethrown instead of being swallowed with every
                    // other Throwable.
                    throw e
                } catch (e: Throwable) {
                    // Best effort: failures while updating the counter are ignored.
                }
            }
        }

        /**
         * Returns the view's laid-out height plus its top and bottom margins. Each margin counts
         * as 0 when the layout params are not MarginLayoutParams. Example: height 40, top 8 and
         * bottom 4 give 52.
         */
        private fun marginsHeight(view: View): Int {
            val params: ViewGroup.LayoutParams? = view.layoutParams
            var bottomMargin: Int = 0
            val topMargin: Int
            if (params is ViewGroup.MarginLayoutParams) {
                topMargin = params.topMargin
            } else {
                topMargin = 0
            }

            val bottomParams: ViewGroup.LayoutParams? = view.layoutParams
            if (bottomParams is ViewGroup.MarginLayoutParams) {
                bottomMargin = bottomParams.bottomMargin
            }

            return view.height + topMargin + bottomMargin
        }
    }
}
