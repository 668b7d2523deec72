/*
 * Maps a favorites collection response to a Boolean that says whether its detail statistic reports
 * videos.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionAllFavoritesResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;

public final class CollectionHasVideosChecker<T, R> implements ResultMapper4 {
    public static final CollectionHasVideosChecker INSTANCE = new CollectionHasVideosChecker<>();

    @Override // X.ResultMapper4
    public final Object apply(Object obj) {
        CollectionDetail collectionDetail = ((CollectionAllFavoritesResponse) obj).detail;
        // A missing detail or statistic counts as no videos, so null parts yield false instead of
        // throwing.
        if (collectionDetail == null || collectionDetail.statistic == null || !collectionDetail.statistic.hasVideos) {
            return false;
        }
        return true;
    }
}
