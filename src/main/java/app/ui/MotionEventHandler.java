/*
 * Pointer-input handler that resets the scope's pointer state and then runs a
 * MotionEventCoroutine, which forwards events to the given callback.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotionEventHandler implements PointerInputEventHandler {
    public final Function1<MotionEvent, Unit> onMotionEvent;

    public MotionEventHandler(Function1<? super MotionEvent, Unit> onMotionEvent) {
        this.onMotionEvent = (Function1<MotionEvent, Unit>) onMotionEvent;
    }

    @Override
    public final Object invoke(GesturePointerScope pointerScope, SuspendContinuation<? super Unit> continuation) {
        Object result;
        // resetPointerState is called on every invoke, before runInScope starts the coroutine.
        pointerScope.resetPointerState();
        result = pointerScope.runInScope(new MotionEventCoroutine(this.onMotionEvent, null), continuation);
        // If runInScope suspends, the suspended marker is passed up; otherwise Unit is returned,
        // whatever the block produced.
        if (result == SuspendIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
