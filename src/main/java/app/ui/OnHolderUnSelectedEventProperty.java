/*
 * Property reference to PhotoState.onHolderUnSelectedEvent, declared as an AssemEvent getter. get
 * casts the given object to PhotoState and returns the stored event, which may be null if the
 * field is.
 */
package app.ui;

public final class OnHolderUnSelectedEventProperty extends PropertyReferenceBase {
    public static final OnHolderUnSelectedEventProperty INSTANCE = new OnHolderUnSelectedEventProperty();

    public OnHolderUnSelectedEventProperty() {
        super(PhotoState.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderUnSelectedEvent;
    }
}
