/*
 * Returns true only when bit2Lazy is true and featureFlag bit value 64 is set, so bits 1, 2 and 64
 * are all needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DmSnapshotFlag40Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Boolean) DmCellSnapshotHolder.bit2Lazy.getValue()) && (DmCellSnapshotHolder.getConfig().featureFlag & 64) != 0;
    }

    public DmSnapshotFlag40Getter() {
        super(0);
    }
}
