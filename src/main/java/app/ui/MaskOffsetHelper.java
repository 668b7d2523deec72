/*
 * Audience users get half of LayoutConfig.width, truncated, so width 721 gives 360; every other
 * role gets 0.
 */
package app.ui;

public final class MaskOffsetHelper {

    public static int getAudienceMaskOffset() {
        if (AudienceChecker.getCurrentRole() == UserRole.AUDIENCE) {
            return LayoutConfig.width / 2;
        }
        return 0;
    }
}
