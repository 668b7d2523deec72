/*
 * Property reference that reads the descExpandSwitch field of a VideoDescState and is shared
 * through its single INSTANCE.
 */
package app.ui;

import X._18oh;

public final class DescExpandSwitchAltProperty extends _18oh {
    public static final DescExpandSwitchAltProperty INSTANCE = new DescExpandSwitchAltProperty();

    @Override
    public final Object get(Object obj) {
        // Any object that is not a VideoDescState makes this cast throw ClassCastException.
        return ((VideoDescState) obj).descExpandSwitch;
    }

    public DescExpandSwitchAltProperty() {
        super(VideoDescState.class, "descExpandSwitch", "getDescExpandSwitch()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
