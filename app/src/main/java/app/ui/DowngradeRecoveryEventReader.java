/*
 * Kotlin property reference, kept as a singleton, whose get returns the onDowngradeRecoveryEvent
 * field of a HolderEventSource receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DowngradeRecoveryEventReader extends PropertyReference1Impl {

    public static final DowngradeRecoveryEventReader INSTANCE = new DowngradeRecoveryEventReader();

    public DowngradeRecoveryEventReader() {
        // The descriptor names a getter, but get below reads the field itself rather than calling
        // it.
        super(HolderEventSource.class, "onDowngradeRecoveryEvent", "getOnDowngradeRecoveryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object that) {
        return ((HolderEventSource) that).onDowngradeRecoveryEvent;
    }
}
