/*
 * Contract for the item source of a collection feed. It is set up with a collection id and detail
 * and fills pages by number through setPage and appendPage. It exposes loading, refresh and error
 * state holders and a ListPageSource of FeedItemRef, and answers membership and index queries for
 * Aweme items.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.List;

public interface CollectionFeedSource {
    void addListener(CollectionListener collectionListener);

    void appendPage(Integer num, List list, boolean flag);

    ObservableState getErrorState();

    ListPageSource<FeedItemRef> getPageSource();

    ObservableState getLoadingState();

    ObservableState getRefreshState();

    boolean hasNext();

    int indexOfAweme(String str);

    boolean isAwemeInCollection(Aweme aweme);

    boolean isEmpty();

    boolean isPageLoaded(Integer num);

    void removeCollectionItem(long itemId);

    void setCollectionDetail(CollectionDetailModel collectionDetailModel);

    void setCollectionId(long collectionId);

    void setPage(Integer num, List list);

    void updateAwemeState(Aweme aweme, boolean flag);
}
