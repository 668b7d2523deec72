/*
 * Wire message holding one string field, et_encoding, plus any unknown fields, with ADAPTER as its
 * shared codec.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EtEncodingMessage extends Message<EtEncodingMessage, EtEncodingMessageBuilder> {
    public static final ProtoAdapter<EtEncodingMessage> ADAPTER = new EtEncodingAdapter();
    public String et_encoding;

    public EtEncodingMessage(String etEncoding) {
        // A message built from just a string carries no unknown fields.
        this(etEncoding, ByteString.EMPTY);
    }

    public EtEncodingMessage(String etEncoding, ByteString byteString) {
        // ADAPTER is passed to the Message base class, which uses it to encode this message.
        super(ADAPTER, byteString);
        this.et_encoding = etEncoding;
    }

    public EtEncodingMessageBuilder createBuilder() {
        return null;
    }

    @Override
    public EtEncodingMessageBuilder newBuilder() {
        createBuilder();
        return null;
    }
}
