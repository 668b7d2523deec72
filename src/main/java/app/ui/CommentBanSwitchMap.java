/*
 * Lookup tables from CommentBanStatus and CommentFilterType ordinals to small case numbers, built
 * once at class load for switch statements; constants not listed keep 0.
 */
package app.ui;

public final class CommentBanSwitchMap {
    public static final int[] $SwitchMap$app$ui$CommentBanStatus;
    public static final int[] $SwitchMap$app$ui$CommentFilterType;

    static {
        int[] banStatusMap = new int[CommentBanStatus.values().length];
        // Each store is wrapped, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            banStatusMap[CommentBanStatus.FUNCTION_BAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            banStatusMap[CommentBanStatus.AU16_COMMENT_BAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            banStatusMap[CommentBanStatus.COMMENT_LIMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentBanStatus = banStatusMap;
        int[] filterTypeMap = new int[CommentFilterType.values().length];
        try {
            filterTypeMap[CommentFilterType.HATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypeMap[CommentFilterType.FOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentFilterType = filterTypeMap;
    }
}
