/*
 * Returns true only if flag 1 is enabled and featureFlag has bit value 16 set; featureFlag 17
 * gives true and 16 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit10Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DmCellSnapshotHolder.isFlag1Enabled() && (DmCellSnapshotHolder.getConfig().featureFlag & 16) != 0;
    }

    public Bit10Getter() {
        super(0);
    }
}
