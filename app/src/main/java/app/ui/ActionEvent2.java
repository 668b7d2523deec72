/*
 * Protobuf message holding an action string and a 64-bit timestamp, read and written through the
 * shared ADAPTER. The ByteString given to the superclass is the unknown-field block that encode
 * appends after the two fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionEvent2 extends Message<ActionEvent2, ActionEventBuilder> {
    public static final ProtoAdapter<ActionEvent2> ADAPTER = new ActionEventAdapter();
    public String action;
    public Long timestamp;

    // Empty message that the adapter fills while decoding
    public ActionEvent2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Convenience form that carries no unknown fields.
     */
    public ActionEvent2(String action, Long timestamp) {
        this(action, timestamp, ByteString.EMPTY);
    }

    public ActionEvent2(String action, Long timestamp, ByteString byteString) {
        super(ADAPTER, byteString);
        this.action = action;
        this.timestamp = timestamp;
    }

    @Override // com.squareup.wire.Message
    public final ActionEventBuilder newBuilder() {
        return null;
    }
}
