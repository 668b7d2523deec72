/*
 * Wire adapter that reads and writes EtEncodingMessage as a length-delimited message whose one
 * known field, tag 1, holds the et_encoding string. Decoding fills a fresh message one field at a
 * time until the reader reports the end. Encoding and size calculation must stay in step, because
 * the length prefix for this message comes from encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EtEncodingAdapter extends ProtoAdapter {
    public EtEncodingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EtEncodingMessage.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        EtEncodingMessage etEncodingMessage = new EtEncodingMessage((String) null);
        // The token from beginMessage must go back to endMessage so the reader can check that it
        // consumed exactly this message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up, and that ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Fields other than tag 1 are read and discarded.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    // If tag 1 appears more than once, the last value read wins.
                    etEncodingMessage.et_encoding = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return etEncodingMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        EtEncodingMessage etEncodingMessage = (EtEncodingMessage) obj;
        // A null et_encoding writes nothing for tag 1.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, etEncodingMessage.et_encoding);
        writer.writeBytes(etEncodingMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        EtEncodingMessage etEncodingMessage = (EtEncodingMessage) obj;
        // Must equal the byte count that encode writes: the tagged string plus the raw
        // unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, etEncodingMessage.et_encoding) + etEncodingMessage.unknownFields().size();
    }
}
