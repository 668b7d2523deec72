/*
 * Coroutine body that calls the captured click callback once and returns Unit. It has no
 * suspension points, so the callback runs synchronously in whatever context starts the coroutine.
 * create copies the callback into a fresh instance bound to the new continuation, and invoke
 * starts that instance with Unit.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.contactselect.ContactSelectPanelKt$ContactItem$1$1", f = "ContactSelectPanel.kt", l = {}, m = "invokeSuspend")
public final class ContactItemClickContinuation extends SuspendLambda implements Function2 {
    // Callback from the caller, invoked once per run.
    public final Function0<Unit> $onClick;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactSelectPanelKt@b0ce.ContactItem$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, so onClick is skipped.
        ResultUtils.throwOnFailure(obj);
        this.$onClick.invoke();
        Unit overrideVoid = Unit.INSTANCE;
        TraceLogger.end("ContactSelectPanelKt@b0ce.ContactItem$1$1");
        return overrideVoid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactItemClickContinuation(this.$onClick, (Continuation) continuation);
    }

    public ContactItemClickContinuation(Function0<Unit> function, Continuation<? super ContactItemClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$onClick = function;
    }
}
