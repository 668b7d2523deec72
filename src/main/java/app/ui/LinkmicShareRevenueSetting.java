/*
 * Converts a three-state revenue-share setting, not set, open or closed, to a
 * LinkMicShareRevenueSetting constant through into() and to an integer code through intoInt().
 * Each method is its own switch on this whose default throws NoWhenBranchException.
 */
package app.ui;

public enum LinkmicShareRevenueSetting {
    LinkmicShareRevenueNotSet,
    LinkmicShareRevenueOpen,
    LinkmicShareRevenueClose;

    public static final ShareRevenueSettingCompanion Companion = new ShareRevenueSettingCompanion();

    public final LinkMicShareRevenueSetting into() {
        switch (this) {
            case LinkmicShareRevenueNotSet: {
                return LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;
            }
            case LinkmicShareRevenueOpen: {
                return LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN;
            }
            case LinkmicShareRevenueClose: {
                return LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * NotSet gives 0, Open 1, Close 2; the literals match declaration order but do not depend on
     * ordinal().
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case LinkmicShareRevenueNotSet: {
                value = 0;
                break;
            }
            case LinkmicShareRevenueOpen: {
                value = 1;
                break;
            }
            case LinkmicShareRevenueClose: {
                value = 2;
                break;
            }
            // Unreachable for the three listed constants.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
