/*
 * Wire protobuf message that pairs an int32 declaration_type (tag 1) with a nested AddressMessage
 * declaration_payload (tag 2). Its ADAPTER is built once in the static block.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeclarationMessage extends Message<DeclarationMessage, DeclarationMessageBuilder> {
    public static final ProtoAdapter<DeclarationMessage> ADAPTER;

    /**
     * Nested message, null when absent, in which case nothing is written for tag 2.
     */
    public AddressMessage declaration_payload;
    
    public Integer declaration_type;
    
    public DeclarationMessageBuilder newDeclarationMessageBuilder() {
        return null;
    }
    
    public DeclarationMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
    
    static {
        ADAPTER = new DeclarationMessageAdapter();
    }

    @Override
    public Message.Builder newBuilder() {
        return newDeclarationMessageBuilder();
    }
}
