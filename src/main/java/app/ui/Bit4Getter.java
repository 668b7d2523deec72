/*
 * Returns true only when flag 1 is enabled and bit value 4 of featureFlag is set; featureFlag 5
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit4Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 4) != 0;
    }

    public Bit4Getter() {
        super(0);
    }
}
