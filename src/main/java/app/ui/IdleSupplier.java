/*
 * Zero-argument supplier that returns TaskType4.IDLE each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IdleSupplier extends Lambda implements Function0<Object> {
    public IdleSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return TaskType4.IDLE;
    }
}
