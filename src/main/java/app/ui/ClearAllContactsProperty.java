/*
 * Describes PanelState6.clearAllContacts to _18oh by owner class, name and getter signature; get
 * returns the field from a PanelState6 receiver and throws ClassCastException otherwise.
 */
package app.ui;

import X._18oh;

public final class ClearAllContactsProperty extends _18oh {
    public static final ClearAllContactsProperty INSTANCE = new ClearAllContactsProperty();

    public ClearAllContactsProperty() {
        super(PanelState6.class, "clearAllContacts", "getClearAllContacts()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PanelState6) receiver).clearAllContacts;
    }
}
