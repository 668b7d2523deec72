/*
 * Coroutine body that reports a captured throwable's message under the key get_pi_list, with 0 as
 * the first argument. create copies the reporter and throwable onto a new continuation, and invoke
 * runs that copy synchronously, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillManager$tryAutofill$1$2$1", f = "AutofillManager.kt", l = {}, m = "invokeSuspend")
public final class AutofillExceptionReporter extends SuspendLambda implements Function2 {
    public final Reporter $reporter;
    public final Throwable $t;

    public AutofillExceptionReporter(Reporter $reporter, Throwable $t, Continuation<? super AutofillExceptionReporter> continuation) {
        super(2, continuation);
        this.$reporter = $reporter;
        this.$t = $t;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutofillExceptionReporter(this.$reporter, this.$t, (Continuation<? super AutofillExceptionReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutofillExceptionReporter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutofillManager@bbf4.tryAutofill$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any report is made.
        ResultUtils.throwOnFailure(obj);
        // getMessage may return null, and in that case report receives null rather than
        // placeholder text.
        this.$reporter.report(0, "get_pi_list", this.$t.getMessage());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutofillManager@bbf4.tryAutofill$1$2$1");
        return unit;
    }
}
