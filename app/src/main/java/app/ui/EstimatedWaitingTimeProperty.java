/*
 * Kotlin property-reference object, shared through INSTANCE, that reads the estimatedWaitingTime
 * event from a SceneStates receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to SceneStates.estimatedWaitingTime
public final class EstimatedWaitingTimeProperty extends PropertyReference1Impl {

    public static final EstimatedWaitingTimeProperty INSTANCE = new EstimatedWaitingTimeProperty();

    public EstimatedWaitingTimeProperty() {
        // The arguments are the owner class, the property name, the JVM getter signature and flags
        // 0.
        super(SceneStates.class, "estimatedWaitingTime", "getEstimatedWaitingTime()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a SceneStates throws ClassCastException.
        return ((SceneStates) receiver).getEstimatedWaitingTime();
    }
}
