package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(
        className = "androidx.compose.foundation.gestures.DraggableKt$NoOpOnDragStopped$1",
        fileName = "Draggable.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class NoOpOnDragStoppedCoroutine extends SuspendLambda
        implements SuspendFunction3 {

    /**
     * @param completion The continuation to resume with the result of this coroutine
     */
    public NoOpOnDragStoppedCoroutine(Continuation<? super NoOpOnDragStoppedCoroutine> completion) {
        // Arity 3 matches SuspendFunction3 and the three arguments of invoke.
        super(3, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ((Number) o2).floatValue();
        Continuation completion = (Continuation) o3;
        // The first argument is ignored, and each call builds a fresh instance.
        return new NoOpOnDragStoppedCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A resumption point of a coroutine.
     * It only checks the incoming result and returns Unit; the float argument
     * is ignored and no state mutation or side effect occurs.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        ResultUtils.throwOnFailure(result);

        return Unit.INSTANCE;
    }
}
