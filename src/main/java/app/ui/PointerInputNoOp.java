/*
 * Pointer input handler shared as a single instance that ignores its scope and finishes at once,
 * so attaching it consumes no events.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerInputNoOp implements PointerInputEventHandler {
    public static final PointerInputNoOp INSTANCE = new PointerInputNoOp();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        // Returning Unit instead of suspending completes the coroutine right away without reading
        // any pointer events.
        return Unit.INSTANCE;
    }
}
