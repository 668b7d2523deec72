/*
 * Singleton consumer that ignores its argument and records the current wall-clock time as the
 * latest red-dot request timestamp, between trace markers.
 */
package app.ui;

public final class RedDotRequestConsumer<T> implements Consumer2 {
    public static final RedDotRequestConsumer INSTANCE = new RedDotRequestConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FriendsTabApi@4678.requestRedDot$2");
        ActivityLifecycleRegistry.INSTANCE.recordRedDotRequestTimestamp(System.currentTimeMillis());
        TraceLogger.end("FriendsTabApi@4678.requestRedDot$2");
    }
}
