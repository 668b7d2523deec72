/*
 * Coroutine exception handler for an environment-readiness step. On an uncaught exception it
 * measures the time elapsed since startTime. It reports a tars_env_observable event through the
 * pipeline's logger when one is set. It then fails the callback, if any, with a PitayaException
 * named observableEnvReady that carries the original exception as cause.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** 上报环境准备失败，并通知回调。 */
public final class ObservableEnvHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {

    /**
     * Must come from SystemClock.uptimeMillis, the clock used below. For example, a start of 1000
     * and a failure at 1350 report duration "350".
     */
    public final long startTime;

    public final ResourcePipeline pipeline;

    public final String scene;

    /**
     * Typed as TaskCallback2 but given a RemovableCallback, so onError also removes it from its
     * list.
     */
    public final TaskCallback2 callback;

    public ObservableEnvHandler(ExceptionHandlerKey key, long startTime, ResourcePipeline pipeline, String scene,
                         RemovableCallback callback) {
        super(key);
        this.startTime = startTime;
        this.pipeline = pipeline;
        this.scene = scene;
        this.callback = callback;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        long duration = SystemClock.uptimeMillis() - this.startTime;
        Function2 logger = this.pipeline.logger;
        if (logger != null) {
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair("scene", this.scene);
            pairs[1] = new Pair("status", "failed");
            pairs[2] = new Pair("error", exception.toString());
            pairs[3] = new Pair("duration", String.valueOf(duration));
            logger.invoke("tars_env_observable", MapUtilsKt.mapOfPairs(pairs));
        }
        TaskCallback2 taskCallback2 = this.callback;
        if (taskCallback2 != null) {
            taskCallback2.onError(new PitayaException("observableEnvReady", exception));
        }
    }
}
