/*
 * Callable singleton that flushes RealtimeFeedbackInterceptor between TraceLogger begin and end
 * markers and returns Unit. RealtimeFeedbackUploader.onFinish submits it to background tasks.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackInterceptor;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RealtimeFlushCallable<V> implements Callable {
    /**
     * The class holds no state, so one shared INSTANCE serves every submission.
     */
    public static final RealtimeFlushCallable INSTANCE = new RealtimeFlushCallable<>();

    @Override
    public final Object call() {
        Unit result;
        TraceLogger.begin("RealtimeFeedbackInterceptor@e5f0.createTimerInstanceIfNeeded$1$onFinish$1");
        RealtimeFeedbackInterceptor.INSTANCE.flush();
        result = Unit.INSTANCE;
        TraceLogger.end("RealtimeFeedbackInterceptor@e5f0.createTimerInstanceIfNeeded$1$onFinish$1");
        return result;
    }
}
