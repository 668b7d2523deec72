/*
 * Coroutine body that copies the captured flag straight into a friends-tab view model's
 * emptyPageVisible value, so it can either show or hide the empty page. create rebuilds the lambda
 * with the same view model and flag for a new continuation. invoke runs that copy with Unit, and
 * invokeSuspend writes the value inside a trace section without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM$updateUIState$4", f = "FriendsEmptyPageMainSectionVM.kt", l = {}, m = "invokeSuspend")
public final class FriendsUiStateUpdateContinuation extends SuspendLambda implements Function2 {
    public final FriendsEmptyPageMainSectionVM viewModel;
    public final boolean visible;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FriendsUiStateUpdateContinuation(this.viewModel, continuation, this.visible);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Parameter order is view model, continuation, flag.
    public FriendsUiStateUpdateContinuation(FriendsEmptyPageMainSectionVM friendsEmptyPageMainSectionVM, Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = friendsEmptyPageMainSectionVM;
        this.visible = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsEmptyPageMainSectionVM@1270.updateUIState$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Unconditional write: true shows the empty page and false hides it.
        this.viewModel.emptyPageVisible.setValue(this.visible);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsEmptyPageMainSectionVM@1270.updateUIState$4");
        return unit;
    }
}
