/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the enableTopMarginEvent
 * event from a SceneStates receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.enableTopMarginEvent
public final class EnableTopMarginEventProperty extends PropertyReference1Impl {

    public static final EnableTopMarginEventProperty INSTANCE = new EnableTopMarginEventProperty();

    public EnableTopMarginEventProperty() {
        // The arguments are the owner class, the property name, the JVM getter signature and flags
        // 0.
        super(SceneStates.class, "enableTopMarginEvent", "getEnableTopMarginEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getEnableTopMarginEvent();
    }
}
