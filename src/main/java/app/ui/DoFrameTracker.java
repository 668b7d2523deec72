package app.ui;

/**
 * Tracker that drops its cached value whenever the shared traceFrameTime has changed since the
 * previous update.
 */
public final class DoFrameTracker<T> extends TrackerBase<T> {

    /**
     * -1 means no frame time has been seen yet.
     */
    public long lastFrameTime = -1L;

    public DoFrameTracker(final PropertyDelegate<Object, ? extends T> context) {
        super(context);
    }

    @Override
    public final void onUpdate() {
        final long point = this.lastFrameTime;
        // The first update always clears. For example, last 16 and current 32 clears; last 32 and
        // current 32 keeps the cache.
        if (point == -1L || point != traceFrameTime) {
            this.cachedValue = null;
        }
        this.lastFrameTime = traceFrameTime;
    }
}
