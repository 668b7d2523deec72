/*
 * A Kotlin property reference to the onHolderPauseEvent property of HolderEventSource, shared
 * through INSTANCE; get reads the field directly from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderPauseEventProperty extends PropertyReference1Impl {
    public static final HolderPauseEventProperty INSTANCE = new HolderPauseEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderPauseEvent;
    }

    public HolderPauseEventProperty() {
        // The signature string names the getter and says it returns an AssemEvent.
        super(HolderEventSource.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
