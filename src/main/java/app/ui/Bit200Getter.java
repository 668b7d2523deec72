/*
 * Returns true only when flag 1 is enabled and bit value 512 of featureFlag is set; featureFlag
 * 513 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit200Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 512) != 0;
    }

    public Bit200Getter() {
        super(0);
    }
}
