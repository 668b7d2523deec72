/*
 * Coroutine body that reacts once to the current invite state. On a success state it reports the
 * result through onDone; on a cancelled state it calls onCancel. In both cases it then clears the
 * view model's pending role and type, sets the invite type flow to idle and sets role selection to
 * not loading. Any other state leaves everything untouched. create builds a fresh copy with the
 * same captured values, and invoke runs that copy to completion, since the body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.InvitePageKt$InvitePage$2$1", f = "InvitePage.kt", l = {}, m = "invokeSuspend")
public final class InvitePageEffectCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> $onCancel;
    public final ThreeArgCallback<Boolean, String, String, Unit> $onDone;
    public final ValueHolder2<InviteUiState> $state;
    public final InvitePageViewModel $viewModel;

    public InvitePageEffectCoroutine(ValueHolder2<? extends InviteUiState> valueHolder2, ThreeArgCallback<? super Boolean, ? super String, ? super String, Unit> threeArgCallback, InvitePageViewModel invitePageViewModel, Function0<Unit> function0, Continuation<? super InvitePageEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$state = (ValueHolder2<InviteUiState>) valueHolder2;
        this.$onDone = (ThreeArgCallback<Boolean, String, String, Unit>) threeArgCallback;
        this.$viewModel = invitePageViewModel;
        this.$onCancel = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvitePageEffectCoroutine(this.$state, this.$onDone, this.$viewModel, this.$onCancel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, so nothing from a previous run carries over.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InvitePageKt@730.InvitePage$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown before any state is read.
        ResultUtils.throwOnFailure(result);
        // The state is read only once, so a change after this point needs another run.
        InviteUiState value = this.$state.getValue();
        ThreeArgCallback<Boolean, String, String, Unit> threeArgCallback = this.$onDone;
        InvitePageViewModel invitePageViewModel = this.$viewModel;
        Function0<Unit> function0 = this.$onCancel;
        if (value instanceof InviteSuccessState) {
            InviteSuccessState inviteSuccessState = (InviteSuccessState) value;
            // The callback fires before the reset, while pendingRole and pendingType are still
            // set.
            threeArgCallback.invoke(inviteSuccessState.success, inviteSuccessState.primaryText, inviteSuccessState.secondaryText);
            // Both pending fields are cleared and both flows are reset, the same four steps as in
            // the cancelled branch.
            invitePageViewModel.pendingRole = null;
            invitePageViewModel.pendingType = null;
            invitePageViewModel.inviteTypeFlow.setValue(IdleEvent3.INSTANCE);
            invitePageViewModel.roleSelectionState.setValue(new LoadingState34(false));
        } else if (value instanceof CancelledState2) {
            function0.invoke();
            invitePageViewModel.pendingRole = null;
            invitePageViewModel.pendingType = null;
            invitePageViewModel.inviteTypeFlow.setValue(IdleEvent3.INSTANCE);
            invitePageViewModel.roleSelectionState.setValue(new LoadingState34(false));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InvitePageKt@730.InvitePage$2$1");
        return unit;
    }
}
