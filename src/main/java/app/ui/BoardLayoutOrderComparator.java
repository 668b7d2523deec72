/*
 * Comparator for sorting indexed board item entries. It casts raw objects, so both arguments must
 * be IndexedValue entries wrapping a BoardItem.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.Comparator;

import kotlin.collections.IndexedValue;

public final class BoardLayoutOrderComparator<T> implements Comparator {
    // Orders indexed board items by layout order, falling back to their list index.
    @Override
    public final int compare(Object t1, Object t2) {
        long firstOrder;
        BoardItemLayout layout = ((BoardItem)(((IndexedValue)t1).getValue())).boardItemLayout;
        if(layout != null) {
            firstOrder = layout.layoutOrder;
        }
        else {
            firstOrder = (long)((IndexedValue)t1).getIndex();
        }

        layout = ((BoardItem)(((IndexedValue)t2).getValue())).boardItemLayout;
        // Layout orders and list indexes share one long scale. An item without layout at index 2
        // therefore ties with an item whose layoutOrder is 2.
        long secondOrder = layout != null ? layout.layoutOrder : (long)((IndexedValue)t2).getIndex();
        return CompareUtils.compare(firstOrder, secondOrder);
    }
}
