/*
 * Event consumer that acts only when a BackgroundSwitchEvent has isBackground set: it then
 * launches FlushImmediatelyCoroutine on the shared BatchedCache's own scope. Foreground events and
 * a missing cache do nothing.
 */
package app.ui;

public final class FcpBackgroundSubscriber<T> implements Consumer2 {
    public static final FcpBackgroundSubscriber INSTANCE = new FcpBackgroundSubscriber<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FcpComponentColdStartLifecycle@e1df.registerLifecycleCallback$backgroundSubscriber$1");
        // A ClassCastException is thrown if any other event type arrives.
        BackgroundSwitchEvent event = (BackgroundSwitchEvent) obj;
        if (event.isBackground) {
            OutreachFrequencyManager2.INSTANCE.getClass();
            BatchedCache cache = OutreachFrequencyManager2.getCache();
            if (cache != null) {
                CoroutineLauncher6.launch(cache.scope, null, null, new FlushImmediatelyCoroutine(cache, null), 3);
            }
        }
        TraceLogger.end("FcpComponentColdStartLifecycle@e1df.registerLifecycleCallback$backgroundSubscriber$1");
    }
}
