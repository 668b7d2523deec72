/*
 * Reports whether bit 1 of the cached bootfinish_task_idle_opt integer is set; for example, 3
 * gives true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit1Supplier extends Lambda implements Function0 {
    public ColdBootBit1Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ColdBootFlags3.INSTANCE.getClass();
        return Boolean.valueOf((((Number) ColdBootFlags3.flags3Value.getValue()).intValue() & 1) == 1);
    }
}
