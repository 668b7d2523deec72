/*
 * Singleton Kotlin property reference whose get casts the holder to HolderEventSource and returns
 * its onDecisionMakeEvent field; any other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DecisionMakeEventProperty2 extends PropertyReference1Impl {
    public static final DecisionMakeEventProperty2 instance = new DecisionMakeEventProperty2();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onDecisionMakeEvent;
    }

    public DecisionMakeEventProperty2() {
        super(HolderEventSource.class, "onDecisionMakeEvent", "getOnDecisionMakeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
