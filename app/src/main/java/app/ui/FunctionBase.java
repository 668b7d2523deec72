package app.ui;

/**
 * The build's lambda base (`LambdaBase`) that may be bound to a receiver
 * (the file API handlers are bound to their FsBridge).
 */
public abstract class FunctionBase<T> extends LambdaBase<Object> {
    public final T receiver;

    public FunctionBase(int arity) {
        this(arity, null);
    }

    public FunctionBase(int arity, T receiver) {
        super(arity);
        this.receiver = receiver;
    }
}
