package app.ui;

import java.util.Set;

public final class SetHashCalculator {
    /**
     * Null elements count as 0, an empty set gives 0, and the sum wraps on overflow.
     */
    public static int sumHashCodes(Set<?> set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }
}
