/*
 * Singleton property reference whose get casts its argument to VideoDescState and returns that
 * state's descExpandSwitch field.
 */
package app.ui;

import X._18oh;

public final class DescExpandSwitchProperty extends _18oh {
    public static final DescExpandSwitchProperty INSTANCE = new DescExpandSwitchProperty();

    @Override
    public final Object get(Object obj) {
        // Passing an object of any other class throws ClassCastException at this cast.
        return ((VideoDescState) obj).descExpandSwitch;
    }

    public DescExpandSwitchProperty() {
        super(VideoDescState.class, "descExpandSwitch", "getDescExpandSwitch()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
