/*
 * Reorders a four-value padding list, giving fixed results when a feature gate is on or the size
 * differs.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PaddingCalculator {
    public static final List<Integer> computePadding(List<Integer> list) {
        int size = list.size();
        if (size == 4) {
            if (FeatureGate7.isEnabled()) {
                // With the gate on, the input values are ignored.
                return ListUtils16.toList(new Integer[]{16, 0, 16, 0});
            }
            // Example: input 10, 20, 30, 40 gives 8, 10, 28, 30; the second and fourth values move
            // first and third, less 12.
            return ListUtils16.toList(new Integer[]{Integer.valueOf(((Number) ListProtector.get(list, 1)).intValue() - 12), (Integer) ListProtector.get(list, 0), Integer.valueOf(((Number) ListProtector.get(list, 3)).intValue() - 12), (Integer) ListProtector.get(list, 2)});
        }
        // Any size other than 4, empty included, gives four zeros.
        return ListUtils16.toList(new Integer[]{0, 0, 0, 0});
    }
}
