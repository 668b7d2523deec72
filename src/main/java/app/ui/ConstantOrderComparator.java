/*
 * Subclass of _0NVF built with 6, whose LJII returns 1 for every pair.
 */
package app.ui;

import X._0NVF;

public final class ConstantOrderComparator extends _0NVF {
    public ConstantOrderComparator() {
        super(6);
    }

    @Override
    public final int LJII(Object left, Object right) {
        return 1;
    }
}
