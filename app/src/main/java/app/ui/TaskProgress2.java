/*
 * A Wire message holding two nullable int32 counts, compeleted_task_cnt on tag 1 and
 * total_task_cnt on tag 2, read and written by TaskProgressAdapter through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TaskProgress2 extends Message<TaskProgress2, TaskProgressBuilder> {
    public static final ProtoAdapter<TaskProgress2> ADAPTER = new TaskProgressAdapter();
    public Integer compeleted_task_cnt;
    public Integer total_task_cnt;

    public TaskProgress2() {
        // Unknown fields start empty, and both counts stay null until the adapter sets them.
        super(ADAPTER, ByteString.EMPTY);
    }

    public TaskProgressBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
