/*
 * Kotlin property reference to HolderEventSource.onDecisionMakeEvent, shared through the static
 * instance; get casts its argument to HolderEventSource and reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DecisionMakeEventProperty extends PropertyReference1Impl {
    public static final DecisionMakeEventProperty instance = new DecisionMakeEventProperty();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onDecisionMakeEvent;
    }

    public DecisionMakeEventProperty() {
        super(HolderEventSource.class, "onDecisionMakeEvent", "getOnDecisionMakeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
