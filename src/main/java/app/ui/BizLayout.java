/*
 * Turns a layout choice, Grid or Floating, into the matching LinkMicBizUserSettingLayout constant
 * through into(), or into the code Grid 0, Floating 1 through intoInt().
 */
package app.ui;

public enum BizLayout {
    Grid,
    Floating;

    public static final BizLayoutCompanion Companion = new BizLayoutCompanion();

    public final LinkMicBizUserSettingLayout into() {
        switch (this) {
            case Grid: {
                return LinkMicBizUserSettingLayout.VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_GRID;
            }
            case Floating: {
                return LinkMicBizUserSettingLayout.VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_FLOATING;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    public final int intoInt() {
        int value;
        switch (this) {
            case Grid: {
                value = 0;
                break;
            }
            case Floating: {
                value = 1;
                break;
            }
            // Not reached by either current constant; a constant added without a case here throws
            // NoWhenBranchException.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
