/*
 * Coroutine lambda that merges the latest top-area view state and button state into one
 * EditUILayerViewState. invoke builds a fresh instance for each call, stores both inputs in its
 * fields, then runs invokeSuspend. invokeSuspend wraps the two values without suspending,
 * bracketed by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewState;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewModel$uiState$1", f = "EditUILayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditUILayerStateSuspendFunction extends SuspendLambda implements ThreeArgCallback {
    public TopViewState topState;
    public ButtonState10 buttonState;

    public EditUILayerStateSuspendFunction(Continuation<? super EditUILayerStateSuspendFunction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object topViewState, Object buttonState, Object continuation) {
        TopViewState top = (TopViewState) topViewState;
        ButtonState10 button = (ButtonState10) buttonState;
        Continuation cont = (Continuation) continuation;
        // A new instance per call means separate combinations never share the topState and
        // buttonState fields.
        EditUILayerStateSuspendFunction editUILayerStateSuspendFunction = new EditUILayerStateSuspendFunction(cont);
        editUILayerStateSuspendFunction.topState = top;
        editUILayerStateSuspendFunction.buttonState = button;
        return editUILayerStateSuspendFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditUILayerViewModel@3fe0.uiState$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure carried by the resumed value before any state is built.
        ResultUtils.throwOnFailure(obj);
        EditUILayerViewState editUILayerViewState = new EditUILayerViewState(this.topState, this.buttonState);
        TraceLogger.end("EditUILayerViewModel@3fe0.uiState$1");
        return editUILayerViewState;
    }
}
