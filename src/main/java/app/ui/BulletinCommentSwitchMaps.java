/*
 * Builds two static lookup tables that turn enum ordinals into fixed case numbers. Each table is
 * sized to its enum's current values, so every ordinal is a valid index, and constants not listed
 * keep 0. Each assignment swallows NoSuchFieldError, so a constant missing at runtime leaves its
 * slot at 0 instead of failing class initialization.
 */
package app.ui;

/**
 * Maps {@link CommentUpdateType} and {@link CommentListStatus} ordinals to switch case indices.
 */
public final class BulletinCommentSwitchMaps {
    /**
     * Indexed by CommentUpdateType.ordinal(): UPDATE gives 1 and REMOVE_SECONDLY_COMMENT gives 6.
     */
    public static final int[] $SwitchMap$app$ui$CommentUpdateType;
    /**
     * Indexed by CommentListStatus.ordinal(): LOADING gives 1 and DEFAULT gives 8. These numbers
     * differ from CommentFooterSwitchMap's for the same constants, so the two tables can't be
     * swapped.
     */
    public static final int[] $SwitchMap$app$ui$CommentListStatus;

    static {
        int[] updateMap = new int[CommentUpdateType.values().length];
        try {
            updateMap[CommentUpdateType.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateMap[CommentUpdateType.UPDATE_FAKE_COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateMap[CommentUpdateType.ADD_FIRSTLY_COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            updateMap[CommentUpdateType.ADD_SECONDLY_COMMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            updateMap[CommentUpdateType.REMOVE_FIRSTLY_COMMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            updateMap[CommentUpdateType.REMOVE_SECONDLY_COMMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentUpdateType = updateMap;
        // For example, a switch on FOLD reads statusMap[FOLD.ordinal()] and gets 6, whatever
        // FOLD's actual ordinal is.
        int[] statusMap = new int[CommentListStatus.values().length];
        try {
            statusMap[CommentListStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.REFRESH_ERR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.COMMENT_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.COMMENT_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.COMMENT_EMPTY_CREATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.FOLD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.LOAD_MORE_ERR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CommentListStatus.DEFAULT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CommentListStatus = statusMap;
    }
}
