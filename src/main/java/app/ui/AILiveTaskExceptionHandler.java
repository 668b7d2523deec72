/*
 * Catches failures of the coroutine that runs generation for one task id. It logs each failure
 * with that id, then reports back through the stored emitter.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AILiveTaskExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final String taskId;
    public final ResolveEmitter emitter;

    public AILiveTaskExceptionHandler(ApplicationSPGetter applicationSPGetter, String taskId, DownloadEmitter downloadEmitter) {
        super(applicationSPGetter);
        this.taskId = taskId;
        this.emitter = downloadEmitter;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ErrorLogHelper.logResult(AiAliveLogger.TAG, "AILiveWritingComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("generate: taskId=").append(this.taskId)), th);
        // The failure is delivered as a successful GenerateResponse with code 3003. Subscribers
        // therefore get a value, not an error signal, and must check the code.
        this.emitter.onSuccess(new GenerateResponse(3003, null, 2));
    }
}
