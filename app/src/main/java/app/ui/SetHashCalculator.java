/*
 * Sums element hash codes, counting null as 0, as Set.hashCode defines; empty sets give 0.
 */
package app.ui;

import java.util.Set;

public final class SetHashCalculator {
    public static int sumHashCodes(Set<?> set) {
        int sum = 0;
        for (Object element : set) {
            sum += element != null ? element.hashCode() : 0;
        }
        return sum;
    }
}
