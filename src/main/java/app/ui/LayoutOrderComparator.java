/*
 * Orders BoardItems ascending by their layout's layoutOrder, treating an item with no layout as
 * order 0, so such items sort alongside explicit zeros.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.Comparator;

public final class LayoutOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        BoardItemLayout boardItemLayout = ((BoardItem) obj).boardItemLayout;
        Long lValueOf = Long.valueOf(boardItemLayout != null ? boardItemLayout.layoutOrder : 0L);
        BoardItemLayout boardItemLayout2 = ((BoardItem) obj2).boardItemLayout;
        return CompareUtils.compareValues(lValueOf, Long.valueOf(boardItemLayout2 != null ? boardItemLayout2.layoutOrder : 0L));
    }
}
