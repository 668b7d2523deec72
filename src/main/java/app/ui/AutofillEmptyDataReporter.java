/*
 * Coroutine body that reports the fixed message data empty under the key get_pi_list, with 0 as
 * the first argument, and then returns Unit. create rebuilds it around a new continuation, keeping
 * the same reporter, and invoke runs the rebuilt copy immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillManager$tryAutofill$1$1$1$3", f = "AutofillManager.kt", l = {}, m = "invokeSuspend")
public final class AutofillEmptyDataReporter extends SuspendLambda implements Function2 {
    public final Reporter $reporter;

    public AutofillEmptyDataReporter(Reporter $reporter, Continuation<? super AutofillEmptyDataReporter> continuation) {
        super(2, continuation);
        this.$reporter = $reporter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutofillEmptyDataReporter(this.$reporter, (Continuation<? super AutofillEmptyDataReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutofillEmptyDataReporter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutofillManager@bbf4.tryAutofill$1$1$1$3");
        // The body never suspends, so the marker returned by getCoroutineSuspended is ignored.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the report is sent.
        ResultUtils.throwOnFailure(obj);
        this.$reporter.report(0, "get_pi_list", "data empty");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutofillManager@bbf4.tryAutofill$1$1$1$3");
        return unit;
    }
}
