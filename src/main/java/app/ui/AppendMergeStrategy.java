/*
 * Merges the cached user list (prev) with a newly fetched page (current), appending only users
 * whose uid is not already cached. A missing or empty cache returns current, and a failed fetch
 * keeps prev. Appended users have their matched-friend new flag set to false. A paged result keeps
 * its next value and carries the merged list.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * UserList 的 集合合并策略 => prev(列表缓存结果) + current(当前请求的结果)
 */
public final class AppendMergeStrategy extends MergePolicy {
    public static final AppendMergeStrategy INSTANCE = new AppendMergeStrategy();

    @Override
    public final String toString() {
        return "Append";
    }

    @Override
    public final PageResult merge(PageResult prev, PageResult current) {
        ArrayList arrayList;
        List<RecUser> list;
        LoadResult6<RecUser> loadResult6;
        // The cached list is copied into a new ArrayList, so appending below does not change the
        // list held by prev.
        if (prev != null && (loadResult6 = prev.data) != null && (list = UserListUtils2.toList(loadResult6)) != null) {
            arrayList = new ArrayList(list);
        } else {
            arrayList = new ArrayList();
            // If prev is null, current is returned as is. If prev exists but yields no list, the
            // isEmpty check below also returns current.
            if (prev == null) {
                return current;
            }
        }
        if (!arrayList.isEmpty()) {
            LoadResult6<RecUser> loadResult62 = current.data;
            // A failed fetch keeps the cached result unchanged, so a network error does not
            // replace the users already shown.
            if (loadResult62 instanceof PageFailure) {
                return prev;
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                String uid = ((User) obj).getUid();
                // Users with no uid are left out of the set of uids already seen.
                if (uid != null) {
                    arrayList2.add(uid);
                }
            }
            Set set = ListUtils17.toSet(arrayList2);
            List list2 = UserListUtils2.toList(loadResult62);
            if (list2 == null) {
                list2 = EmptyList2.INSTANCE;
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : list2) {
                // Example: cache [A, B] and page [B, C] keep only C, so the merged list is [A, B,
                // C].
                if (!set.contains(((User) obj2).getUid())) {
                    arrayList3.add(obj2);
                }
            }
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                MatchedFriendStruct matchedFriendStruct = ((User) it.next()).getMatchedFriendStruct();
                if (matchedFriendStruct != null) {
                    matchedFriendStruct.setNewMaF(Boolean.FALSE);
                }
            }
            arrayList.addAll(arrayList3); // 添加所有的到cacheList中
            // next is kept only when it is a CardListEvent. In every other case the merged list is
            // wrapped as a PageSuccess.
            if (loadResult62 instanceof PagedResult) {
                Object obj3 = ((PagedResult) loadResult62).next;
                if ((obj3 instanceof CardListEvent) && obj3 != null) {
                    loadResult62 = new PagedResult<>(null, obj3, arrayList);
                    return new PageResult(current.params, loadResult62);
                }
            }
            loadResult62 = new PageSuccess<>(arrayList);
            return new PageResult(current.params, loadResult62);
        }
        return current;
    }
}
