/*
 * List model for duet awemes, fetched page by page with DuetAwemeListTask on mHandler. refreshList
 * starts from cursor 0 and loadMoreList continues from the stored cursor. handleData wraps each
 * returned aweme through IAwemeService. A type 1 response then replaces mData, while a type 4
 * response appends its items to mData and takes its cursor and hasMore. The getters read
 * everything from mData as a DuetAwemeList, so mData must hold that type.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.duet.model.DuetAwemeList;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public final class DuetAwemePresenter extends BaseListModel {
    @Override
    public final List<Aweme> getItems() {
        if (mData == null) {
            return null;
        }
        return ((DuetAwemeList) mData).items;
    }

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }

    @Override
    public final boolean isDataEmpty() {
        // Empty only with no data, or with no more pages and no items; a page with zero items but
        // hasMore set is not empty.
        return mData == null || (((DuetAwemeList) mData).hasMore == 0 && ListUtils6.isEmpty(getItems()));
    }

    @Override
    public final boolean isHasMore() {
        return mData != null && ((DuetAwemeList) mData).hasMore != 0;
    }

    @Override
    public final void refreshList(Object... params) {
        // The fifth argument is used only when it is a String; otherwise "" is sent.
        String topItemIds = ArrayUtils.getArg(4, params) instanceof String ? (String) ArrayUtils.getArg(4, params) : "";
        // params needs at least two elements, and the second must be a String or null, or this
        // line throws.
        String anchorId = (String) params[1];
        // A logged-out user gets no request from this call.
        if (!UserUtils.isLoggedOut()) {
            TaskExecutor2.getInstance().execute(mHandler, new DuetAwemeListTask<>(anchorId, 0L, topItemIds), 0);
        }
    }

    @Override
    public final void loadMoreList(Object... params) {
        String anchorId = (String) params[1];
        // An empty list restarts paging at cursor 0 instead of reading a cursor from mData.
        long cursor = isDataEmpty() ? 0L : ((DuetAwemeList) mData).cursor;
        if (!UserUtils.isLoggedOut()) {
            TaskExecutor2.getInstance().execute(mHandler, new DuetAwemeListTask<>(anchorId, cursor, ""), 0);
        }
    }

    @Override
    public final void handleData(Object data) {
        boolean newDataEmpty;
        DuetAwemeList duetAwemeList = (DuetAwemeList) data;
        // A response counts as new data when it has items or has hasMore == 1, so items [] with
        // hasMore 1 still sets newDataEmpty to false.
        if (duetAwemeList != null && (!ListUtils6.isEmpty(duetAwemeList.items) || duetAwemeList.hasMore == 1)) {
            newDataEmpty = false;
        } else {
            newDataEmpty = true;
        }
        mIsNewDataEmpty = newDataEmpty;
        if (!newDataEmpty) {
            ArrayList<Aweme> items = duetAwemeList.items;
            Integer size = items != null ? Integer.valueOf(items.size()) : null;
            // The size is read once, and each index is replaced in place by its wrapped aweme.
            for (int i = 0; i < (size != null ? size.intValue() : 0); i++) {
                ArrayList<Aweme> currentItems = duetAwemeList.items;
                Aweme original = null;
                Aweme aweme = currentItems != null ? ListProtector.get(currentItems, i) : null;
                Aweme wrapAweme = ServiceManager.get().getService(IAwemeService.class).wrapAweme(aweme);
                ArrayList<Aweme> topItems = duetAwemeList.items;
                // Reading index i again before the set below gives the unwrapped aweme, so its
                // isTop flag is copied onto the wrapper.
                if (wrapAweme != null && topItems != null && (original = ListProtector.get(topItems, i)) != null) {
                    wrapAweme.setIsTop(original.getIsTop());
                }
                ArrayList targetItems = duetAwemeList.items;
                if (targetItems != null && wrapAweme != null) {
                    // When wrapAweme returns null, the unwrapped aweme stays in the list.
                    ListProtector.set(targetItems, i, wrapAweme);
                }
            }
            // Type 1 adopts the whole response; type 4 merges into the existing mData, and any
            // other type leaves mData as it was.
            if (this.mListQueryType == 1) {
                this.mData = data;
            } else if (this.mListQueryType == 4) {
                ArrayList<Aweme> newItems = duetAwemeList.items;
                if (newItems != null) {
                    ArrayList<Aweme> oldItems = ((DuetAwemeList) this.mData).items;
                    if (oldItems != null) {
                        oldItems.addAll(newItems);
                    }
                }
                DuetAwemeList current = (DuetAwemeList) this.mData;
                // Cursor and hasMore move forward even when the response's item list is null.
                current.cursor = duetAwemeList.cursor;
                current.hasMore = duetAwemeList.hasMore;
            }
        } else if (this.mData != null) {
            ((DuetAwemeList) this.mData).hasMore = 0;
        }
    }
}
