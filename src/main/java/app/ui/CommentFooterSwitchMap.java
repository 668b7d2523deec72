/*
 * Maps only five CommentListStatus constants to case numbers: LOADING is 1, COMMENT_EMPTY_CREATOR
 * is 2, COMMENT_CLOSE is 3, COMMENT_EMPTY is 4 and REFRESH_ERR is 5. Any other status, such as
 * FOLD or DEFAULT, keeps 0. A constant absent at runtime is skipped through the caught
 * NoSuchFieldError.
 */
package app.ui;

/**
 * Maps {@link CommentListStatus} ordinals to switch case indices.
 */
public final class CommentFooterSwitchMap {
    public static final int[] $SwitchMap$app$ui$CommentListStatus;

    static {
        int[] map = new int[CommentListStatus.values().length];
        try {
            map[CommentListStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommentListStatus.COMMENT_EMPTY_CREATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommentListStatus.COMMENT_CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommentListStatus.COMMENT_EMPTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommentListStatus.REFRESH_ERR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentListStatus = map;
    }
}
