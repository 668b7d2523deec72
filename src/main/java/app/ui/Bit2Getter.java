/*
 * Returns whether flag 1 is enabled and featureFlag bit value 2 is set; DmSnapshotFlag40Getter
 * builds on this result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit2Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 2) != 0;
    }

    public Bit2Getter() {
        super(0);
    }
}
