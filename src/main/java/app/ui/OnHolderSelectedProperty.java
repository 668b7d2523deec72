/*
 * Singleton getter reference for PhotoState's onHolderSelectedEvent field; get casts its argument
 * to PhotoState and returns that event object as stored.
 */
package app.ui;

public final class OnHolderSelectedProperty extends PropertyGetterReference {
    public static final OnHolderSelectedProperty INSTANCE = new OnHolderSelectedProperty();

    public OnHolderSelectedProperty() {
        super(PhotoState.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).onHolderSelectedEvent;
    }
}
