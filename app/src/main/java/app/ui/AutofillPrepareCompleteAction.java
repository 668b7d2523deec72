/*
 * A suspend lambda with no captured values that only brackets a failure check with a trace section
 * and returns Unit without suspending. Apart from its trace label, it matches
 * AutofillPrepareAction.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillManager$prepareAutofill$1$2", f = "AutofillManager.kt", l = {}, m = "invokeSuspend")
public final class AutofillPrepareCompleteAction extends SuspendLambda implements Function2 {

    public AutofillPrepareCompleteAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new AutofillPrepareCompleteAction(continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Runs a new instance immediately with Unit as input; the coroutine scope passed in plays
        // no part in the result.
        return ((AutofillPrepareCompleteAction)(Object)this.create(coroutineScope, (Continuation)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AutofillManager@bbf4.prepareAutofill$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure, its exception propagates from here instead of Unit being
        // returned.
        ResultKt.throwOnFailure(object);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutofillManager@bbf4.prepareAutofill$1$2");
        return unit;
    }
}
