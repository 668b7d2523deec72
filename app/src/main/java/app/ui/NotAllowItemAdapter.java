/*
 * Converts NotAllowItem to and from the protobuf wire format, where key is field 1 and reason is
 * field 2, both strings. Decoding fills a NotAllowItemBuilder one tag at a time and builds when
 * the message ends. Encoding writes the known fields and then the saved unknown bytes, so a decode
 * followed by an encode keeps fields this type does not know.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NotAllowItemAdapter extends ProtoAdapter<NotAllowItem> {
    public NotAllowItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NotAllowItem.class);
    }

    @Override 
    public NotAllowItem decode(ProtoReader reader) throws IOException {
        NotAllowItemBuilder builder = new NotAllowItemBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the enclosing message ends, and endMessage must be given the
            // token that beginMessage returned.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.key = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.reason = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override 
    public int encodedSize(NotAllowItem notAllowItem) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, notAllowItem.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, notAllowItem.reason) + notAllowItem.unknownFields().size();
    }

    @Override 
    public void encode(ProtoWriter writer, NotAllowItem notAllowItem) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, notAllowItem.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, notAllowItem.reason);
        writer.writeBytes(notAllowItem.unknownFields());
    }
}
