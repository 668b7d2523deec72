/*
 * CoroutineExceptionHandler that SendPipeline.send attaches to each launched send. An exception
 * escaping the send, such as a PipelineException abort from a step, is logged with the run name
 * ("single" or "ordered") and tracked. It is then reported to the caller's onError callback with a
 * null conversation and message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PipelineExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final SendPipeline pipeline;
    public final String name;
    public final MessageFilter7 params;

    public PipelineExceptionHandler(ExceptionHandlerKey key, SendPipeline pipeline, String tag, MessageFilter7 params) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in the context.
        super(key);
        this.pipeline = pipeline;
        this.name = tag;
        this.params = params;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        this.pipeline.imContext.getLogger().logError("SendMsgPipelineUseCase", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("send ").append(name).append(" msg exception ").append(th)), null);
        this.pipeline.imContext.getSyncState().getMonitor().getEventTracker().trackError("SendMsgPipelineUseCase", th);
        ApiErrorBuilder builder = ApiError2.newBuilder();
        String message = th.getMessage();
        ApiError2 error = builder.error;
        // Only statusMsg is filled in; it carries the throwable's message, which may be null.
        error.statusMsg = message;
        SendCallbacks callbacks = this.params.getSendMessageCallback();
        ThreeArgCallback<Conversation3, ChatMessage4, ApiError2, Unit> onError;

        if (callbacks != null) {
            if ((onError = callbacks.onError) != null) {
                onError.invoke(null, null, error);
            }
        }
    }
}
