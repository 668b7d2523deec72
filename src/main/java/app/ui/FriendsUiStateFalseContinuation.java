/*
 * Coroutine body that can only hide a friends-tab empty page. When the captured flag is false it
 * writes false to emptyPageVisible, and when the flag is true it writes nothing. create rebuilds
 * the lambda with the same view model and flag for a new continuation, and invoke runs that copy
 * with Unit. invokeSuspend does the work inside a trace section without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM$updateUIState$2", f = "FriendsEmptyPageMainSectionVM.kt", l = {}, m = "invokeSuspend")
public final class FriendsUiStateFalseContinuation extends SuspendLambda implements Function2 {
    public final FriendsEmptyPageMainSectionVM viewModel;
    public final boolean visible;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The constructor takes the continuation before the flag, unlike the field order.
        return (Continuation<Unit>) (Continuation) new FriendsUiStateFalseContinuation(this.viewModel, continuation, this.visible);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Parameter order is view model, continuation, flag.
    public FriendsUiStateFalseContinuation(FriendsEmptyPageMainSectionVM friendsEmptyPageMainSectionVM, Continuation continuation, boolean z) {
        super(2, continuation);
        this.visible = z;
        this.viewModel = friendsEmptyPageMainSectionVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsEmptyPageMainSectionVM@1270.updateUIState$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // With visible true the current value is left as it is, so this step never shows the page.
        if (!this.visible) {
            this.viewModel.emptyPageVisible.setValue(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsEmptyPageMainSectionVM@1270.updateUIState$2");
        return unit;
    }
}
