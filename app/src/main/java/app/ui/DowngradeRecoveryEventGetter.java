/*
 * Shared Kotlin property reference to onDowngradeRecoveryEvent on HolderEventSource; reading it
 * returns that field of the passed receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DowngradeRecoveryEventGetter extends PropertyReference1Impl {

    public static final DowngradeRecoveryEventGetter INSTANCE = new DowngradeRecoveryEventGetter();

    public DowngradeRecoveryEventGetter() {
        super(HolderEventSource.class, "onDowngradeRecoveryEvent", "getOnDowngradeRecoveryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object that) {
        // A receiver that is not a HolderEventSource makes the cast throw ClassCastException.
        return ((HolderEventSource) that).onDowngradeRecoveryEvent;
    }
}
