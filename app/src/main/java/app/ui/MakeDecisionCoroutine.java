/*
 * Invokes a captured decision callback as the single, non-suspending step of a Kotlin suspend
 * lambda and returns Unit. invoke creates a new instance for the given continuation through create
 * and runs it at once, so the callback executes within the invoke call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.vm.AvatarPriorityController$makeDecision$1", f = "AvatarPriorityController.kt", l = {}, m = "invokeSuspend")
public final class MakeDecisionCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> decision;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarPriorityController@205f.makeDecision$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming Result before the decision runs.
        ResultKt.throwOnFailure(obj);
        // Called without a null check; a null decision would throw NullPointerException.
        this.decision.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AvatarPriorityController@205f.makeDecision$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MakeDecisionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MakeDecisionCoroutine(Function0<Unit> decision, Continuation<? super MakeDecisionCoroutine> continuation) {
        // Passes arity 2 and the completion continuation to the suspend-lambda base.
        super(2, (Continuation) continuation);
        this.decision = decision;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MakeDecisionCoroutine(this.decision, (Continuation) continuation);
    }
}
