/*
 * Property accessor for TakoShareState.loadShareMessage, behaving the same as
 * LoadShareMessageProperty. get reads the field, and set casts the new value to AsyncState before
 * storing it, so a value of any other type throws ClassCastException.
 */
package app.ui;

public final class LoadShareMessageAltProperty extends PropertyAccessorBase {

    public static final LoadShareMessageAltProperty INSTANCE;

    static {
        INSTANCE = new LoadShareMessageAltProperty();
    }

    public LoadShareMessageAltProperty() {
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
