/*
 * Routes RecyclerView scroll callbacks to one of several static handlers, picked by the kind code
 * fixed at construction. Each handler casts the shared host object to the type that its kind
 * expects. State changes go to kinds 1, 2, 4, 5 and 6, scroll deltas go to kinds 0, 1 and 3, and
 * any other kind falls through to the superclass. Kind 1 is handled by both callbacks, but only
 * its scroll path reads the host. The landing-scroll reporters fire only when the list settles
 * into state 0, and they get the ad dependency service either from a timed plugin factory or from
 * the service registry.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity;
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService;
import com.ss.android.ugc.aweme.ecommerce.model.AwemePruningModel;
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService;
import com.ss.android.ugc.aweme.view.onboarding.ProfileNaviOnboardingFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnchorScrollListener extends RecyclerScrollListener3 {
    // Selects which of the static scroll handlers below this instance dispatches to.
    public final int kind;
    /**
     * Owner object whose concrete type depends on kind. Handlers cast it without a check, so a
     * host of the wrong type throws ClassCastException on the first callback that reads it.
     */
    public Object host;


    /**
     * Runs on every state change for kind 1 and ignores the new state. It calls
     * app.defaults.LJJIIZ() only when the list uses a StaggeredGridLayoutManager; any other
     * manager, or no manager at all, fails the instanceof test and nothing happens.
     */
    public static final void resetStaggeredSpans(AnchorScrollListener resolver, RecyclerView hostView, int combo2) {
        StaggeredGridLayoutManager p1;
        RecyclerView.LayoutManager layoutManager = hostView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            p1 = (StaggeredGridLayoutManager) layoutManager;
            if (p1 != null) {
                app.defaults.LJJIIZ();
            }
        }
    }


    /**
     * Forwards the new state to ScrollStateHandler.handleScrollState unless the host has a
     * pendingScroll set, in which case the state change is dropped.
     */
    public static final void handleScrollIdle(AnchorScrollListener resolver, RecyclerView ecCommentAnchorPanelFragment, int p1) {
        ScrollStateHandler p0;
        p0 = (ScrollStateHandler) resolver.host;
        if (p0.pendingScroll != null) {
            return;
        }
        ScrollStateHandler.handleScrollState(p0, p1);
    }


    /**
     * Sends one landing_page_scroll ad event each time the list becomes idle (state 0) and ignores
     * all other states. The raw ad comes from the host activity's anchorModel and is passed as
     * null when that model is absent.
     */
    public static final void reportLandingScrollAd(AnchorScrollListener resolver, RecyclerView hostView, int combo2) {
        IECommerceHostService iECommerceHostService;
        if (combo2 == 0) {
            // With the gate on, the service is built by the plugin factory. The start time, the
            // interface name, the implementing class name (or null) and whether a service was
            // found then go to MonitorReporter. With the gate off, the registry is asked directly
            // and nothing is timed.
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long p0 = SystemClock.elapsedRealtime();
                iECommerceHostService = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false);
                boolean visibility3 = iECommerceHostService != null;
                MonitorReporter.report(p0, 1, IAdDependencyService.class.getName(), iECommerceHostService != null ? iECommerceHostService.getClass().getName() : null, visibility3);
            } else {
                ServiceLocator.INSTANCE.init();
                iECommerceHostService = ServiceLocator.registry.lookup(IAdDependencyService.class);
            }
            AwemePruningModel anchorModel = ((EcCommentAnchorPanelActivity) resolver.host).anchorModel;
            // The service is cast to IAdDependencyService, so whatever either branch returns must
            // implement it. The refer extra is added before dispatch so that it travels with the
            // event.
            BridgeParams paramsFromMap = ((IAdDependencyService) iECommerceHostService).onAdEvent("landing_ad", "landing_page_scroll", anchorModel != null ? anchorModel.getAwemeRawAd() : null);
            paramsFromMap.extraParams.put("refer", "landing_page");
            paramsFromMap.dispatch();
        }
    }


    /**
     * Idle-state reporter for an ECommerceAnchorPanelFragment host. It sends the
     * landing_page_scroll event with exposureIndex as scroll_top, then reports a voucher event,
     * then calls onScrollReported and resets exposureIndex to 0.
     */
    public static final void reportLandingScrollFeed(AnchorScrollListener resolver, RecyclerView hostView, int combo2) {
        IECommerceHostService iECommerceHostService;
        ArrayList z;
        z = null;
        if (combo2 == 0) {
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long p4 = SystemClock.elapsedRealtime();
                iECommerceHostService = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false);
                boolean visibility3 = iECommerceHostService != null;
                MonitorReporter.report(p4, 1, IAdDependencyService.class.getName(), iECommerceHostService != null ? iECommerceHostService.getClass().getName() : null, visibility3);
            } else {
                ServiceLocator.INSTANCE.init();
                iECommerceHostService = ServiceLocator.registry.lookup(IAdDependencyService.class);
            }
            BridgeParams paramsFromMap = ((IAdDependencyService) iECommerceHostService).onAdEvent("landing_ad", "landing_page_scroll", ((ECommerceAnchorPanelFragment) resolver.host).productListModel.getAwemeRawAd());
            paramsFromMap.extraParams.put("refer", "landing_page");
            // exposureIndex is held as an Object and is unboxed here; for example, 7 becomes
            // scroll_top 7.0f.
            Float valueOf = Float.valueOf(((Integer) ((ECommerceAnchorPanelFragment) resolver.host).exposureIndex).floatValue());
            paramsFromMap.scrollParams.put("scroll_top", valueOf);
            paramsFromMap.dispatch();
            ECommerceAnchorPanelFragment fragment = (ECommerceAnchorPanelFragment) resolver.host;
            int p1 = (Integer) fragment.exposureIndex;
            ProductListModel productListModel = (ProductListModel) fragment.productListModel;
            // The products are copied into a new ArrayList for getPlatform. When the model has no
            // product list, getPlatform receives null.
            List products = productListModel.getProducts();
            if (products != null) {
                z = new ArrayList(products);
            }
            int p3 = AnchorTrackHelper.getPlatform(z);
            String string = ((ECommerceAnchorPanelFragment) resolver.host).entranceForm;
            // The voucher event reads exposureIndex before the reset that follows, so both events
            // from one idle transition carry the same index.
            VoucherEventTracker.report(p1, productListModel, p3, string);
            ((ECommerceAnchorPanelFragment) resolver.host).onScrollReported();
            ((ECommerceAnchorPanelFragment) resolver.host).exposureIndex = 0;
        }
    }


    /**
     * Produces the same events, in the same order and with the same arguments, as
     * reportLandingScrollFeed, but builds the voucher arguments inline. It is selected by kind 6
     * instead of kind 5.
     */
    public static final void reportLandingScrollFeedAlt(AnchorScrollListener resolver, RecyclerView hostView, int combo2) {
        IECommerceHostService iECommerceHostService;
        ArrayList z;
        z = null;
        if (combo2 == 0) {
            if (MonsterPluginGate.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long p4 = SystemClock.elapsedRealtime();
                iECommerceHostService = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false);
                boolean visibility3 = iECommerceHostService != null;
                MonitorReporter.report(p4, 1, IAdDependencyService.class.getName(), iECommerceHostService != null ? iECommerceHostService.getClass().getName() : null, visibility3);
            } else {
                ServiceLocator.INSTANCE.init();
                iECommerceHostService = ServiceLocator.registry.lookup(IAdDependencyService.class);
            }
            BridgeParams paramsFromMap = ((IAdDependencyService) iECommerceHostService).onAdEvent("landing_ad", "landing_page_scroll", ((ECommerceAnchorPanelFragment) resolver.host).productListModel.getAwemeRawAd());
            paramsFromMap.extraParams.put("refer", "landing_page");
            Float valueOf = Float.valueOf(((Integer) ((ECommerceAnchorPanelFragment) resolver.host).exposureIndex).floatValue());
            paramsFromMap.scrollParams.put("scroll_top", valueOf);
            paramsFromMap.dispatch();
            ECommerceAnchorPanelFragment fragment = (ECommerceAnchorPanelFragment) resolver.host;
            List products = ((ProductListModel) fragment.productListModel).getProducts();
            // z is still null at this point, so a model without products passes null to
            // getPlatform.
            VoucherEventTracker.report((Integer) fragment.exposureIndex, fragment.productListModel, AnchorTrackHelper.getPlatform(products != null ? new ArrayList(products) : z), fragment.entranceForm);
            ((ECommerceAnchorPanelFragment) resolver.host).onScrollReported();
            ((ECommerceAnchorPanelFragment) resolver.host).exposureIndex = 0;
        }
    }


    /**
     * Turns the vertical scroll offset into a fade factor against the fragment's threshold,
     * applies that factor to the top and bottom of the onboarding layout, and toggles page
     * readiness at the ends of the range. dx and dy are not read.
     */
    public static final void updateOnboardingFade(AnchorScrollListener baseline, RecyclerView recyclerView, int dx, int dy) {
        ProfileNaviOnboardingFragment fragment = (ProfileNaviOnboardingFragment) baseline.host;
        float offset = recyclerView.computeVerticalScrollOffset();
        float fade;
        // 1 at the top of the list, falling to 0 once the offset reaches the threshold.
        if (offset >= ((Number) fragment.threshold.getValue()).floatValue()) {
            fade = 0f;
        } else {
            // Linear ramp: with a threshold of 200, offset 50 gives (200 - 50) / 200 = 0.75 and
            // offset 0 gives 1. With a threshold of 0, any non-negative offset takes the branch
            // above, so this division is not reached.
            fade = (((Number) fragment.threshold.getValue()).floatValue() - offset) / ((Number) fragment.threshold.getValue()).floatValue();
        }
        // The layout is cached on the fragment. When it is not cached yet, it is looked up by id
        // under the fragment's root view, and the result is stored back even if it is null.
        View layoutView = fragment.onboardingLayout;
        View foundView = null;
        if (layoutView == null) {
            View root = fragment.getView();
            if (root != null) {
                layoutView = root.findViewById(R.id.ohz);
            } else {
                layoutView = null;
            }
            fragment.onboardingLayout = (ConstraintLayout) layoutView;
        }
        ConstraintLayout layout = (ConstraintLayout) layoutView;
        if (layout != null) {
            ViewUtils.applyFadeTop(layout, fade);
        }
        // Reads the cache again after the lookup above, so the bottom fade reuses that view and
        // searches again only if the first lookup found nothing.
        View secondView = fragment.onboardingLayout;
        if (secondView == null) {
            View root = fragment.getView();
            if (root != null) {
                foundView = root.findViewById(R.id.ohz);
            }
            fragment.onboardingLayout = (ConstraintLayout) foundView;
            secondView = foundView;
        }
        ConstraintLayout secondLayout = (ConstraintLayout) secondView;
        if (secondLayout != null) {
            ViewUtils.applyFadeBottom(secondLayout, fade);
        }
        // At full fade, onPageReady(true) is called only while the page view is GONE (8). While
        // any fade remains, onPageReady(false) is called only while the page view is VISIBLE (0).
        if (fade == 0f) {
            View pageView = fragment.isSeaPdpPage();
            if (pageView != null && pageView.getVisibility() == 8) {
                fragment.onPageReady(true);
                return;
            }
        }
        if (fade > 0f) {
            View pageView = fragment.isSeaPdpPage();
            if (pageView != null && pageView.getVisibility() == 0) {
                fragment.onPageReady(false);
                return;
            }
        }
    }

    /**
     * Acts only on downward scrolls (dy > 0) while the PovPanelView host allows loading more. The
     * last visible position is the largest value in the array that LJIJJ(null) returns for a
     * staggered grid. It is 0 for other layout managers, for a null array, or when no maximum is
     * found.
     */
    public static final void loadMoreIfNeeded(AnchorScrollListener resolver, RecyclerView hostView, int dx, int dy) {
        if (dy > 0 && ((PovPanelView) resolver.host).canLoadMore) {
            RecyclerView.LayoutManager layoutManager = hostView.getLayoutManager();
            int items_count = layoutManager != null ? layoutManager.getItemCount() : 0;
            RecyclerView.LayoutManager layoutManager2 = hostView.getLayoutManager();
            StaggeredGridLayoutManager p5;
            int[] positions;
            Integer maxPosition;
            int lastVisibleRow;
            if (layoutManager2 instanceof StaggeredGridLayoutManager
                    && (p5 = (StaggeredGridLayoutManager) layoutManager2) != null
                    && (positions = p5.LJIJJ(null)) != null && (maxPosition = ArrayUtils.maxOrNull(positions)) != null) {
                lastVisibleRow = maxPosition;
            } else {
                lastVisibleRow = 0;
            }
            PovPanelAdapter adapter5 = ((PovPanelView) resolver.host).adapter;
            // Start loading once the list is within two items of its end.
            if ((adapter5 == null || !adapter5.loadingMore) && lastVisibleRow >= items_count - 2) {
                if (adapter5 != null) {
                    // Sets loadingMore and notifies an insert at position items.size(), just past
                    // the current items. While loadingMore stays true, the outer check skips this
                    // whole block.
                    boolean wasLoading = adapter5.loadingMore;
                    adapter5.loadingMore = true;
                    if (!wasLoading) {
                        adapter5.notifyItemInserted(adapter5.items.size());
                    }
                }
                // onDismiss runs only when the threshold is met and the adapter is not already
                // loading, and it still runs when the adapter is null.
                PovPanelClickListener povPanelClickListener = ((PovPanelView) resolver.host).getPovPanelClickListener();
                if (povPanelClickListener != null) {
                    povPanelClickListener.onDismiss();
                    return;
                }
            }
        }
    }


    /**
     * Handles onScrolled for a StickyRecyclerView host; combo2 is dx and combo3 is dy. Registered
     * listeners receive only non-zero vertical deltas.
     */
    public static final void dispatchScrollListeners(AnchorScrollListener resolver, RecyclerView hostView, int combo2, int combo3) {
        for (Function1<Integer, Unit> p1 : ((StickyRecyclerView) resolver.host).getScrollListeners()) {
            if (combo3 != 0) {
                p1.invoke(Integer.valueOf(combo3));
            }
        }
        // Stops scrolling once it pushes against an edge: upward motion (negative dy) when the top
        // is reached, or downward motion when the bottom is reached.
        if (!((StickyRecyclerView) resolver.host).canScrollVertically(-1) && combo3 < 0
                || !((StickyRecyclerView) resolver.host).canScrollVertically(1) && combo3 > 0) {
            ((StickyRecyclerView) resolver.host).stopScroll();
        }
        // Passes the host and dy to a TabController taken from the controller's service registry.
        // It skips silently when the controller, the registry or the service is absent.
        ContainerController controller = ((StickyRecyclerView) resolver.host).getController();
        if (controller != null) {
            ServiceRegistry serviceRegistry = controller.getServiceRegistry();
            if (serviceRegistry != null) {
                TabController tabController = serviceRegistry.getService(TabController.class);
                if (tabController != null) {
                    tabController.selectTab((StickyRecyclerView) resolver.host, combo3);
                }
            }
        }
    }

    /**
     * kind fixes the behaviour for the instance's whole life, and host must match the type that
     * the handlers for that kind cast it to.
     */
    public AnchorScrollListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        super();
    }

    /**
     * Kinds 0 and 3 have no state handler and use the superclass behaviour.
     */
    @Override public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case /* resetStaggeredSpans */ 1: resetStaggeredSpans(this, recyclerView, newState);
                break;
            case /* handleScrollIdle */ 2: handleScrollIdle(this, recyclerView, newState);
                break;
            case /* reportLandingScrollAd */ 4: reportLandingScrollAd(this, recyclerView, newState);
                break;
            case /* reportLandingScrollFeed */ 5: reportLandingScrollFeed(this, recyclerView, newState);
                break;
            case /* reportLandingScrollFeedAlt */ 6: reportLandingScrollFeedAlt(this, recyclerView, newState);
                break;
            default: super.onScrollStateChanged(recyclerView, newState);
                break;
        }
    }


    /**
     * Kinds 2, 4, 5 and 6 have no scroll handler and use the superclass behaviour.
     */
    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case /* updateOnboardingFade */ 0: updateOnboardingFade(this, recyclerView, dx, dy);
                break;
            case /* loadMoreIfNeeded */ 1: loadMoreIfNeeded(this, recyclerView, dx, dy);
                break;
            case /* dispatchScrollListeners */ 3: dispatchScrollListeners(this, recyclerView, dx, dy);
                break;
            default: super.onScrolled(recyclerView, dx, dy);
                break;
        }
    }
}
