/*
 * Property-reference singleton that reads onHolderSelectedEvent from a HolderEventSource, the same
 * property that HolderSelectedEventReader reads. INSTANCE is created once during class
 * initialisation.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventGetter7 extends PropertyReference1Impl {
    public static final HolderSelectedEventGetter7 INSTANCE;

    static {
        INSTANCE = new HolderSelectedEventGetter7();
    }

    public HolderSelectedEventGetter7() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * Any argument that is not a HolderEventSource fails the cast with ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
