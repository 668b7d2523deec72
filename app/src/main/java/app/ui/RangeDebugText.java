/*
 * Lazily formats a debug line from range, index, diff and the dayList element at index; the text
 * is built only when invoke runs.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RangeDebugText implements Function0<String> {
    public final int range;
    public final int index;
    public final List dayList;
    public final int diff;

    @Override
    public String invoke() {
        // With range 7, index 2 and diff 1 this gives "range: 7, index: 2, day: " plus element 2,
        // then ", diff: 1". The element is read from the stored list at call time.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("range: ").append(range).append(", index: ").append(index)
                .append(", day: ").append(ListProtector.get(dayList, index)).append(", diff: ").append(diff));
    }

    public RangeDebugText(int range, int index, List dayList, int diff) {
        this.range = range;
        this.index = index;
        this.dayList = dayList;
        this.diff = diff;
    }
}
