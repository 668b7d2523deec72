/*
 * Consumer run with each new list config. It replaces the optimizer's FPS scroll tracker and, when
 * the config enables it, the view cache manager. The old tracker is stopped and unhooked before
 * the new one is installed, announced to a global FPS callback, registered as a scroll listener,
 * and has its strategy reset and then attached. The view cache swap follows the same order: the
 * old manager is torn down first, then the new one starts preloading and is registered.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.page.config.OptimizeAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptimizerInitCallback<T> implements Consumer2 {
    public final RecyclerOptimizer optimizer;
    public final ValueProvider4 valueProvider;

    public OptimizerInitCallback(RecyclerOptimizer optimizer, ValueProvider4 valueProvider) {
        this.optimizer = optimizer;
        this.valueProvider = valueProvider;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("Optimizer@a015.init$2");
        ListConfig3 config = (ListConfig3) obj;
        // The new tracker reads its settings from this config and watches the optimizer's own
        // recycler view.
        FpsTracker listener = new FpsTracker(config, optimizer.recyclerView, valueProvider);
        FpsTracker oldListener = optimizer.scrollListener;
        if (oldListener != null) {
            // Only a started tracker has a running strategy; started is cleared before the
            // strategy is stopped, so the old tracker ends up marked idle.
            if (oldListener.started) {
                oldListener.started = false;
                OptimizeStrategy optimization = (OptimizeStrategy) oldListener.fpsCounter.getValue();
                if (optimization != null) {
                    optimization.stop();
                }
            }
            // Unregistering keeps the old tracker from receiving scroll events alongside the new
            // one.
            oldListener.recyclerView.removeOnScrollListener(oldListener);
        }
        // Installed before the callback and listener steps so the optimizer already points at the
        // new tracker.
        optimizer.scrollListener = listener;
        String pageName = listener.getTraceName();
        // A null or empty trace name skips the global FPS callback entirely.
        if (pageName != null) {
            if (pageName.length() > 0) {
                FpsListenerHolder holder = FpsCallbackHolder.listener;
                // Both the holder and its callback may be absent, and then no announcement is
                // made.
                if (holder != null) {
                    Function1<FpsInfo, Unit> callback = holder.callback;
                    if (callback != null) {
                        callback.invoke(new FpsInfo(listener.recyclerView, pageName));
                    }
                }
            }
        }
        listener.recyclerView.addOnScrollListener(listener);
        // reset runs before onAttach, and each runs only when the lazily obtained strategy is
        // non-null.
        OptimizeStrategy currentOptimization = (OptimizeStrategy) listener.fpsCounter.getValue();
        if (currentOptimization != null) {
            currentOptimization.reset(listener);
        }
        OptimizeStrategy currentOptimization2 = (OptimizeStrategy) listener.fpsCounter.getValue();
        if (currentOptimization2 != null) {
            currentOptimization2.onAttach(listener);
        }
        OptimizeAbility optimizeAbility = config.ability;
        // A null ability or a disabled flag leaves any existing view cache manager in place.
        if (optimizeAbility != null && optimizeAbility.enable) {
            // The new manager shares the optimizer's scrapViews map, so scrap holders survive the
            // swap.
            ViewCacheManager manager = new ViewCacheManager(optimizeAbility, optimizer.recyclerView, optimizer.scrapViews);
            ViewCacheManager oldManager = optimizer.viewCacheOptimizer;
            if (oldManager != null) {
                // The old manager's cache is emptied, its job cancelled, and its scroll listener
                // and cache extension removed before the new one takes over.
                oldManager.cachedViews.clear();
                oldManager.job.cancel(null);
                oldManager.recyclerView.removeOnScrollListener(oldManager);
                RecyclerView recycyleView = oldManager.recyclerView;
                recycyleView.setViewCacheExtension(null);

            }
            optimizer.viewCacheOptimizer = manager;
            manager.startPreload();
            manager.recyclerView.addOnScrollListener(manager);
            RecyclerView recycyleView2 = manager.recyclerView;
            // The pool reads from the same cachedViews list the new manager holds.
            recycyleView2.setViewCacheExtension(new ViewHolderPool(manager.cachedViews, manager.recyclerView));
        }
        // Closes the trace opened at entry; an exception thrown earlier would skip this.
        TraceLogger.end("Optimizer@a015.init$2");
    }
}
