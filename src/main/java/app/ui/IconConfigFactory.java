/*
 * Builds FunctionHintConfig presets. In the selected-icon preset, mask bit 1 forces selected to
 * false and bit 2 sets the fourth argument, so mask 3 gives false and true.
 */
package app.ui;

public final class IconConfigFactory {
    public static FunctionHintConfig createSelectedIconConfig(boolean showSelectedIcon, int mask) {
        boolean selected = (mask & 1) != 0 ? false : showSelectedIcon;
        return new FunctionHintConfig(null, "icon_selected_icon", selected, (mask & 2) != 0, false);
    }

    public static FunctionHintConfig createSwitchConfig(int iconResId, boolean isDefault) {
        return new FunctionHintConfig("icon_switch", Integer.valueOf(iconResId), isDefault, 8);
    }

    public static FunctionHintConfig createDotConfig() {
        return new FunctionHintConfig("dot", null, false, 30);
    }
}
