/*
 * Shared state for request source events: three values obtained through LazyFactory2.lazy from
 * LambdaTable entries 250 to 252, a lock that RequestSourceEventCleaner holds while pruning
 * requestMapLazy's lists, and the isClearing flag it resets.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class RequestSourceEventCache {
    public static final DeferredValue2 cacheLazy = LazyFactory2.lazy(LambdaTable.get(252));
    public static final ReentrantLock lock = new ReentrantLock();
    public static final DeferredValue2 requestMapLazy = LazyFactory2.lazy(LambdaTable.get(251));
    public static final AtomicBoolean isClearing = new AtomicBoolean(false);
    public static final DeferredValue2 timeoutLazy = LazyFactory2.lazy(LambdaTable.get(250));
}
