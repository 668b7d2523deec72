/*
 * Coroutine body that sends one report under the key get_pi_list describing a failed API call,
 * using the HTTP code from the captured response when there is one. create copies the captured
 * reporter and response into a fresh instance bound to a new continuation, and invoke runs that
 * copy's body at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.api.BaseSignResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillManager$tryAutofill$1$1$1$1", f = "AutofillManager.kt", l = {}, m = "invokeSuspend")
public final class AutofillApiErrorReporter extends SuspendLambda implements Function2 {
    public final Reporter $reporter;
    public final ApiResult<BaseSignResponse> $response;

    public AutofillApiErrorReporter(Reporter $reporter, ApiResult<BaseSignResponse> $response, Continuation<? super AutofillApiErrorReporter> continuation) {
        super(2, continuation);
        this.$reporter = $reporter;
        this.$response = $response;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutofillApiErrorReporter(this.$reporter, this.$response, (Continuation<? super AutofillApiErrorReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutofillApiErrorReporter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutofillManager@bbf4.tryAutofill$1$1$1$1");
        // The suspended marker is fetched but not used, because the body has no suspension point
        // and runs to completion in one call.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before anything is reported.
        ResultUtils.throwOnFailure(obj);
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("api failed: ");
        ApiResult<BaseSignResponse> apiResult = this.$response;
        // A null response gives the text api failed: null, since StringBuilder appends a null
        // object as that word, while a response with code 500 gives api failed: 500.
        this.$reporter.report(0, "get_pi_list", StringBuilderUtils.toStringValue(stringBuilderNewBuilder.append(apiResult != null ? BoxingUtils.boxInt(apiResult.rawResponse.code) : null)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutofillManager@bbf4.tryAutofill$1$1$1$1");
        return unit;
    }
}
