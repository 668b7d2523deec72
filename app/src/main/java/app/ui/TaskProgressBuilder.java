package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for TaskProgress2; build() makes an empty TaskProgress2.
 */
public final class TaskProgressBuilder extends Message.Builder<TaskProgress2, TaskProgressBuilder> {
    @Override
    public TaskProgress2 build() {
        return new TaskProgress2();
    }
}
