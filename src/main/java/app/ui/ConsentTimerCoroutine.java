/*
 * Dismisses the slogan on the given SloganAndConsentFragment, then records a
 * skip_slogan_and_consent event stating whether TPC consent is already in place. invoke creates a
 * fresh instance through create and runs invokeSuspend directly; with no suspension point, the
 * body completes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment$startTimer$1$1", f = "SloganAndConsentFragment.kt", l = {}, m = "invokeSuspend")
public final class ConsentTimerCoroutine extends SuspendLambda implements Function2 {

    public ConsentTimerCoroutine(SloganAndConsentFragment fragment, Continuation<? super ConsentTimerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    public final SloganAndConsentFragment this$0;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ConsentTimerCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentTimerCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SloganAndConsentFragment@cf5a.startTimer$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        // The dismissal comes before the report, so the event is logged only if dismissSlogan
        // returns normally.
        this.this$0.dismissSlogan();
        BackupReporter reporter = BackupReporter.INSTANCE;
        ParamsBuilder params = new ParamsBuilder();
        // has_consent is the negation of needsConsent(): when consent is still needed the event
        // carries false, otherwise true.
        params.putObject(!ComplianceServiceProvider.getTpcConsentService().needsConsent(), "has_consent");
        reporter.logEvent(params, "skip_slogan_and_consent");
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SloganAndConsentFragment@cf5a.startTimer$1$1");
        return unit;
    }
}
