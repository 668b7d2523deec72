/*
 * Wire adapter for GetMessageByKeyError, a message that pairs a MessageKey (tag 1) with an int32
 * status code (tag 2). decode fills a GetMessageByKeyErrorBuilder, whose build rejects input that
 * lacks either field. encode writes both tags in order and then the preserved unknown bytes, and
 * encodedSize sums the same three parts.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMessageByKeyError;
import com.bytedance.im.core.proto.MessageKey;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetMessageByKeyErrorAdapter extends ProtoAdapter<GetMessageByKeyError> {
    public GetMessageByKeyErrorAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GetMessageByKeyError.class);
    }

    public GetMessageByKeyError decode(ProtoReader reader) throws IOException {
        GetMessageByKeyErrorBuilder builder = new GetMessageByKeyErrorBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch(tag) {
                case 1:
                    // MessageKey's own adapter decodes the key from the nested length-delimited
                    // bytes; a second tag 1 replaces the first.
                    builder.key = MessageKey.ADAPTER.decode(reader);
                    break;
                case 2:
                    builder.statusCode = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
    }

    public void encode(ProtoWriter writer, GetMessageByKeyError value) throws IOException {
        MessageKey.ADAPTER.encodeWithTag(writer, 1, value.key);
        // The message exposes the code as status_code, while the builder calls it statusCode.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status_code);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(GetMessageByKeyError value) {
        return MessageKey.ADAPTER.encodedSizeWithTag(1, value.key) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status_code) + value.unknownFields().size();
    }

}
