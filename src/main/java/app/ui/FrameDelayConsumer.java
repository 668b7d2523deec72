/*
 * Consumer that blocks the calling thread for a configured number of 16 ms frames between trace
 * markers.
 */
package app.ui;

public final class FrameDelayConsumer<T> implements ValueConsumer {

    public static final FrameDelayConsumer INSTANCE = new FrameDelayConsumer();

    @Override
    public final void accept(Object item) {
        try {
            TraceLogger.begin("RvPerformanceDropScrollListener@8256.onScrollStateChanged$1");
            // Multiplying by 16L gives a long product: a setting of 3 sleeps 48 ms, and a negative
            // product makes Thread.sleep throw IllegalArgumentException.
            Thread.sleep(((Number) ScrollDropSleepSetting.lazyValue.getValue()).intValue() * 16L);
            TraceLogger.end("RvPerformanceDropScrollListener@8256.onScrollStateChanged$1");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the original Throwable, InterruptedException included,
        // propagates unchanged and the end trace is skipped.
        throw (E) thrown;
    }
}
