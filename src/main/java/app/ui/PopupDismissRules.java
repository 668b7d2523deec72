/*
 * Static set built once from four PluginDataType integer values, kept next to a shared EmptySet
 * reference.
 */
package app.ui;

import java.util.Set;

public final class PopupDismissRules {
    /**
     * Each entry is the int returned by getValue, so lookups must use those ints, not the enum
     * constants.
     */
    public static final Set<Integer> dismissedPopupIds = ArrayUtils.toSet(new Integer[]{
        PluginDataType.SP_SIGNUP_NICKNAME_ANDROID.getValue(),
        PluginDataType.SIGNUP_AVATAR_ANDROID.getValue(),
        PluginDataType.TOOLTIP_PROTECTION.getValue(),
        PluginDataType.NUJ_POPUP_CLEAN.getValue()
    });
    public static final EmptySet emptySet = EmptySet.INSTANCE;
}
