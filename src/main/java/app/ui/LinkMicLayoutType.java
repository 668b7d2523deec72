/*
 * Two layout choices, each convertible to an int (Grid 0, Floating 1) and to the matching
 * UserSettingLayout constant.
 */
package app.ui;

public enum LinkMicLayoutType {
    Grid,
    Floating;

    public static final LinkMicLayoutTypeCompanion Companion = new LinkMicLayoutTypeCompanion();

    public final int intoInt() {
        switch (this) {
            case Grid:
                return 0;
            case Floating:
                return 1;
            // The two cases cover every constant, so this default runs only if a constant is added
            // without a case, and then the method throws NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }

    public final UserSettingLayout into() {
        switch (this) {
            case Grid:
                return UserSettingLayout.VAR_LINKMIC_USER_SETTING_LAYOUT_GRID;
            case Floating:
                return UserSettingLayout.VAR_LINKMIC_USER_SETTING_LAYOUT_FLOATING;
            default:
                throw new NoWhenBranchException();
        }
    }
}
