/*
 * A two-argument suspend lambda that invokes a stored no-argument callback and returns Unit.
 * invoke builds a fresh instance through create, which keeps the callback and ignores the first
 * argument, then runs its invokeSuspend with Unit. The body rethrows any failure carried in its
 * input and otherwise calls the callback inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.component.profilecomponent.ProfileCardComponent$startTimer$1$1", f = "ProfileCardComponent.kt", l = {}, m = "invokeSuspend")
public final class ProfileTimerRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ProfileCardComponent@c908.startTimer$1$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Each start of the lambda calls the callback one more time; nothing here limits repeats.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileCardComponent@c908.startTimer$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed along but never stored or used.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileTimerRunner(Function0<Unit> function0, Continuation<? super ProfileTimerRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the callback and differs only in its continuation.
        return (Continuation<Unit>) (Continuation) new ProfileTimerRunner(this.callback, (Continuation) continuation);
    }
}
