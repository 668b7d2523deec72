/*
 * Compares two elements by the getZOrder_2 value of the LayoutArray held as each Pair's second
 * value, using CompareUtils.compareInts. Both elements must be kotlin Pairs whose second value is
 * a LayoutArray, otherwise the casts throw ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray;

import java.util.Comparator;

import kotlin.Pair;

public final class LayoutOrderComparator2<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return CompareUtils.compareInts(((LayoutArray) ((Pair) t).getSecond()).getZOrder_2(), ((LayoutArray) ((Pair) t2).getSecond()).getZOrder_2());
    }
}
