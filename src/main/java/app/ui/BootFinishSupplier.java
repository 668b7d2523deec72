/*
 * Zero-argument supplier that returns TaskType4.BOOT_FINISH each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootFinishSupplier extends Lambda implements Function0<Object> {
    public BootFinishSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return TaskType4.BOOT_FINISH;
    }
}
