/*
 * Delivers one value to one listener from a coroutine, catching any Exception the listener throws
 * and passing it to ViewUtils5.logException, so the TraceLogger span still ends and the lambda
 * returns Unit. invoke takes the CoroutineScope, copies the lambda through create for the
 * continuation, and runs invokeSuspend with Unit.
 */
package app.ui;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/** Suspend lambda for ViewHolderState.StateProperty.notifyListeners that hands the value to one listener, reporting any exception. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.lynx.core.utils.ViewHolderState$StateProperty$notifyListeners$1$1", f = "ViewHolderState.kt", l = {}, m = "invokeSuspend")
public final class NotifyListenersAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Function1<Object, Unit> listener;
    public final Object value;

    // Arguments come as value, continuation, listener; create keeps this order when copying.
    public NotifyListenersAction(Object value, Continuation c,
                                 Function1 listener) {
        super(2, c);
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Uses this.value, the captured value, not the create parameter of the same name, which is
        // ignored.
        return (Continuation) new NotifyListenersAction(this.value, (Continuation) completion,
                listener);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The scope only flows into create, where it is not used.
        return ((NotifyListenersAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ViewHolderState$StateProperty@a4c9.notifyListeners$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Only Exception is caught; an Error thrown by the listener propagates and the end call
        // below is skipped.
        try {
            listener.invoke(value);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        TraceLogger.end("ViewHolderState$StateProperty@a4c9.notifyListeners$1$1");
        return Unit.INSTANCE;
    }
}
