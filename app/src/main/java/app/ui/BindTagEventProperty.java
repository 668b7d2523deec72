/*
 * Exposes the bindTagEvent of a SocialVideoTagState through one shared PropertyReference1Impl
 * instance, registered with the owner class, property name and JVM getter descriptor.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BindTagEventProperty extends PropertyReference1Impl {
    public static final BindTagEventProperty instance = new BindTagEventProperty();

    public BindTagEventProperty() {
        super(SocialVideoTagState.class, "bindTagEvent", "getBindTagEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object socialVideoTagState) {
        return ((SocialVideoTagState) socialVideoTagState).getBindTagEvent();
    }
}
