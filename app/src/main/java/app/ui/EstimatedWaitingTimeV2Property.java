/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the estimatedWaitingTimeV2
 * event from a SceneStates receiver, kept apart from the non-V2 getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.estimatedWaitingTimeV2
public final class EstimatedWaitingTimeV2Property extends PropertyReference1Impl {

    public static final EstimatedWaitingTimeV2Property INSTANCE = new EstimatedWaitingTimeV2Property();

    public EstimatedWaitingTimeV2Property() {
        // The arguments are the owner class, the property name, the JVM getter signature and flags
        // 0.
        super(SceneStates.class, "estimatedWaitingTimeV2", "getEstimatedWaitingTimeV2()Lcom/bytedance/als/ui/state/UIEvent;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getEstimatedWaitingTimeV2();
    }
}
