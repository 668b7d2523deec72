/*
 * Turns the caller's flags into the integer to use for a given JumpTarget. For most targets the
 * result is a fixed value. The web-jump and app-to-app cases switch to other fixed values when the
 * pns_jsb_dfid_fix setting is on.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class JumpFlagResolver {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Returns null when flags is null. Every case except CALENDAR gives the same value whatever
     * flags holds, because the bit kept by the mask is also in the constant ORed in.
     */
    public static Integer resolveFlags(Integer flags, JumpTarget target) {
        if (flags == null) return null;

        switch (target) {
            case NETWORK:
                return flags & 0x4000000 | 0x4000000;

            case SENSOR:
                return flags & 0x1000 | 0x5000;

            case CALENDAR:
                // 0x6000 lacks bit 0x1000, so here the input decides: flags 0x1234 gives 0x7000,
                // and flags 0 gives 0x6000.
                return flags & 0x1000 | 0x6000;

            case SMS:
                return flags & 0x1000 | 0x7000;

            case CLIPBOARD:
                return flags & 0x1000 | 0x1000;

            case WEBJUMP: {
                SettingsManager manager = SettingsManager.getInstance();
                // The setting is read on every call, with false passed as its default.
                boolean dfidFix = manager.getBooleanValue("pns_jsb_dfid_fix", false);
                if (dfidFix) {
                    return 335544320;
                }
                return flags & 0x4000000 | 0x4000000;
            }

            case APP2APP: {
                SettingsManager manager = SettingsManager.getInstance();
                boolean dfidFix = manager.getBooleanValue("pns_jsb_dfid_fix", false);
                if (dfidFix) {
                    return 1207969305;
                }
                return flags & 0x4000000 | 0x4000000;
            }

            default:
                throw new UnmatchedBranchException();
        }
    }
}
