/*
 * Continuation for the suspending callApiWithStatusUpdates function. It holds the resume value, a
 * label and two function references across suspension. When it is resumed, it re-enters the
 * function with itself as the continuation and returns what the function returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.jvm.functions.Function1;

@CoroutineDebugMeta(c = "com.ss.android.ugc.aweme.newcreatoredit.EditCaptionLoadingStatusKt", f = "EditCaptionLoadingStatus.kt", l = {69}, m = "callApiWithStatusUpdates")
public final class CallApiWithStatusUpdatesContinuation<API_RESPONSE extends BaseResponse, VALUE> extends SuspendContinuationImpl {

    public int labelState;
    public Object result;
    public Function1 updateFunction;
    public Function1 callApi;

    public CallApiWithStatusUpdatesContinuation(Continuation<? super CallApiWithStatusUpdatesContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates$3");
        this.result = value;
        // Setting the sign bit marks this object as being resumed while keeping the low label
        // bits, for example 1 becomes 0x80000001.
        labelState |= Integer.MIN_VALUE;
        // The three null arguments are placeholders; the function reads its saved state from this
        // continuation.
        Object fetchResult = EditCaptionLoadingStatusKt.callApiWithStatusUpdates(null, null, null, this);
        TraceLogger.end("EditCaptionLoadingStatusKt@e27c.callApiWithStatusUpdates$3");
        return fetchResult;
    }
}
