/*
 * Reads and writes BatchGetMessagesResponseBody messages, which hold two repeated fields: message
 * bodies under tag 1 and per-key errors under tag 2. decode appends each occurrence to the
 * matching builder list and builds once the end tag is reached. encode and encodedSize use the
 * repeated form of each element adapter so that every list item gets its own tag, followed by the
 * preserved unknown bytes.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchGetMessagesResponseBody;
import com.bytedance.im.core.proto.GetMessageByKeyError;
import com.bytedance.im.core.proto.MessageBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BatchGetMessagesResponseBodyAdapter extends ProtoAdapter<BatchGetMessagesResponseBody> {
    public BatchGetMessagesResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BatchGetMessagesResponseBody.class);
    }

    public BatchGetMessagesResponseBody decode(ProtoReader reader) throws IOException {
        BatchGetMessagesResponseBodyBuilder builder = new BatchGetMessagesResponseBodyBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch(tag) {
                case 1:
                    // Each tag-1 field holds one MessageBody, and repeated occurrences append, so
                    // three tag-1 fields yield a three-element list in wire order.
                    builder.messages.add(MessageBody.ADAPTER.decode(reader));
                    break;
                case 2:
                    builder.errors.add(GetMessageByKeyError.ADAPTER.decode(reader));
                    break;
                default:
                    // Unrecognized tags are kept as unknown fields and written back by encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
    }

    public void encode(ProtoWriter writer, BatchGetMessagesResponseBody value) throws IOException {
        MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
        GetMessageByKeyError.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
        writer.writeBytes(value.unknownFields());
    }

    /**
     * Must count exactly the bytes that encode writes: both lists plus the unknown-field bytes.
     */
    public int encodedSize(BatchGetMessagesResponseBody value) {
        return MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages) + GetMessageByKeyError.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors) + value.unknownFields().size();
    }

}
