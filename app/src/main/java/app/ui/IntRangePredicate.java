/*
 * A two-argument function that tests whether its first argument, read as an int, lies in the
 * half-open range from start up to but not including end.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntRangePredicate extends Lambda implements Function2 {
    public final int start;
    public final int end;

    public IntRangePredicate(int start, int end) {
        super(2);
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and a first argument that is not a Number throws
        // ClassCastException. With start 3 and end 5, the values 3 and 4 give true and 5 gives
        // false.
        int intValue = ((Number) obj).intValue();
        return Boolean.valueOf(start <= intValue && intValue < end);
    }
}
