/*
 * Runs one asynchronous request as a coroutine body and reports the outcome to an optional
 * LoadCallback7. create builds a fresh copy that shares the request, callback and manager, and
 * invoke runs that copy's invokeSuspend. The body uses the request's retryCount to choose between
 * signalling an error and passing on a response built by RequestManager. It turns any thrown
 * failure into a server error result, then removes the request's code from the manager's tasks
 * map.
 */
package app.ui;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.amg.minigameruntime.common.platform_misc.NetworkPlatformMisc$asyncRequest$1", f = "NetworkPlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class AsyncRequestCoroutine extends SuspendLambda implements Function2 {
    public final RequestTask2 $request;
    public final LoadCallback7 $callback;
    public final RequestManager this$0;

    public AsyncRequestCoroutine(RequestTask2 requestTask2, LoadCallback7 LoadCallback7, RequestManager requestManager, Continuation<? super AsyncRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$request = requestTask2;
        this.$callback = LoadCallback7;
        this.this$0 = requestManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AsyncRequestCoroutine(this.$request, this.$callback, this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NetworkPlatformMisc@36a3.asyncRequest$1");
        IntrinsicsJvm.getCoroutineSuspended();
        // Rethrows a failure carried by the resumed value before the request is touched.
        ResultUtils.throwOnFailure(obj);
        try {
            // A retryCount of 1 skips building a response and only calls onError.
            if (this.$request.retryCount == 1) {
                LoadCallback7 LoadCallback7 = this.$callback;
                if (LoadCallback7 != null) {
                    LoadCallback7.onError();
                }
            } else {
                this.this$0.getClass();
                RequestErrorState response = RequestManager.buildResponse(this.$request);
                // The count is read again after buildResponse, so a value of 1 at this point still
                // routes to onError instead of onResult.
                int retryCount = this.$request.retryCount;
                if (retryCount == 1) {
                    LoadCallback7 LoadCallback72 = this.$callback;
                    if (LoadCallback72 != null) {
                        LoadCallback72.onError();
                    }
                } else {
                    // A count of 0 becomes 2 before delivery; for example 0 turns into 2, while 3
                    // stays 3, and both reach onResult.
                    if (retryCount == 0) {
                        this.$request.retryCount = 2;
                    }
                    LoadCallback7 LoadCallback73 = this.$callback;
                    if (LoadCallback73 != null) {
                        LoadCallback73.onResult(response);
                    }
                }
            }
        } catch (Throwable th) {
            try {
                // Any throw from building or delivering becomes a server error keyed by the
                // request code, with the throwable attached.
                RequestErrorState response2 = ServerErrorFactory.createServerError(this.$request.code, null, th);
                LoadCallback7 LoadCallback74 = this.$callback;
                if (LoadCallback74 != null) {
                    LoadCallback74.onResult(response2);
                }
            } catch (Throwable th2) {
                // If the error report itself throws, the task entry is still dropped before
                // rethrowing, so the map does not keep a finished request.
                this.this$0.tasks.remove(BoxingUtils.boxInt(this.$request.code));
                throw th2;
            }
        }
        // Reached after normal delivery and after a handled failure; this releases the request's
        // entry in the manager.
        this.this$0.tasks.remove(BoxingUtils.boxInt(this.$request.code));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("NetworkPlatformMisc@36a3.asyncRequest$1");
        return unit2;
    }
}
