/*
 * Kotlin property reference for HolderEventSource's onDowngradeRecoveryEvent, held as one shared
 * instance; get reads the field straight off the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DowngradeRecoveryEventAccessor extends PropertyReference1Impl {

    public final static DowngradeRecoveryEventAccessor INSTANCE = new DowngradeRecoveryEventAccessor();

    public DowngradeRecoveryEventAccessor() {
        // Owner class, property name, JVM getter descriptor and zero flags describe the property
        // for reflection.
        super(HolderEventSource.class, "onDowngradeRecoveryEvent", "getOnDowngradeRecoveryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object that) {
        return ((HolderEventSource) that).onDowngradeRecoveryEvent;
    }
}
