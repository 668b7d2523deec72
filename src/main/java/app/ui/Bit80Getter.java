/*
 * Returns true only when flag 1 is enabled and bit value 128 of featureFlag is set; featureFlag
 * 129 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit80Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 128) != 0;
    }

    public Bit80Getter() {
        super(0);
    }
}
