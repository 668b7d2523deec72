/*
 * Wire protobuf message with two optional int64 fields, anchor_source and anchor_type, serialized
 * through the ADAPTER created in the static block.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AnchorMessage extends Message<AnchorMessage, AnchorMessageBuilder> {
    public static final ProtoAdapter<AnchorMessage> ADAPTER;
    
    /**
     * Null means the field is absent, and the adapter then writes nothing for tag 1.
     */
    public Long anchor_source;
    
    /**
     * Tag 2, under the same null-means-absent rule.
     */
    public Long anchor_type;
    
    public AnchorMessageBuilder newAnchorMessageBuilder() {
        return null;
    }
    
    public AnchorMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
    
    static {
        ADAPTER = new AnchorMessageAdapter();
    }

    @Override
    public Message.Builder newBuilder() {
        return newAnchorMessageBuilder();
    }
}
