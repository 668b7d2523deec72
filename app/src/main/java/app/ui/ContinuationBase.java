package app.ui;

import kotlin.coroutines.Continuation;

/** The Kotlin runtime's continuation of a suspend function, kotlin.coroutines.jvm.internal.ContinuationImpl. */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
