/*
 * Wire protobuf message holding an int32 type and a repeated list of Action2 entries, handled by
 * its static ActionGroupAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ActionGroup extends Message<ActionGroup, ActionGroupBuilder> {
    public static final ProtoAdapter<ActionGroup> ADAPTER = new ActionGroupAdapter();
    /**
     * decode appends each tag-2 action to this list, so it must be non-null and mutable from
     * construction.
     */
    public List<Action2> actions = ListUtils15.newMutableList();
    public Integer type;

    @Override
    public ActionGroupBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ActionGroupBuilder newBuilderTyped() {
        return null;
    }

    public ActionGroup() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
