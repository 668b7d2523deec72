/*
 * Orders IndexedValue-wrapped BoardItems by the layoutOrder of their boardItemLayout. An item
 * without a layout uses its list index instead.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.Comparator;

import kotlin.collections.IndexedValue;

public final class BoardItemOrderComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        IndexedValue indexedValue = (IndexedValue) t;
        BoardItemLayout boardItemLayout = ((BoardItem) indexedValue.getValue()).boardItemLayout;
        // Example: an item at index 2 with no layout sorts as 2, so it comes before an item whose
        // layoutOrder is 3.
        Long l = boardItemLayout != null ? boardItemLayout.layoutOrder : (long) indexedValue.getIndex();
        IndexedValue indexedValue2 = (IndexedValue) t2;
        BoardItemLayout boardItemLayout2 = ((BoardItem) indexedValue2.getValue()).boardItemLayout;
        return CompareUtils.compareValues(l, boardItemLayout2 != null ? boardItemLayout2.layoutOrder : (long) indexedValue2.getIndex());
    }
}
