/*
 * Stateless pointer handler that runs a ConsumeAllTouchesJob in the gesture scope on each
 * invocation, passing suspension up and returning Unit otherwise.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    /**
     * One shared instance, since the class holds no fields.
     */
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(GesturePointerScope scope, SuspendContinuation<? super Unit> continuation) {
        Object result;
        result = scope.runInScope(new ConsumeAllTouchesJob(null), continuation);
        if (result == SuspendIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
