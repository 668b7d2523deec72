/*
 * Lookup table from CommentBanStatus ordinals to case numbers 1 to 4, including AVAILABLE, filled
 * at class load; unlisted constants stay 0, and a constant missing at run time is skipped by its
 * catch.
 */
package app.ui;

public final class CommentStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$CommentBanStatus;

    static {
        int[] banStatusMap = new int[CommentBanStatus.values().length];
        try {
            banStatusMap[CommentBanStatus.FUNCTION_BAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            banStatusMap[CommentBanStatus.AU16_COMMENT_BAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            banStatusMap[CommentBanStatus.AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            banStatusMap[CommentBanStatus.COMMENT_LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentBanStatus = banStatusMap;
    }
}
