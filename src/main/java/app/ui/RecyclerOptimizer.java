/*
 * Holds the state of one recycler view's optimizer: the list config stream, a lifecycle owner,
 * scrap view holder lists keyed by integer, and the currently installed FPS tracker and view cache
 * manager. OptimizerInitCallback swaps the tracker and manager out when a new config arrives.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerAdapter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecyclerOptimizer {
    public final RecyclerView recyclerView;
    public final BehaviorSubject2<ListConfig3> listConfigSubject;
    public final LifecycleOwner lifecycleOwner;
    /**
     * A concurrent map of copy-on-write lists, shared with each new ViewCacheManager.
     */
    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<RecyclerView.ViewHolder>> scrapViews;

    public final DeferredValue2 viewHolderCache;

    /**
     * Starts as null; nothing in this class assigns it.
     */
    public Disposable8 optimizeState;
    /**
     * Null until a config enables view caching; after that it is replaced on each such config.
     */
    public ViewCacheManager viewCacheOptimizer;
    /**
     * Null until the first config arrives; the previous tracker is torn down before each
     * replacement.
     */
    public FpsTracker scrollListener;

    // Always fails; instances are made with the three-argument constructor.
    public RecyclerOptimizer() {
        throw null;
    }

    public RecyclerOptimizer(RecyclerView recyclerView, BehaviorSubject2 listConfigSubject, PowerAdapter adapter) {
        this.scrapViews = new ConcurrentHashMap<>();
        this.recyclerView = recyclerView;
        this.listConfigSubject = listConfigSubject;
        this.lifecycleOwner = adapter;
        // Created lazily on first access.
        this.viewHolderCache = LazyFactory2.lazy(new MainLooperBpeaHandlerFactory());
    }
}
