/*
 * Singleton property reference that reads taskStatus from a SceneStates object through its
 * getTaskStatus getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TaskStatusProperty extends PropertyReference1Impl {
    public static final TaskStatusProperty instance = new TaskStatusProperty();

    public TaskStatusProperty() {
        super(SceneStates.class, "taskStatus", "getTaskStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object sceneStates) {
        // The cast throws ClassCastException for any argument that is not SceneStates.
        return ((SceneStates) sceneStates).getTaskStatus();
    }
}
