/*
 * Finishes a client VE fetch when resumed. It checks the HTTP result and then the body's error
 * code. On success it stores the data on the shared ErrorActionHandler and records the elapsed
 * time. Otherwise it reports a server error or an HTTP error. In each branch the optional callback
 * is told first and the handler's analytics reporter second. create copies the captured response,
 * handler, callback and start time into a new instance bound to the given completion, and invoke
 * runs that copy at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.errorsdk.api.ClientVisualExpressionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

@CoroutineDebugMeta(c = "com.ss.android.ugc.aweme.pipo.errorsdk.ErrorCodeHandler$triggerClientErrorMappingFetch$1$1$1", f = "ErrorCodeSdkImpl.kt", l = {}, m = "invokeSuspend")
public final class ClientVeFetchContinuation extends SuspendLambda implements Function2 {

    public final ApiResult<ClientVisualExpressionResponse> responseHolder;
    public final ClientVisualExpressionResponse response;
    public final ErrorActionHandler handler;
    public final ClientVeCallback callback;
    // Start time in the same milliseconds scale as System.currentTimeMillis; it is used only for
    // the success duration.
    public final long startTime;

    public ClientVeFetchContinuation(ApiResult<ClientVisualExpressionResponse> resp, ClientVisualExpressionResponse body, ErrorActionHandler h, ClientVeCallback cb, long time, Continuation<? super ClientVeFetchContinuation> c) {
        super(2, (Continuation) c);
        this.responseHolder = resp;
        this.response = body;
        this.handler = h;
        this.callback = cb;
        this.startTime = time;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClientVeFetchContinuation(responseHolder, response, handler, callback, startTime, (Continuation<? super ClientVeFetchContinuation>) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ClientVeFetchContinuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("ErrorCodeHandler@e4e9.triggerClientErrorMappingFetch$1$1$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.checkResult(result);

            // Both a successful call and a non-null body are needed. A successful call with a null
            // body also falls to the HTTP-error branch, which then reports rawResponse.statusCode.
            if (this.responseHolder.isSuccessful() && this.response != null) {
                Integer code = this.response.errorCode;
                // A null errorCode counts as a server error. The null check comes first, so
                // comparing the Integer with 0 never unboxes null.
                if (code != null && code == 0) {
                    // The handler stores the data before the callback runs, so a callback that
                    // reads handler.clientVeData already sees the new value.
                    this.handler.clientVeData = this.response.data;

                    ClientVeCallback cb = this.callback;
                    if (cb != null) {
                        cb.onData(this.response.data);
                    }

                    // The duration is elapsed milliseconds; for example, a start of 1000 and a
                    // current time of 1250 record 250.
                    this.handler.getAnalytics().recordEnd(
                            BoxingUtils.boxLong(System.currentTimeMillis() - this.startTime),
                            "fetch_client_ve", null);
                } else {
                    ClientVeCallback cb = this.callback;
                    if (cb != null) {
                        ButtonActionErrors errorCode = ButtonActionErrors.FETCH_CLIENT_VE_SERVER_ERROR;
                        StringBuilder sb = StringBuilderUtils.newBuilder();
                        // For errorCode 5 and message bad, the text is the enum's message followed
                        // by ", code=5, msg=bad". A null code or message appears as null.
                        sb.append(errorCode.getMessage()).append(", code=").append(this.response.errorCode)
                                .append(", msg=").append(this.response.message);
                        // The callback gets the enum's own numeric code as a string, not the
                        // server's errorCode.
                        cb.onFail(String.valueOf(errorCode.getErrorCode()), StringBuilderUtils.build(sb));
                    }

                    ErrorCodeReporter analytics = this.handler.getAnalytics();
                    ButtonActionErrors errorCode = ButtonActionErrors.FETCH_CLIENT_VE_SERVER_ERROR;
                    JSONObject ext = new JSONObject();
                    // JSONObject.put with a null value drops the key, so a null code or message
                    // leaves err_code or err_msg out of the extra data.
                    ext.put("err_code", this.response.errorCode);
                    ext.put("err_msg", this.response.message);
                    analytics.recordFailure("fetch_client_ve", errorCode, ext);
                }
            } else {
                ClientVeCallback cb = this.callback;
                if (cb != null) {
                    ButtonActionErrors errorCode = ButtonActionErrors.FETCH_CLIENT_VE_HTTP_ERROR;
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    // Only the HTTP status is appended, for example ", statusCode=500" after the
                    // enum's message.
                    sb.append(errorCode.getMessage()).append(", statusCode=").append(this.responseHolder.rawResponse.statusCode);
                    cb.onFail(String.valueOf(errorCode.getErrorCode()), StringBuilderUtils.build(sb));
                }

                ErrorCodeReporter analytics = this.handler.getAnalytics();
                ButtonActionErrors errorCode = ButtonActionErrors.FETCH_CLIENT_VE_HTTP_ERROR;
                JSONObject ext = new JSONObject();
                ext.put("status_code", this.responseHolder.rawResponse.statusCode);
                analytics.recordFailure("fetch_client_ve", errorCode, ext);
            }

            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ErrorCodeHandler@e4e9.triggerClientErrorMappingFetch$1$1$1");
            return unit;
        } catch (JSONException e) {
            // JSONException can only come from the ext.put calls; it is rethrown unchecked because
            // invokeSuspend declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
