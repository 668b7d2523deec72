/*
 * Static state shared by the pending-request flush: a lazy cache buffer and network state service,
 * plus volatile flushing and observing flags.
 */
package app.ui;

public final class PendingRequestHolder2 {
    public static final LazyValue cacheBufferLazy = LazyFactory2.lazy(new CacheLimitFactory());
    public static final LazyValue networkStateServiceLazy = LazyFactory2.lazy(new NetworkStateServiceProvider());
    public static volatile boolean flushing = false;
    public static volatile boolean observing = false;
}
