package coroutines;

import kotlin.coroutines.Continuation;

/**
 * The Kotlin runtime's suspend lambda, kotlin.coroutines.jvm.internal.SuspendLambda, under the name
 * the files give it. T is unused: the files extend this class raw, as they implement FunctionN raw.
 */
public abstract class SuspendBody<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendBody(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public SuspendBody(int arity) {
        super(arity);
    }
}
