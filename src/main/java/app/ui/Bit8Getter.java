/*
 * Returns true only when flag 1 is enabled and bit value 8 of featureFlag is set; featureFlag 9
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit8Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 8) != 0;
    }

    public Bit8Getter() {
        super(0);
    }
}
