/*
 * Continuation for DefaultIMUseCaseCenter.initRetryCommands. When resumed, it keeps the delivered
 * value in result, sets the sign bit of label to mark resumption and calls initRetryCommands with
 * itself. It hands back that call's return as is, inside a trace section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.DefaultIMUseCaseCenter", f = "DefaultIMUseCaseCenter.kt", l = {169}, m = "initializeRetryCommands")
public final class InitRetryCommandsContinuation extends SuspendContinuationImpl {
    public final DefaultIMUseCaseCenter center;
    public Object result;
    public int label;

    public InitRetryCommandsContinuation(DefaultIMUseCaseCenter center, CoroutineContinuation<? super InitRetryCommandsContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.center = center;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.initializeRetryCommands$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = center.initRetryCommands(this);
        TraceLogger.end("DefaultIMUseCaseCenter@568c.initializeRetryCommands$1");
        return object;
    }
}
