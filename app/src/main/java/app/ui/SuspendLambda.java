package app.ui;

import kotlin.coroutines.Continuation;

/**
 * The Kotlin runtime's suspend lambda, kotlin.coroutines.jvm.internal.SuspendLambda, for the files
 * that extend it. T is unused: the files extend this class raw, so its supertypes read raw, as do
 * the raw FunctionN interfaces that the files implement beside it.
 */
public abstract class SuspendLambda<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
