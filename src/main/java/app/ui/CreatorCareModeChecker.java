/*
 * Decides whether the comment filter applies to the current user from the stored vulnerable
 * status: VULNERABLE defers to VulnerableUserFilter, WHITE_LIST to the delete-top-guide white
 * list, and any other value gives false.
 */
package app.ui;

public final class CreatorCareModeChecker {
    public static final CreatorCareModeChecker INSTANCE = new CreatorCareModeChecker();

    public static boolean isCommentFilterEnabled() {
        CommentFilterPrefs.INSTANCE.getClass();
        if (CommentFilterPrefs.getVulnerableStatus() == VulnerableUserType.VULNERABLE.getValue()) {
            return VulnerableUserFilter.INSTANCE.isEnabled();
        }
        if (CommentFilterPrefs.getVulnerableStatus() == VulnerableUserType.WHITE_LIST.getValue()) {
            return CommentDeleteTopGuideWhiteList.INSTANCE.isInWhiteList();
        }
        return false;
    }
}
