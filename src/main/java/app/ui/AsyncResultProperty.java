/*
 * Property reference to AsyncResultState.result; the shared INSTANCE reads that field, and any
 * other receiver type fails the cast.
 */
package app.ui;

public final class AsyncResultProperty extends ReceiverPropertyReference {
    public static final AsyncResultProperty INSTANCE = new AsyncResultProperty();

    public AsyncResultProperty() {
        super(AsyncResultState.class, "result", "getResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AsyncResultState) receiver).result;
    }
}
