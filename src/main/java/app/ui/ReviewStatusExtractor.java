/*
 * Maps a NoticeboardTemplate to its review status; a null template throws NullPointerException.
 */
package app.ui;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class ReviewStatusExtractor<T, R> implements ValueMapper {
    public static final ReviewStatusExtractor INSTANCE = new ReviewStatusExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((NoticeboardTemplate) obj).reviewStatus;
    }
}
