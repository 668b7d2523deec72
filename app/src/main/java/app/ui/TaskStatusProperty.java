package app.ui;

import X._18oh;

/**
 * get casts its argument, so any receiver other than SceneStates throws ClassCastException.
 */
public final class TaskStatusProperty extends _18oh {
    public static final TaskStatusProperty instance = new TaskStatusProperty();

    public TaskStatusProperty() {
        super(SceneStates.class, "taskStatus", "getTaskStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SceneStates) obj).getTaskStatus();
    }
}
