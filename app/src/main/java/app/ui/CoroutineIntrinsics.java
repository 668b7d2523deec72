package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** The coroutine intrinsics (kotlin.coroutines.intrinsics) under the names that the files call. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** The marker that a suspending call returns when it suspended. */
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object LJFF() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object getCoroutineSuspended() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object getSuspendedMarker() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object suspendedMarker() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object coroutineSuspended() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object getSuspended() {
        return getCOROUTINE_SUSPENDED();
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Runs block on the continuation as it is, returning its value or the suspended marker. */
    public static Object runUninterceptedOrReturn(Continuation<?> continuation, Function1 block) {
        return block.invoke(continuation);
    }
}
