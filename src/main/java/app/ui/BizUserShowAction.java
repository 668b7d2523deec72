/*
 * Maps five show actions to LinkMicUserSettingShowAction constants through into() and to integer
 * codes 0 to 4 through intoInt(). Each method switches on this by itself and throws
 * NoWhenBranchException for a constant it has no case for, so both switches must list every
 * constant.
 */
package app.ui;

public enum BizUserShowAction {
    Checked,
    NotChecked,
    Hide,
    Open,
    Close;

    public static final BizUserShowActionCompanion Companion = new BizUserShowActionCompanion();

    public final LinkMicUserSettingShowAction into() {
        switch (this) {
            case Checked: {
                return LinkMicUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CHECKED;
            }
            case NotChecked: {
                return LinkMicUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_NOT_CHECKED;
            }
            case Hide: {
                return LinkMicUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_HIDE;
            }
            case Open: {
                return LinkMicUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_OPEN;
            }
            case Close: {
                return LinkMicUserSettingShowAction.VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CLOSE;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Codes run in declaration order: Checked 0, NotChecked 1, Hide 2, Open 3, Close 4; they are
     * literals, so inserting a constant mid-list does not renumber them.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case Checked: {
                value = 0;
                break;
            }
            case NotChecked: {
                value = 1;
                break;
            }
            case Hide: {
                value = 2;
                break;
            }
            case Open: {
                value = 3;
                break;
            }
            case Close: {
                value = 4;
                break;
            }
            // Unreachable for the five constants listed above.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
