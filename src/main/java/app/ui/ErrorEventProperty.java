/*
 * Singleton property reference for LoadingStateHolder2's errorEvent, whose signature string
 * declares an AssemEvent return; get reads the field from the object passed in.
 */
package app.ui;

public final class ErrorEventProperty extends PropertyAccessorReference {
    public static final ErrorEventProperty INSTANCE = new ErrorEventProperty();

    public ErrorEventProperty() {
        super(LoadingStateHolder2.class, "errorEvent", "getErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadingStateHolder2) obj).errorEvent;
    }
}
