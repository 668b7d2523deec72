/*
 * Decodes LabelInfo3 from protobuf bytes and computes its encoded size, with label_content_type as
 * int32 tag 1 and label_content as string tag 2. decode loops over tags until nextTag returns -1,
 * then closes the message with the token from beginMessage.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LabelInfoAdapter4 extends ProtoAdapter<LabelInfo3> {
    public LabelInfoAdapter4() {
        super(FieldEncoding.LENGTH_DELIMITED, LabelInfo3.class);
    }

    @Override
    public int encodedSize(LabelInfo3 value) {
        // A 5-character ASCII label_content costs 1 key byte, 1 length byte and 5 data bytes, so 7
        // bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.label_content_type) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.label_content) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LabelInfo3 value) {

    }

    @Override
    public LabelInfo3 decode(ProtoReader reader) throws IOException {
        LabelInfo3 item = new LabelInfo3();
        long token = reader.beginMessage();
        while (true) {
            switch (reader.nextTag()) {
                case -1:
                    reader.endMessage(token);
                    return item;
                case 1:
                    item.label_content_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    item.label_content = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are consumed and dropped, so they are not kept on the decoded
                    // item.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
