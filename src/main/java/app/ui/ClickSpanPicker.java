/*
 * Chooses one span when several cover a touched offset: it sorts them with DispatchComparator(33)
 * and returns the first.
 */
package app.ui;

import app.lambda.DispatchComparator;

import android.content.Context;
import android.text.style.ClickableSpan;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Arrays;

public final class ClickSpanPicker {
    public static final ClickableSpan pick(ClickableSpan[] clickableSpanArr, Context context) {
        if (clickableSpanArr.length > 1) {
            DispatchComparator comparator = new DispatchComparator(33);
            if (clickableSpanArr.length > 1) {
                // Arrays.sort reorders the caller's array in place.
                Arrays.sort(clickableSpanArr, comparator);
            }
        }
        if (context == null) {
            // Index 0 needs at least one span; the callers in this package check for an empty
            // array first.
            return clickableSpanArr[0];
        }
        ArrayList<ClickableSpan> arrayList = new ArrayList<>();
        for (ClickableSpan clickableSpan : clickableSpanArr) {
            arrayList.add(clickableSpan);
        }
        if (arrayList.isEmpty()) {
            return clickableSpanArr[0];
        }
        // When a context is given, the first span is read through ListProtector.get from a list
        // copy of the sorted array.
        return (ClickableSpan) ListProtector.get(arrayList, 0);
    }
}
