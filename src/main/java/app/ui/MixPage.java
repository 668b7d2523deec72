/*
 * Drives one mixed card page from load to teardown. attachContainer marks the page loaded, records
 * the first-page start time, notifies lifecycle listeners, shows the page and calls loadDsl.
 * loadDsl shows a loading view, subscribes MixPageDataObserver to the host's DSL LiveData and
 * requests data; the observer then calls back onLoadingSucceeded, onLoadingFailed or
 * finishFirstPage. finishFirstPage reports timing at most once, and onDestroy reports a cancel if
 * it never ran, then clears every listener, registry and store. Collaborators such as the page
 * model, card container, data store and event center are built lazily and shared through getters,
 * and the page registers itself in MixPageRegistry under a random id until destroyed.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;

public final class MixPage implements TabHostNode {
    /**
     * Guards attachContainer so the load sequence runs only once per page.
     */
    public boolean isLoaded;
    /**
     * Lets onShow and onHide act only on a real change, so children are notified once per
     * transition.
     */
    public boolean isShowing;
    /**
     * Set as the last step of onDestroy; MixPageSizeCallback checks it so a deferred render does
     * not add views to a destroyed page.
     */
    public boolean isDestroyed;
    public GameDetailLifecycleListener pageListener;
    /**
     * True from onLoadingStarted until the observer handles a result; the observer reports success
     * or failure only while it is set.
     */
    public boolean isLoading;
    /**
     * Makes finishFirstPage run once; onDestroy reads it to decide whether to report a cancelled
     * first page.
     */
    public boolean firstPageFinished;
    /**
     * Set from elapsedRealtime in attachContainer; while it is 0 no fcp/fmp durations are
     * reported.
     */
    public long firstPageStartTime;
    /**
     * End point for the fcp duration; stays 0 until onLoadingSucceeded or finishFirstPage fills
     * it.
     */
    public long loadSucceededTime;
    /**
     * After the first DSL delivery, later ones only refresh raw data and rebind cards instead of
     * rendering again.
     */
    public boolean dslLoaded;
    /**
     * Kept so the observer can be removed before subscribing to a new source and again on destroy.
     */
    public LiveData<ResultWrapper4<DSLModel>> dslLiveData;
    /**
     * Null until attachContainer; every view insertion or removal is skipped while it is null.
     */
    public FrameLayout hostViewContainer;
    /**
     * Error and loading views are each kept to at most one instance, removed before a replacement
     * is added.
     */
    public View errorView;
    public View loadingView;
    public final Context context;
    public final MixPageHost host;
    public final String sourceTag;
    /**
     * Each lazy value builds its object on first getValue; onDestroy calls getValue on several, so
     * they are built then even if never used.
     */
    public final LazyValue scopeLazy;
    public final LazyValue containerLazy;
    public final LazyValue pageModelLazy;
    public final LazyValue tabLayoutLazy;
    public final LazyValue presenterLazy;
    public final LazyValue dataStoreLazy;
    public final LazyValue eventCenterLazy;
    public final LazyValue serviceRegistryLazy;
    /**
     * Key into MixPageRegistry; a random UUID string is never empty, so the length checks in the
     * constructor and onDestroy always pass.
     */
    public final String pageId;
    public PriorityProvider priorityProvider;
    public TemplateRenderer renderer;
    public final MixPageDataObserver dataObserver;
    /**
     * Copy-on-write list so listeners may add or remove themselves while the page iterates it
     * during callbacks.
     */
    public final CopyOnWriteArrayList<ViewBindable> lifecycleListeners;

    public MixPage(Context context, BaseMixPageHost host, String sourceTag) {
        this.context = context;
        this.host = host;
        this.sourceTag = sourceTag;
        this.scopeLazy = LazyFactory2.create(new ScopeProviderFactory());
        this.containerLazy = LazyFactory2.create(new ColumnLayoutFactory(this));
        this.pageModelLazy = LazyFactory2.create(new TabTreeRootFactory(this));
        this.tabLayoutLazy = LazyFactory2.create(new MixCardBuilderFactory(this));
        this.presenterLazy = LazyFactory2.create(new MixCardFactoryRegistryFactory());
        this.dataStoreLazy = LazyFactory2.create(new DataStoreFactory());
        this.eventCenterLazy = LazyFactory2.create(new ListenerRegistryFactory());
        this.serviceRegistryLazy = LazyFactory2.create(new ServiceRegistryFactory());
        this.pageId = UUID.randomUUID().toString();
        this.priorityProvider = new DefaultPriorityProvider();
        this.renderer = new TabClassResolver();
        this.dataObserver = new MixPageDataObserver(this);
        this.lifecycleListeners = new CopyOnWriteArrayList<>();
        // The registry stores a WeakReference, so the entry alone does not keep the page
        // reachable; onDestroy removes it explicitly.
        MixPageLogger.log(this, "MixPage", "onCreate");
        // Register the page so it can be looked up by its id.
        if (pageId.length() != 0) {
            ((ConcurrentHashMap) MixPageRegistry.pages.getValue()).put(pageId, new WeakReference<>(this));
        }
    }

    @Override
    public final TemplateRenderer getRenderer() {
        return renderer;
    }

    @Override
    public final void setPageListener(GameDetailPageListener listener) {
        pageListener = listener;
    }

    @Override
    public final String getPageId() {
        return pageId;
    }

    @Override
    public final void removeListener(ViewBindable listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public final PriorityProvider getPriorityProvider() {
        return priorityProvider;
    }

    @Override
    public final void setRenderer(MixTabListener renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void setPriorityProvider(PriorityProvider provider) {
        priorityProvider = provider;
    }

    @Override
    public final MixCardFactoryRegistry getPresenter() {
        // First call creates the registry through the lazy value.
        return (MixCardFactoryRegistry) presenterLazy.getValue();
    }

    @Override
    public final void addTouchListener(TabTouchListener touchListener) {
        // Delegates to the card container, creating it on first use.
        getCardContainer().addTouchListener(touchListener);
    }

    @Override
    public final void onLoadingFailed(int errorCode, String errorMessage) {
        // Failure path: drop the loading view, swap in a fresh error view from the host, notify
        // the page listener, then close the first page as failed.
        MixPageLogger.log(this, "MixPage",
                StringBuilderPool.release(StringBuilderPool.acquire().append("onLoadingFailed, errorCode: ").append(errorCode).append(", errorMsg: ")
                .append(errorMessage)));
        View view = loadingView;
        if (view != null) {
            FrameLayout layout = hostViewContainer;
            if (layout != null) {
                CommonUtils3.removeChild(view, layout);
            }
        }
        loadingView = null;
        FrameLayout layout = hostViewContainer;
        if (layout != null) {
            View oldErrorView = errorView;
            if (oldErrorView != null) {
                CommonUtils3.removeChild(oldErrorView, layout);
            }
            // Index 0 places the error view below any later children of the FrameLayout; the host
            // gets an ExpandCardAction bound to this page.
            layout.addView(errorView = host.createErrorView(layout, new ExpandCardAction(this)), 0);
        }
        GameDetailLifecycleListener listener = pageListener;
        if (listener != null) {
            listener.onLoadingFailed(errorCode, errorMessage);
        }
        // Has no effect if the first page already finished, so a retry failure is not reported
        // twice.
        finishFirstPage(false);
    }

    @Override
    public final void refresh() {
        // Only re-resolves card keys; it does not request the DSL again.
        bindCards();
    }

    @Override
    public final MixViewTree getTabTreeRoot() {
        return getPageModel();
    }

    @Override
    public final void attachContainer(FrameLayout container) {
        // A second attach is ignored even if it passes a different container.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        hostViewContainer = container;
        MixPageLogger.log(this, "MixPage", "load");
        MixPageLogger.log(this, "MixPage", "onFirstPageStart");
        // Monotonic clock, so durations are unaffected by wall-clock changes.
        firstPageStartTime = SystemClock.elapsedRealtime();
        Map<String, Object> map = CommonParams6.params;
        WebOfflineStatisticsListener.createTrace(this, "begin", "mix_first_page", null).start();
        // Listeners hear onFirstPageStart before the page is shown and loading begins.
        for (ViewBindable listener : lifecycleListeners) {
            listener.onFirstPageStart();
        }
        onShow();
        loadDsl(false);
    }

    @Override
    public final MixCardBuilder getTabLayout() {
        return (MixCardBuilder) tabLayoutLazy.getValue();
    }

    @Override
    public final ServiceRegistry9 getServiceRegistry() {
        return (ServiceRegistry9) serviceRegistryLazy.getValue();
    }

    @Override
    public final CoroutineContextHolder getScopeProvider() {
        return (CoroutineContextHolder) scopeLazy.getValue();
    }

    @Override
    public final void addListener(ViewBindable listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public final String getSourceTag() {
        return sourceTag;
    }

    @Override
    public final void notifyFirstPageFinished(boolean isLoadSuccess) {
        finishFirstPage(isLoadSuccess);
    }

    @Override
    public final void onLoadingSucceeded() {
        // Clears the loading view and records the time used as the end of fcp in finishFirstPage.
        MixPageLogger.log(this, "MixPage", "onLoadingSucceeded");
        View view = loadingView;
        if (view != null) {
            FrameLayout layout = hostViewContainer;
            if (layout != null) {
                CommonUtils3.removeChild(view, layout);
            }
        }
        loadingView = null;
        loadSucceededTime = SystemClock.elapsedRealtime();
        GameDetailLifecycleListener listener = pageListener;
        if (listener != null) {
            listener.onLoadingSucceeded();
        }
    }

    @Override
    public final void removeTouchListener(View.OnTouchListener touchListener) {
        getCardContainer().removeTouchListener(touchListener);
    }

    @Override
    public final MixViewTree getContentView() {
        return getPageModel();
    }

    @Override
    public final void onLoadingStarted() {
        // Start path: remove any error view, replace the loading view, notify the listener, and
        // only then set isLoading.
        MixPageLogger.log(this, "MixPage", "onLoadingStarted");
        View view = errorView;
        if (view != null) {
            FrameLayout layout = hostViewContainer;
            if (layout != null) {
                CommonUtils3.removeChild(view, layout);
            }
        }
        errorView = null;
        FrameLayout layout = hostViewContainer;
        if (layout != null) {
            View oldLoadingView = loadingView;
            if (oldLoadingView != null) {
                CommonUtils3.removeChild(oldLoadingView, layout);
            }
            // Inserted at index 0, like the error view, so it sits below later children.
            layout.addView(loadingView = host.createLoadingView(layout), 0);
        }
        GameDetailLifecycleListener listener = pageListener;
        if (listener != null) {
            listener.onLoadingStarted();
        }
        isLoading = true;
    }

    public final MixViewTree getPageModel() {
        // Returns the lazily built page model; getTabTreeRoot and getContentView return this same
        // object.
        return (MixViewTree) pageModelLazy.getValue();
    }

    public final MixPageContainer getCardContainer() {
        return (MixPageContainer) containerLazy.getValue();
    }

    /**
     * Reports first-page metrics once. Example: start 1000 ms, load succeeded at 1300, now 1800
     * gives fcp 300 and fmp 800; if loadSucceededTime is still 0 it becomes now, so fcp equals
     * fmp.
     */
    public final void finishFirstPage(boolean isLoadSuccess) {
        if (firstPageFinished) {
            return;
        }
        if (isLoadSuccess) {
            long now = SystemClock.elapsedRealtime();
            if (loadSucceededTime == 0L) {
                loadSucceededTime = now;
            }
            long startTime = firstPageStartTime;
            if (startTime > 0L) {
                long fcp = loadSucceededTime - startTime;
                long fmp = now - startTime;
                TabInfo defaultTab = getPageModel().getDefaultTab();
                int tabIndex;
                if (defaultTab != null) {
                    tabIndex = defaultTab.index;
                } else {
                    // With no default tab, -1 is passed to the tab lookups below.
                    tabIndex = -1;
                }
                Map params = MapUtilsKt.newMap();
                TabInfo tab = getPageModel().getTabAt(tabIndex);
                // Empty strings are reported when no tab class or card class is found.
                String longestCardClass = "";
                String tabClass;
                if (tab == null || (tabClass = tab.className) == null) {
                    tabClass = "";
                }
                List<MixPageCard> cards = getPageModel().getTabChildren(tabIndex);
                // Strict comparison keeps the earlier card on ties: durations 50, 120, 120 pick
                // the second card.
                if (cards != null) {
                    // Find the card that took the longest to load.
                    Iterator<MixPageCard> iterator = cards.iterator();
                    Object longest;
                    if (!iterator.hasNext()) {
                        longest = null;
                    } else {
                        longest = iterator.next();
                        if (iterator.hasNext()) {
                            long maxDuration = ((TreeNodeView) longest).getLoadingDuration();
                            do {
                                Object next = iterator.next();
                                long duration = ((TreeNodeView) next).getLoadingDuration();
                                if (maxDuration < duration) {
                                    longest = next;
                                    maxDuration = duration;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    MixPageCard longestCard = (MixPageCard) longest;
                    if (longestCard != null) {
                        String cardClass = longestCard.getCardClass();
                        if (cardClass != null) {
                            longestCardClass = cardClass;
                        }
                    }
                }
                LiveEvent event = LiveEventFactory.create("livesdk_game_partnership_mix_page_duration");
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
                event.putAll(ReportParamsUtils.convert(MixDataHelper.getReportData(MixDataHelper.createDataContext(this))));
                event.put(sourceTag, "mix_page_tag");
                event.put(tabClass, "default_tab_class");
                event.put(longestCardClass, "longest_loading_card_class");
                event.put(fmp, "fmp");
                event.put(fcp, "fcp");
                CoroutineLauncher.launch(CoroutineBuilder.createScope(DispatcherHolder.background), null, null, new ReportMixPagePerfCoroutine(event, this, null), 3);
                event.report();
            }
            // The trace ends as success even when no start time was recorded.
            WebOfflineStatisticsListener.endTrace(this, "success", null);
        } else {
            WebOfflineStatisticsListener.endTrace(this, "fail", null);
        }
        // Listeners are notified before the flag is set.
        for (ViewBindable listener : lifecycleListeners) {
            listener.onFirstPageFinished(isLoadSuccess);
        }
        firstPageFinished = true;
        MixPageLogger.log(this, "MixPage", StringBuilderPool.release(StringBuilderPool.acquire().append("onFirstPageFinish, isSuccess: ").append(isLoadSuccess)));
    }

    /**
     * Order matters: show loading, detach from the old LiveData so it stops delivering, take the
     * host's current LiveData, request data, then subscribe.
     */
    public final void loadDsl(boolean isFirst) {
        onLoadingStarted();
        LiveData<ResultWrapper4<DSLModel>> liveData = dslLiveData;
        if (liveData != null) {
            liveData.removeObserver(dataObserver);
        }
        MixLiveStateHolder stateHolder = host.getDslStateHolder();
        dslLiveData = stateHolder.dslData;
        stateHolder.requestDsl(isFirst);
        Fragment fragment = host.getFragment();
        if (fragment != null) {
            LiveData<ResultWrapper4<DSLModel>> currentData = dslLiveData;
            if (currentData != null) {
                // Tied to the fragment lifecycle, so delivery stops when the fragment is
                // destroyed.
                currentData.observe(fragment, dataObserver);
            }
        } else {
            LiveData<ResultWrapper4<DSLModel>> currentData = dslLiveData;
            if (currentData != null) {
                // Forever observers stay until removed here on reload or in onDestroy.
                currentData.observeForever(dataObserver);
                return;
            }
        }
    }

    /**
     * Re-resolves card keys for every card reachable from the top-level children: cards directly,
     * tab components through each tab's cardNodes; other node types are skipped.
     */
    public final void bindCards() {
        MixViewTree pageModel = getPageModel();
        MixPageCardBinder binder = new MixPageCardBinder(this);
        for (TreeNodeView node : (ArrayList<TreeNodeView>) (ArrayList) pageModel.children) {
            if (node instanceof MixPageCard) {
                binder.invoke(node);
                continue;
            }
            if (node instanceof MixTabComponent) {
                Iterator iterator = ((ArrayList) ((MixTabComponent) node).tabItems).iterator();
                while (iterator.hasNext()) {
                    for (Object cardNode : (ArrayList) ((TabTreeNode) iterator.next()).cardNodes) {
                        binder.invoke(cardNode);
                    }
                }
            }
        }
    }

    @Override
    public final MixDataStore getDataStore() {
        return (MixDataStore) dataStoreLazy.getValue();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final ListenerRegistry21 getEventCenter() {
        return (ListenerRegistry21) eventCenterLazy.getValue();
    }

    @Override
    public final MixPageHost getHost() {
        return host;
    }

    @Override
    public final Fragment getLifecycleOwner() {
        return host.getFragment();
    }

    @Override
    public final MixPageContainer getView() {
        return getCardContainer();
    }

    @Override
    public final void onDestroy() {
        // Idempotent: a second destroy returns at once.
        if (isDestroyed) {
            return;
        }
        MixPageLogger.log(this, "MixPage", "onDestroy");
        // First page never finished, so report a user cancel. Example: 2500 ms elapsed gives
        // load_duration_ms 2500 and load_duration 2 from integer division.
        if (!firstPageFinished) {
            long startTime = firstPageStartTime;
            long elapsed = 0L;
            if (startTime > 0L) {
                elapsed = SystemClock.elapsedRealtime() - firstPageStartTime;
            }
            Pair[] pairs = new Pair[2];
            Long durationMs = elapsed;
            pairs[0] = new Pair<>("load_duration_ms", durationMs);
            Long durationSeconds = elapsed / 1000;
            pairs[1] = new Pair<>("load_duration", durationSeconds);
            WebOfflineStatisticsListener.endTrace(this, "user_cancel", MapUtilsKt.mapOfPairs(pairs));
            for (ViewBindable listener : lifecycleListeners) {
                listener.onFirstPageCancelled();
            }
            MixPageLogger.log(this, "MixPage", "onFirstPageCancel");
        }
        LiveData<ResultWrapper4<DSLModel>> liveData = dslLiveData;
        if (liveData != null) {
            liveData.removeObserver(dataObserver);
        }
        // Cancels coroutines launched in the page scope so pending work stops with the page.
        CoroutineBuilder.cancel((CoroutineContextHolder) scopeLazy.getValue(), null);
        MixViewTree pageModel = getPageModel();
        ((CopyOnWriteArrayList) pageModel.eventListeners.getValue()).clear();
        ((CopyOnWriteArrayList) pageModel.updateListeners.getValue()).clear();
        ((CopyOnWriteArrayList) pageModel.pageListeners.getValue()).clear();
        ((CopyOnWriteArrayList) pageModel.tabListeners.getValue()).clear();
        // Each top-level child is unbound from the model's host view before being destroyed.
        for (TreeNodeView node : (ArrayList<TreeNodeView>) (ArrayList) pageModel.children) {
            node.unbindView(pageModel.hostView);
            node.destroy();
        }
        ((CopyOnWriteArrayList) pageModel.layoutListeners.getValue()).clear();
        // The pair holds the view and its scroll listener; the listener is removed from that
        // view's tree observer.
        Pair pair = pageModel.scrollListenerPair;
        if (pair != null) {
            CommonUtils3.removeOnScrollChangedListener(((View) pair.getFirst()).getViewTreeObserver(),
                    (ViewTreeObserver.OnScrollChangedListener) pair.getSecond());
        }
        pageModel.scrollListenerPair = null;
        getCardContainer().clearTouchListeners();
        ListenerRegistry21 eventCenter = (ListenerRegistry21) eventCenterLazy.getValue();
        eventCenter.getListeners().clear();
        ((CopyOnWriteArraySet) eventCenter.globalListeners.getValue()).clear();
        ((ConcurrentHashMap) ((MixDataStore) dataStoreLazy.getValue()).data.getValue()).clear();
        ServiceRegistry9 serviceRegistry = (ServiceRegistry9) serviceRegistryLazy.getValue();
        // Every registered service gets onUnregister before the map is cleared.
        for (Map.Entry entry : serviceRegistry.getServices().entrySet()) {
            ((ServiceLifecycle) entry.getValue()).onUnregister();
        }
        serviceRegistry.getServices().clear();
        lifecycleListeners.clear();
        pageListener = null;
        // Dropping the registry entry means lookups by this id no longer find the page.
        String id = pageId;
        if (id.length() != 0) {
            ((ConcurrentHashMap) MixPageRegistry.pages.getValue()).remove(id);
        }
        // Set last, after all cleanup has run.
        isDestroyed = true;
    }

    @Override
    public final void onHide() {
        if (!isShowing) {
            return;
        }
        MixPageLogger.log(this, "MixPage", "onHide");
        isShowing = false;
        // Tells each top-level child that it is hidden.
        for (TreeNodeView node : (ArrayList<TreeNodeView>) (ArrayList) getPageModel().children) {
            node.notifyCardAppeared(1, false);
        }
    }

    @Override
    public final void onShow() {
        if (isShowing) {
            return;
        }
        MixPageLogger.log(this, "MixPage", "onShow");
        isShowing = true;
        // Tells each top-level child that it is shown; on first attach the model may have no
        // children yet.
        for (TreeNodeView node : (ArrayList<TreeNodeView>) (ArrayList) getPageModel().children) {
            node.notifyCardAppeared(1, true);
        }
    }
}
