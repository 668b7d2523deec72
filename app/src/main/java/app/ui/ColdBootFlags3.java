/*
 * Holds the lazily read bootfinish_task_idle_opt integer that ColdBootBit1Supplier masks.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdBootFlags3 {

    public static final ColdBootFlags3 INSTANCE = new ColdBootFlags3();

    public static final Lazy flags3Value = LazyKt.lazy(new BootfinishTaskIdleOptSupplier());
}
