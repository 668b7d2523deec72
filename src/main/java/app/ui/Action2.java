/*
 * Wire protobuf message with three optional strings and an ImageModel2 submessage held in the
 * field named deprecated, read and written by its static ActionAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Action2 extends Message<Action2, ActionBuilder> {
    public static final ProtoAdapter<Action2> ADAPTER = new ActionAdapter();
    /**
     * Holds tag 3, and stays null unless that submessage was present.
     */
    public ImageModel2 deprecated;
    public String icon;
    public String schema;
    public String text;

    @Override
    public ActionBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public ActionBuilder newBuilderTyped() {
        return null;
    }

    public Action2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
