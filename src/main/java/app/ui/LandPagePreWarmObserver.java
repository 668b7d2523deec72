/*
 * Consumer that, on each value it receives, registers the pre-warm idle handler on the main
 * looper's queue, inside a trace section. The handler is wrapped in IdleHandlerWrapper when the
 * feature flag calls for it, and each call adds another registration.
 */
package app.ui;

import android.os.MessageQueue;

public final class LandPagePreWarmObserver<T> implements Consumer2 {
    public static final LandPagePreWarmObserver INSTANCE = new LandPagePreWarmObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LandPagePreWarmHandler@d096.observePreWarmSubject$1");
        MessageQueue queue = MainHandlerHolder.getHandler().getLooper().getQueue();
        PreWarmIdleHandler preWarmIdleHandler = PreWarmIdleHandler.INSTANCE;
        if (FeatureFlags7.shouldWrapIdleHandler()) {
            queue.addIdleHandler(new IdleHandlerWrapper(preWarmIdleHandler));
        } else {
            queue.addIdleHandler(preWarmIdleHandler);
        }
        TraceLogger.end("LandPagePreWarmHandler@d096.observePreWarmSubject$1");
    }
}
