/*
 * Coroutine body that calls ContactSelectState.notifyChanged on the captured state and finishes
 * with Unit in one step. Each invoke goes through create, which gives a new instance sharing the
 * same state object with the caller's continuation, so repeated launches all notify that one
 * state.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.contactselect.ContactSelectPanelKt$SearchBar$3$1", f = "ContactSelectPanel.kt", l = {}, m = "invokeSuspend")
public final class ContactSearchBarContinuation extends SuspendLambda implements Function2 {
    public final ContactSelectState $state;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactSelectPanelKt@b0ce.SearchBar$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before the state is touched.
        ResultUtils.throwOnFailure(obj);
        ContactSelectState.notifyChanged(this.$state);
        Unit overrideVoid = Unit.INSTANCE;
        TraceLogger.end("ContactSelectPanelKt@b0ce.SearchBar$3$1");
        return overrideVoid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContactSearchBarContinuation(this.$state, (Continuation) continuation);
    }

    public ContactSearchBarContinuation(ContactSelectState state, Continuation<? super ContactSearchBarContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$state = state;
    }
}
