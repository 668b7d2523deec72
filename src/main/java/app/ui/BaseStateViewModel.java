/*
 * Contract for a feed view model that binds to a card host, reports loading, paging and emptiness,
 * deletes items by ID and issues requests with a type, feed parameters, video type and force flag;
 * init and unInit bracket its use with a fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface BaseStateViewModel {

    void bindView(CardHost host);

    boolean cannotLoadLatest();

    boolean cannotLoadMore();

    boolean deleteItem(String itemId);

    int getPageType(int position);

    Object getViewModel();

    boolean init(Fragment fragment);

    boolean isDataEmpty();

    boolean isLoading();

    void request(int type, FeedParam2 param, int videoType, boolean force);

    void unInit();
}
