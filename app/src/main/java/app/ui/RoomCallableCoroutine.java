/*
 * Runs a Callable inside a suspend lambda and returns its result as the lambda's value, letting
 * blocking work such as a Room query run in a coroutine context.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CoroutinesRoom.kt */
@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class RoomCallableCoroutine extends SuspendLambda implements Function2 {
    // Shared with each copy made by create, so every invocation calls the same Callable.
    public final Callable<Object> callable;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RoomCallableCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RoomCallableCoroutine(Callable<Object> callable, Continuation<? super RoomCallableCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callable = callable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; only the continuation changes between copies.
        return (Continuation) new RoomCallableCoroutine(this.callable, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Throws before the callable runs if the lambda is resumed with a failure result.
            ResultKt.throwOnFailure(result);
            return this.callable.call();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets the catch block end where Java
            // expects a thrown value, and the caller sees the callable's own exception, checked or
            // not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions from the callable
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
