/*
 * Handles a client VE fetch that failed with an exception. It tells the optional callback, then
 * records a FETCH_CLIENT_VE_NETWORK_EXCEPTION failure with the handler's analytics reporter, and
 * finally passes the throwable to ErrorReporter22. create copies the captured callback, throwable
 * and handler into a new instance bound to the given completion, and invoke runs it at once with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMeta(c = "com.ss.android.ugc.aweme.pipo.errorsdk.ErrorCodeHandler$triggerClientErrorMappingFetch$1$2$1", f = "ErrorCodeSdkImpl.kt", l = {}, m = "invokeSuspend")
public final class ErrorMappingFetchContinuation extends SuspendLambda implements Function2 {

    public final ClientVeCallback callback;
    public final Throwable throwable;
    public final ErrorActionHandler handler;

    public ErrorMappingFetchContinuation(ClientVeCallback cb, Throwable t, ErrorActionHandler h, Continuation<? super ErrorMappingFetchContinuation> c) {
        super(2, (Continuation) c);
        this.callback = cb;
        this.throwable = t;
        this.handler = h;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ErrorMappingFetchContinuation(callback, throwable, handler, (Continuation<? super ErrorMappingFetchContinuation>) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ErrorMappingFetchContinuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ErrorCodeHandler@e4e9.triggerClientErrorMappingFetch$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(result);

        ClientVeCallback cb = this.callback;
        if (cb != null) {
            ButtonActionErrors errorCode = ButtonActionErrors.FETCH_CLIENT_VE_NETWORK_EXCEPTION;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            // For a throwable whose message is timeout, the text is the enum's message followed by
            // ", msg=timeout". A null message appears as null.
            sb.append(errorCode.getMessage()).append(", msg=").append(this.throwable.getMessage());
            cb.onFail(String.valueOf(errorCode.getErrorCode()), StringBuilderUtils.build(sb));
        }

        // No extra data is attached, unlike the server and HTTP failures, which carry codes.
        this.handler.getAnalytics().recordFailure("fetch_client_ve",
                ButtonActionErrors.FETCH_CLIENT_VE_NETWORK_EXCEPTION, null);

        // The throwable is reported after the callback and analytics have run, so a failure in
        // either of those skips this report.
        ErrorReporter22.report(this.throwable);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ErrorCodeHandler@e4e9.triggerClientErrorMappingFetch$1$2$1");
        return unit;
    }
}
