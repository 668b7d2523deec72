/*
 * One shared property-reference object naming the doubleClickEvent field of HolderEventSource by
 * class, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickPropertyAlt extends PropertyReference1Impl {
    public static final DoubleClickPropertyAlt INSTANCE = new DoubleClickPropertyAlt();

    public DoubleClickPropertyAlt() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get skips the named getter and returns the field. Other receiver types fail the cast.
        return ((HolderEventSource) obj).doubleClickEvent;
    }
}
