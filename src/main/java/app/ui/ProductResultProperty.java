/*
 * Property reference to ResultWrapper3.result; the shared INSTANCE reads that field, and any other
 * receiver type fails the cast.
 */
package app.ui;

public final class ProductResultProperty extends ReceiverPropertyReference {
    public static final ProductResultProperty INSTANCE = new ProductResultProperty();

    public ProductResultProperty() {
        super(ResultWrapper3.class, "result", "getResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ResultWrapper3) receiver).result;
    }
}
