/*
 * Coroutine body that reports false to the optional completion callback, then clears
 * InboxModeManager.requestJob. Trace markers wrap both steps.
 */
package app.ui;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.professional.ProfessionalInboxManager$updateUserInboxMode$1$2", f = "ProfessionalInboxManager.kt", l = {}, m = "invokeSuspend")
public final class ProfessionalInboxModeResetCoroutine extends _0mlP implements Function2 {
    // May be null, in which case only requestJob is cleared.
    public final Function1<Boolean, Unit> $onComplete;

    public ProfessionalInboxModeResetCoroutine(Function1<? super Boolean, Unit> function1, _03KS<? super ProfessionalInboxModeResetCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$onComplete = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ProfessionalInboxModeResetCoroutine(this.$onComplete, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfessionalInboxModeResetCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfessionalInboxManager@ef99.updateUserInboxMode$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.$onComplete;
        if (function1 != null) {
            // Reports false every time, unlike the update body, which passes through its enabled
            // flag.
            function1.invoke(false);
        }
        // Cleared after the callback returns, so the callback still sees the previous job. If the
        // callback throws, this line is not reached.
        InboxModeManager.requestJob = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfessionalInboxManager@ef99.updateUserInboxMode$1$2");
        return unit;
    }
}
