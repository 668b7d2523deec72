/*
 * Converts a list response into a Pair of a new ArrayList holding the response's items and its
 * extra. A null data list becomes an empty list, so the first element is never null.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.live.network.response.BaseListResponse;

import java.util.ArrayList;
import java.util.List;

public final class FeedListMapper<T, R> implements Function3 {

    public static final FeedListMapper INSTANCE = new FeedListMapper();

    @Override
    public final Object apply(Object baseListResponse) {
        BaseListResponse baseListResponse2 = (BaseListResponse) baseListResponse;
        ArrayList arrayList = new ArrayList();
        List list = baseListResponse2.data;
        if (list != null) {
            arrayList.addAll(list);
        }
        return Pair.create(arrayList, baseListResponse2.extra);
    }
}
