/*
 * Protobuf message holding a prompt_text and reply_text string pair plus an int64 item_id, all
 * optional. SecretReplyResponseAdapter serializes it, and SecretReply nests it as field 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SecretReplyResponse extends Message<SecretReplyResponse, SecretReplyResponseBuilder> {
    public static final ProtoAdapter<SecretReplyResponse> ADAPTER = new SecretReplyResponseAdapter();
    /**
     * Field 3 on the wire, written after both strings.
     */
    public Long item_id;
    public String prompt_text;
    public String reply_text;

    public SecretReplyResponse() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public SecretReplyResponseBuilder newTypedBuilder() {
        return null;
    }


}
