/*
 * Static state shared by feed chains: a lazy dispatcher built by ChainExecutorProvider, and a
 * cache of each handler list's split into type-0 and other handlers.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FeedProcessorSelector {
    public static final FeedProcessorSelector INSTANCE = new FeedProcessorSelector();
    public static final LazyValue executorLazy = LazyFactory2.lazy(new ChainExecutorProvider());
    public static final Map<List<FeedHandler<?>>, Pair<List<FeedHandler<?>>, List<FeedHandler<?>>>> splitCache = new LinkedHashMap<>();
}
