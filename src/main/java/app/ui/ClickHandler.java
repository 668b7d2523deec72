/*
 * Pointer input handler that runs AwaitDownAndDrag.awaitGesture with a RightClickDownContinuation
 * wrapping onClick.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements PointerInputEventHandler {
    public final Function1<MediaPickerAction, Unit> onClick;

    public ClickHandler(Function1<? super MediaPickerAction, Unit> function1) {
        this.onClick = (Function1<MediaPickerAction, Unit>) function1;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Any result other than the suspended marker becomes Unit, so the caller gets either Unit
        // or the marker and is resumed later in that case.
        Object obj = AwaitDownAndDrag.awaitGesture(pointerInputScope, new RightClickDownContinuation(this.onClick, null), continuation);
        if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            obj = Unit.INSTANCE;
        }
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }
}
