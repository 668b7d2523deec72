/*
 * Per-item configuration bundle for component layout. It keeps the node registry, a ForkJoinPool
 * for parallel work, lazy providers for priority data and node keys, a node filter, policy
 * callback, contention flag provider and logger, plus a derived parent key and a mutable key list.
 * NodeKeysMapLambda and NodeTaskSplitter hand this same holder to each NodeLayoutTask and
 * FcpNodeActiveTask they create, so those tasks share its state.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemHolder {
    public static final int STABLE = 0;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public Map<ContentAssemProtocol, ComponentState3> componentStates;
    public final FcpNodeRegistry nodeManager;
    public final ForkJoinPool forkJoinPool;
    public final Function0<FeedComponentPriorityData> priorityProvider;
    public final String nodeKey;
    public final VideoItemSource<?> parentNode;
    public final Function0<List<String>> nodeKeysProvider;
    public final Function1<FcpNodeProtocol, Boolean> nodeFilter;
    public final FeedCallback3 policy;
    public final Function0<Boolean> needsContention;
    public final Registry logger;
    public final String parentKey;
    public final List<String> nodeKeys;

    /**
     * The provider is invoked on every call; nothing is cached in this holder.
     */
    public final FeedComponentPriorityData getPriorityData() {
        return priorityProvider.invoke();
    }

    public ListItemHolder(FcpNodeRegistry nodeManager, ForkJoinPool forkJoinPool, Function0 priorityProvider, String nodeKey,
            VideoItemSource parentNode, Function0 nodeKeysProvider, Function1 nodeFilter, FeedCallback3 policy,
            Function0 needsContention, Registry logger) {
        this.nodeManager = nodeManager;
        this.forkJoinPool = forkJoinPool;
        this.priorityProvider = priorityProvider;
        this.nodeKey = nodeKey;
        this.parentNode = parentNode;
        this.nodeKeysProvider = nodeKeysProvider;
        this.nodeFilter = nodeFilter;
        this.policy = policy;
        this.needsContention = needsContention;
        this.logger = logger;
        // parentKey is computed once here; a null parent gives a null key, and later changes to
        // the parent's key are not reflected.
        this.parentKey = parentNode != null ? parentNode.getKey() : null;
        // nodeKeys starts empty and is separate from nodeKeysProvider, which is only stored here.
        this.nodeKeys = new ArrayList<>();
    }

    // Not meant to be called; always throws.
    public ListItemHolder() {
        // Throwing null raises a NullPointerException at this point.
        throw null;
    }
}
