/*
 * Singleton getter reference for PhotoState's onHolderUnSelectedEvent field; get casts its
 * argument to PhotoState and returns the stored event object, possibly null.
 */
package app.ui;

public final class OnHolderUnSelectedProperty extends PropertyGetterReference {
    public static final OnHolderUnSelectedProperty INSTANCE = new OnHolderUnSelectedProperty();

    public OnHolderUnSelectedProperty() {
        super(PhotoState.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).onHolderUnSelectedEvent;
    }
}
