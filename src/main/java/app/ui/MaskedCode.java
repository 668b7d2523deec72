/*
 * Wire protobuf message with an encrypt_code String, a Long hash_id and a mask_code String;
 * MaskedCodeAdapter handles its wire form, and the fields stay null until set or decoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MaskedCode extends Message<MaskedCode, MaskedCodeBuilder> {
    public static final ProtoAdapter<MaskedCode> ADAPTER = new MaskedCodeAdapter();
    public String encrypt_code;
    public Long hash_id;
    public String mask_code;

    public MaskedCode() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MaskedCodeBuilder newTypedBuilder() {
        return null;
    }
}
