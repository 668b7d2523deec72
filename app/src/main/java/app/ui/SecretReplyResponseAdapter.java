/*
 * Encodes SecretReplyResponse as strings in fields 1 and 2 and an int64 in field 3, in that order.
 * It decodes by matching each tag, so the fields may arrive in any order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class SecretReplyResponseAdapter extends ProtoAdapter<SecretReplyResponse> {
    public SecretReplyResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SecretReplyResponse.class);
    }

    @Override
    public int encodedSize(SecretReplyResponse value) {
        // For example, prompt "hi", reply "ok" and item_id 300 give 4 + 4 + 3 = 11 bytes, since
        // 300 needs a 2-byte varint after the one-byte key for field 3.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.prompt_text) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reply_text) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.item_id) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SecretReplyResponse value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.prompt_text);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reply_text);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.item_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public SecretReplyResponse decode(ProtoReader reader) throws IOException {
        SecretReplyResponse message = new SecretReplyResponse();
        // Fields missing from the input remain null on the returned message.
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                message.prompt_text = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                message.reply_text = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 3) {
                // Tags other than 1, 2 and 3 are read according to their wire encoding and
                // dropped, so they do not survive a decode and re-encode.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.item_id = ProtoAdapter.INT64.decode(reader);
            }
        }
    }
}
