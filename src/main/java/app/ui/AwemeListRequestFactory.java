/*
 * Builds the first-page post-list request for one user: max_cursor 0, count 12, source 0 and
 * filter_private 1. The avatar and cover size hints come from ImageSizeFactory.
 */
package app.ui;

public final class AwemeListRequestFactory {
    public static final int DEFAULT_CURSOR = 0;

    /**
     * Builds a post-list request for the given sec_user_id with avatar and
     * cover size hints.
     */
    public static Observable4 createFeedRequest(String secUserId) {
        AwemeListApiClient apiClient = AwemeListApiClient.INSTANCE;

        int[] sizePair = ImageSizeFactory.sizePair(101);
        // A pair {w, h} becomes "w_h"; for example {360, 240} gives "360_240". A null pair sends a
        // null hint, and the cover hint below follows the same rule.
        String sizeString = sizePair != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sizePair[0]).append('_').append(sizePair[1])) : null;

        String coverImageSize = null;
        int[] coverSizePair = ImageSizeFactory.sizePair(200);
        if (coverSizePair != null) {
            int width = coverSizePair[0];
            coverImageSize = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(width).append('_').append(coverSizePair[1]));
        }

        return apiClient.listPosts(
            0,
            sizeString,
            coverImageSize,
            1,
            DEFAULT_CURSOR,
            secUserId,
            12,
            AccessibilityUtils.isScreenReaderEnabled()
        );
    }
}
