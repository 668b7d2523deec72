/*
 * Holds two float suppliers, one for a current value and one for its maximum, plus a
 * reverse-scroll flag; the numbers are read only when a supplier is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {

    public final Function0<Float> maxValue;
    public final boolean reverseScrolling;

    public final Function0<Float> value;

    public ScrollAxisRange(Function0<Float> value, Function0<Float> maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public String toString() {
        // Invokes both suppliers on every call, so the text shows the current values and any
        // exception from a supplier escapes toString.
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("ScrollAxisRange(value=").append(this.value.invoke().floatValue()).append(", maxValue=").append(this.maxValue.invoke().floatValue()).append(", reverseScrolling=").append(this.reverseScrolling).append(')'));
    }
}
