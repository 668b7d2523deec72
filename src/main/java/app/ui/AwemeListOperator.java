/*
 * Adapts the NoticeService2 call shapes to AwemeListApiClient.INSTANCE by reordering arguments.
 * Each method maps its parameters by position onto one endpoint. Several parameter names differ
 * from the query names they end up in, so follow the mapping notes below when changing a caller.
 */
package app.ui;

/**
 * Operator for AwemeList API access
 */
public final class AwemeListOperator implements NoticeService2 {
    public final AwemeListService owner;

    @Override
    public final Observable4 listCollection(int pageSize, long pageNumber) {
        AwemeListApiClient apiClient = AwemeListApiClient.INSTANCE;
        // pageNumber becomes the cursor and pageSize becomes the count.
        return apiClient.listCollection(pageNumber, pageSize);
    }

    @Override
    public final Observable4 fetchNoticeDetail(int maxCursor, long minCursor, String cursor) {
        AwemeListApiClient apiClient = AwemeListApiClient.INSTANCE;

        int[] sizePair = ImageSizeFactory.sizePair(101);
        String avatarSize = sizePair != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sizePair[0]).append('_').append(sizePair[1])) : null;

        String coverSize = null;
        int[] coverSizePair = ImageSizeFactory.sizePair(200);
        if (coverSizePair != null) {
            int width = coverSizePair[0];
            coverSize = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(width).append('_').append(coverSizePair[1]));
        }

        // minCursor goes to max_cursor, cursor to sec_user_id, and the int maxCursor to count.
        // source is fixed at 0 and filter_private at 1.
        return apiClient.listPosts(
            0,
            avatarSize,
            coverSize,
            1,
            minCursor,
            cursor,
            maxCursor,
            AccessibilityUtils.isScreenReaderEnabled()
        );
    }

    @Override
    public final Object listMusicAwemes(int pageSize, long pageNumber, String cursor, RequestContinuation continuation) {
        AwemeListApiClient apiClient = AwemeListApiClient.INSTANCE;
        // cursor is sent as music_id, pageNumber as cursor, pageSize as count, and type is fixed
        // at 0.
        return apiClient.listMusicAwemes(cursor, pageNumber, pageSize, 0);
    }

    @Override
    public final Observable4 fetchNoticePage(int val1, int val2, int val3, long maxCursor, String secUserId) {
        AwemeListApiClient apiClient = AwemeListApiClient.INSTANCE;
        // val1 and val2 fill the two invalid-item fields, and val3 becomes the count.
        return apiClient.listFavorites(val1, val2, maxCursor, secUserId, val3);
    }

    public AwemeListOperator(AwemeListService owner) {
        this.owner = owner;
    }
}
