/*
 * Returns true only when flag 1 is enabled and bit value 32 of featureFlag is set; featureFlag 33
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit20Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 32) != 0;
    }

    public Bit20Getter() {
        super(0);
    }
}
