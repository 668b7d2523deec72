/*
 * Holds a shared INSTANCE built with PanelState6, the name addGrayMask and its getter signature;
 * get casts the receiver and returns its addGrayMask field.
 */
package app.ui;

import X._18oh;

public final class AddGrayMaskOtherProperty extends _18oh {
    public static final AddGrayMaskOtherProperty INSTANCE = new AddGrayMaskOtherProperty();

    public AddGrayMaskOtherProperty() {
        super(PanelState6.class, "addGrayMask", "getAddGrayMask()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PanelState6) receiver).addGrayMask;
    }
}
