/*
 * List model over a public Aweme list with no paging. It never reports more items and accepts any
 * parameters, and its refresh and load-more calls do nothing, so the list changes only through
 * direct edits to items.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.ArrayList;
import java.util.List;

public final class CollectionAwemeModel extends BaseListModel<Aweme, CollectionDetailModel> {
    public final List<Aweme> items = new ArrayList<>();

    @Override
    public final List<Aweme> getItems() {
        return this.items;
    }

    @Override
    public final boolean isHasMore() {
        return false;
    }

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }

    @Override
    public final void refreshList(Object... params) {
    }

    @Override
    public final void loadMoreList(Object... params) {
    }
}
