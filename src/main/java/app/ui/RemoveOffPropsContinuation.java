/*
 * A coroutine body that loads the remove-off props and returns them as the coroutine's result. It
 * captures no state. invoke builds a new instance directly from the completion without going
 * through create, and runs it with Unit. create does the same for callers that use it. A failed
 * resume value is rethrown before loading.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.pns.privacy.setting.prompt.removeoff.RemoveOffPopupManager$tryToShowRemoveOffPopup$1$props$1", f = "RemoveOffPopupManager.kt", l = {}, m = "invokeSuspend")
public final class RemoveOffPropsContinuation extends SuspendLambda implements Function2 {
    public RemoveOffPropsContinuation(Continuation<? super RemoveOffPropsContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object os) {
        TraceSection.begin("RemoveOffPopupManager@e08b.tryToShowRemoveOffPopup$1$props$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(os);
        // The loaded object is returned in place of Unit, so whoever awaits this coroutine
        // receives the props.
        RemoveOffProps loadRemoveOffProps = AccountLevelOffLoader.loadRemoveOffProps();
        TraceSection.end("RemoveOffPopupManager@e08b.tryToShowRemoveOffPopup$1$props$1");
        return loadRemoveOffProps;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // The first argument is dropped, since the body needs no input; only the completion is
        // kept.
        return new RemoveOffPropsContinuation(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new RemoveOffPropsContinuation((Continuation) completion);
    }
}
