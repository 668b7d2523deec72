/*
 * Property accessor for TakoShareState.loadShareMessage. get reads the field, and set casts the
 * new value to AsyncState before storing it, so a value of any other type throws
 * ClassCastException. The shared INSTANCE is created once.
 */
package app.ui;

public final class LoadShareMessageProperty extends PropertyAccessorBase {

    public static final LoadShareMessageProperty INSTANCE;

    static {
        INSTANCE = new LoadShareMessageProperty();
    }

    public LoadShareMessageProperty() {
        super(TakoShareState.class, "loadShareMessage", "getLoadShareMessage()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoShareState) obj).loadShareMessage;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((TakoShareState) obj).loadShareMessage = (AsyncState) obj2;
    }
}
