/*
 * Property reference to LoadResultState.result; the shared INSTANCE reads that field, and any
 * other receiver type fails the cast.
 */
package app.ui;

public final class LoadResultProperty extends ReceiverPropertyReference {
    public static final LoadResultProperty INSTANCE = new LoadResultProperty();

    public LoadResultProperty() {
        super(LoadResultState.class, "result", "getResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LoadResultState) receiver).result;
    }
}
