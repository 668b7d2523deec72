/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the lastGenerationToast
 * event from a SceneStates receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.lastGenerationToast
public final class LastGenerationToastProperty extends PropertyReference1Impl {

    public static final LastGenerationToastProperty INSTANCE = new LastGenerationToastProperty();

    public LastGenerationToastProperty() {
        // The arguments are the owner class, the property name, the JVM getter signature and flags
        // 0.
        super(SceneStates.class, "lastGenerationToast", "getLastGenerationToast()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getLastGenerationToast();
    }
}
