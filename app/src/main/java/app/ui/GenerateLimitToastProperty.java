/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the generateLimitToast
 * event from a SceneStates receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.generateLimitToast
public final class GenerateLimitToastProperty extends PropertyReference1Impl {

    public static final GenerateLimitToastProperty INSTANCE = new GenerateLimitToastProperty();

    public GenerateLimitToastProperty() {
        // The arguments are the owner class, the property name, the JVM getter signature and flags
        // 0.
        super(SceneStates.class, "generateLimitToast", "getGenerateLimitToast()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getGenerateLimitToast();
    }
}
