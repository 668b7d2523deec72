/*
 * Callback that clears RegionStore.pendingCallback and ignores its second argument; the first
 * argument must be an Integer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSessionCallback implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object num, Object str) {
        ((Integer) num).intValue();
        RegionStore.pendingCallback = null;
        return Unit.INSTANCE;
    }
}
