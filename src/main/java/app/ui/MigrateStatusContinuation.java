/*
 * Coroutine body that delivers one draft migration status to a callback. It holds the callback and
 * the status captured at creation and, when run, invokes the callback with that status and returns
 * Unit. create copies both captured values into a fresh instance for each start. invoke chains
 * create and invokeSuspend, so callers can run it as a two-argument function that takes a receiver
 * and a completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.AVDraftMigrateServiceImpl$observeMigrateFlowStatus$1$1$1$1$1", f = "AVDraftMigrateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class MigrateStatusContinuation extends SuspendLambda implements Function2 {
    public final Function1<MigrateTaskStatus, Unit> $onStatus;
    public final MigrateTaskStatus $status;

    public MigrateStatusContinuation(Function1<? super MigrateTaskStatus, Unit> function1, MigrateTaskStatus migrateTaskStatus, Continuation<? super MigrateStatusContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$onStatus = (Function1<MigrateTaskStatus, Unit>) function1;
        this.$status = migrateTaskStatus;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MigrateStatusContinuation(this.$onStatus, this.$status, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create; only the completion passed as the second
        // argument is kept.
        return ((MigrateStatusContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AVDraftMigrateServiceImpl@f318.observeMigrateFlowStatus$1$1$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so the callback runs only after a successful
        // resume.
        ResultUtils.throwOnFailure(obj);
        // An exception from the callback propagates out of invokeSuspend and skips the trace end
        // call below.
        this.$onStatus.invoke(this.$status);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AVDraftMigrateServiceImpl@f318.observeMigrateFlowStatus$1$1$1$1$1");
        return unit;
    }
}
