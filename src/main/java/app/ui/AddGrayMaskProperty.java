/*
 * Property accessor for PanelState6.addGrayMask on top of _18oh: the constructor supplies the
 * owner, name and signature, and get returns the receiver's field.
 */
package app.ui;

import X._18oh;

public final class AddGrayMaskProperty extends _18oh {
    public static final AddGrayMaskProperty INSTANCE = new AddGrayMaskProperty();

    public AddGrayMaskProperty() {
        super(PanelState6.class, "addGrayMask", "getAddGrayMask()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PanelState6) receiver).addGrayMask;
    }
}
