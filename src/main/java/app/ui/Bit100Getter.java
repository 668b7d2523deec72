/*
 * Returns true only when flag 1 is enabled and bit value 256 of featureFlag is set; featureFlag
 * 257 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit100Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 256) != 0;
    }

    public Bit100Getter() {
        super(0);
    }
}
