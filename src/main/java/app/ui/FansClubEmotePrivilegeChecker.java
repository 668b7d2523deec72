/*
 * Decides whether fans club emote privileges count as fully released, from a remote setting or
 * from a static override flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.FansClubEmotePrivilegeFullyReleaseSetting;

public final class FansClubEmotePrivilegeChecker {
    /**
     * When set to true, this makes isEmotePrivilegeReleased return true whatever the setting says.
     */
    public static boolean forceEmoteRelease = false;

    public static boolean isEmotePrivilegeReleased() {
        if (forceEmoteRelease || FansClubEmotePrivilegeFullyReleaseSetting.INSTANCE.getValue()) {
            return true;
        }
        return false;
    }
}
