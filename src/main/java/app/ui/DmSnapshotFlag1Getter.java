/*
 * Reports whether bit value 1 of featureFlag is set; featureFlag 3 gives true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DmSnapshotFlag1Getter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return (DmCellSnapshotHolder.getConfig().featureFlag & 1) != 0;
    }

    public DmSnapshotFlag1Getter() {
        super(0);
    }
}
