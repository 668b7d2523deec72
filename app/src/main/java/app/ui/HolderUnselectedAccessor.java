/*
 * Kotlin property reference for onHolderUnSelectedEvent on HolderEventSource. get casts its
 * argument and returns that field directly, without calling the named getter, and callers reuse
 * the static instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnselectedAccessor extends PropertyReference1Impl {
    public static final HolderUnselectedAccessor instance = new HolderUnselectedAccessor();

    public HolderUnselectedAccessor() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
