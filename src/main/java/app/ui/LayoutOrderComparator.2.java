/*
 * Comparator that orders board payloads by their layout's layoutOrder; a payload with no layout
 * gets Long.MAX_VALUE as its key, the largest value a layoutOrder can hold.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.Comparator;

public final class LayoutOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        BoardAddPayload aPayload = (BoardAddPayload) a;
        BoardItemLayout boardItemLayout = aPayload.layout;
        Long aOrder = boardItemLayout != null ? boardItemLayout.layoutOrder : Long.MAX_VALUE;
        BoardItemLayout bLayout = ((BoardAddPayload) b).layout;
        Long bOrder = bLayout != null ? bLayout.layoutOrder : Long.MAX_VALUE;
        return CompareUtils.compare(aOrder, bOrder);
    }
}
