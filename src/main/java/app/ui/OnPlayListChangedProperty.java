/*
 * Property reference singleton for LoadStateEvent's onPlayListChanged event. The constructor
 * passes the owner class, name and getter descriptor to the base, and get returns the field.
 */
package app.ui;

public final class OnPlayListChangedProperty extends PropertyReference3 {
    public OnPlayListChangedProperty() {
        super(LoadStateEvent.class, "onPlayListChanged",
                "getOnPlayListChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadStateEvent) obj).onPlayListChanged;
    }

    public static final OnPlayListChangedProperty INSTANCE = new OnPlayListChangedProperty();
}
