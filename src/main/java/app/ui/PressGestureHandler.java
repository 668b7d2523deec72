/*
 * Pointer-input handler that gives four shared holders, a pressed flag plus press, tap and release
 * callbacks, to a PressGestureCoroutine run through PointerInputHelper.awaitDrag. It returns the
 * suspended marker when that call suspends and Unit otherwise.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PressGestureHandler implements PointerInputEventHandler {
    public final MutableValueHolder<Boolean> pressed;
    public final ValueHolder2<Function0<Unit>> onPressCallback;
    public final ValueHolder2<Function1<PointerOffset, Unit>> onTapCallback;
    public final ValueHolder2<Function0<Unit>> onReleaseCallback;

    /**
     * The raw holders are stored unchecked into the typed fields, so callers must pass holders of
     * the declared element types; otherwise a ClassCastException appears only later, when a value
     * is read.
     */
    public PressGestureHandler(MutableValueHolder mutableValueHolder,
                               MutableValueHolder valueHolder, MutableValueHolder valueHolder2,
                               MutableValueHolder valueHolder3) {
        this.pressed = mutableValueHolder;
        this.onPressCallback = valueHolder;
        this.onTapCallback = valueHolder2;
        this.onReleaseCallback = valueHolder3;
    }

    @Override
    public final Object invoke(GesturePointerScope pointerScope, SuspendContinuation<? super Unit> continuation) {
        Object result;
        result = PointerInputHelper.awaitDrag(
                pointerScope,
                new PressGestureCoroutine(this.pressed, this.onPressCallback, this.onTapCallback, this.onReleaseCallback, null),
                continuation
        );
        if (result == SuspendIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
