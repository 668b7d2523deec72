package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This body only opens and closes a trace section and rethrows a failed result. It returns Unit
 * with no other effect.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$testDefaultDispatcher$1$res$1$testJob$1",
        fileName = "EditorProLoaderComponent.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class EditorProTestJobCoroutine extends SuspendLambda
        implements Function2 {

    /**
     * @param completion The continuation to resume with the result of this coroutine
     */
    public EditorProTestJobCoroutine(Continuation<? super EditorProTestJobCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EditorProTestJobCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Continuation completion = (Continuation) o2;
        // invoke builds the instance directly instead of going through create. Only the
        // continuation argument is used.
        return new EditorProTestJobCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A resumption point of a coroutine.
     * It checks the incoming result and then returns Unit; the body contains
     * no suspension point.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EditorProLoaderComponent@feb0.testDefaultDispatcher$1$res$1$testJob$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        // A failed result is rethrown here, before Unit is produced.
        ResultUtils.throwOnFailure(result);

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("EditorProLoaderComponent@feb0.testDefaultDispatcher$1$res$1$testJob$1");

        return unitResult;
    }
}
