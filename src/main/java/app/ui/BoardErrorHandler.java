/*
 * Coroutine exception handler that fails the emitter with the uncaught throwable, then records a
 * business error under the trace id it was built with.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 全局异常，在协程的 context 内，捕获未受保护的异常
 */
public final class BoardErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final long traceId;
    public final ResolveEmitter emitter;

    public BoardErrorHandler(ElementKey key, DownloadEmitter downloadEmitter, long traceId) {
        super(key);
        emitter = downloadEmitter;
        this.traceId = traceId;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The emitter is failed before tracing, so the error has already reached the subscriber
        // when logging runs.
        emitter.onError(throwable);

        EffectTraceManager effectTraceHelper = EffectTraceManager.INSTANCE;

        if (throwable instanceof EffectException) {
            effectTraceHelper.logBusinessError(traceId, new ErrorEvent3((EffectException) throwable));
        } else {
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            // Throwables that are not EffectException are wrapped with code -1008; e.g. an
            // exception whose message is null is logged with an empty message.
            effectTraceHelper.logBusinessError(traceId, new ErrorEvent3(new EffectException(-1008, message)));
        }
    }
}
