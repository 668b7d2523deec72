/*
 * Wire protobuf message with three nullable fields, timestamp, action and name, which
 * ActionEventAdapter2 reads and writes as tags 1 to 3; callers assign the public fields directly
 * after construction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionEvent8 extends Message<ActionEvent8, ActionEventBuilder2> {
    public static final ProtoAdapter<ActionEvent8> ADAPTER = new ActionEventAdapter2();
    public Long timestamp;
    public String action;
    public String name;

    public ActionEvent8() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ActionEventBuilder2 newBuilder() {
        return null;
    }
}
