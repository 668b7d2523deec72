/*
 * Links the input controller's empty-input signal to the view model's input text. The input
 * field's state flow is wrapped and shared in the view model scope as a state flow that starts
 * with whether the current text is empty. That flow is then handed to bindInputEmpty. create and
 * invoke build a new instance around the same view model, and invokeSuspend finishes without
 * suspending.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM$onPrepared$3", f = "IMQuickMessageInputVM.kt", l = {}, m = "invokeSuspend")
public final class OnPreparedSuspendLambda extends SuspendLambda implements Function2 {
    public final IMQuickMessageInputVM vm;

    public OnPreparedSuspendLambda(IMQuickMessageInputVM vm, Continuation<? super OnPreparedSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.vm = vm;
    }

    @Override public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnPreparedSuspendLambda(vm, (Continuation) continuation);
    }

    @Override public final Object invoke(Object p1, Object p2) {
        // invoke always goes through create, so each run gets its own instance.
        return ((OnPreparedSuspendLambda) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMQuickMessageInputVM@b1e6.onPrepared$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ChatInputController inputController = this.vm.getInputFieldAbility();
        CoroutineContextHolder coroutineScope = ViewModelKt.getViewModelScope(this.vm);
        Flow2 inputTextFlow = this.vm.inputField.getStateFlow();
        CollectDispatcher transformed = new CollectDispatcher(inputTextFlow, 8);
        CoroutineContextHolder coroutineScope2 = ViewModelKt.getViewModelScope(this.vm);
        SharingStarted.DEFAULT.getClass();
        LazySharingStrategy lazySharingStrategy = SharingStartedDefaults.LAZILY;
        String str = ((InputFieldUiState) this.vm.inputField.getStateFlow().getValue()).text;
        // The initial value is true for null or whitespace-only text, e.g. "  " gives true and
        // "hi" gives false. Subscribers therefore see a value before the upstream flow emits.
        Flow2 mappedFlow = FlowUtils2.stateIn(transformed, coroutineScope2, lazySharingStrategy, str == null || StringsKt.isBlank(str));
        // The binding uses the scope read earlier, the same view model scope the flow is shared
        // in.
        inputController.bindInputEmpty(coroutineScope, mappedFlow);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMQuickMessageInputVM@b1e6.onPrepared$3");
        return unit;
    }
}
