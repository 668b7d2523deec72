package app.ui;

import kotlin.jvm.internal.Lambda;

/**
 * The Kotlin runtime's lambda base (`Lambda`) that may be bound to a receiver
 * (the file API handlers are bound to their FsBridge).
 */
public abstract class FunctionBase<T> extends Lambda<Object> {
    public final T receiver;

    public FunctionBase(int arity) {
        this(arity, null);
    }

    public FunctionBase(int arity, T receiver) {
        super(arity);
        this.receiver = receiver;
    }
}
