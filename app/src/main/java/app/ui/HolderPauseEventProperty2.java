/*
 * A Kotlin property reference to HolderEventSource.onHolderPauseEvent, exposed as the single
 * INSTANCE. It has the same target as HolderPauseEventProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderPauseEventProperty2 extends PropertyReference1Impl {
    public static final HolderPauseEventProperty2 INSTANCE = new HolderPauseEventProperty2();

    @Override
    public final Object get(Object holderEventSource) {
        // The cast throws ClassCastException if the receiver is not a HolderEventSource.
        return ((HolderEventSource) holderEventSource).onHolderPauseEvent;
    }

    public HolderPauseEventProperty2() {
        super(HolderEventSource.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
