package app.ui;

public final class CommentBubbleHelper {
    public static final int DEFAULT_FLAG = 0;

    // The parameters are ignored; only bit 4 of the setting decides.
    public static boolean shouldShowCommentBubble(Boolean enabled, boolean enabled2, int mask) {
        SettingsProvider sp = SettingsManager2.getPrimaryProvider();
        int val = sp.getIntFlag(31744, 0, "add_comment_and_like_bubble", true);
        // A value of 5 (binary 101) shows the bubble. A value of 3 (binary 011) does not.
        return (val & 4) == 4;
    }
}
