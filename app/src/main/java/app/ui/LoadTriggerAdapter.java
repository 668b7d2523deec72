/*
 * Reads and writes LoadTrigger as protobuf bytes: tag 1 is trigger_status and tag 2 is
 * request_num, both int32. FetchCostStatsAdapter calls it for its tag-3 field, so encodedSize must
 * match what encode writes, or the outer length prefix would be wrong.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LoadTriggerAdapter extends ProtoAdapter<LoadTrigger> {
    public LoadTriggerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LoadTrigger.class);
    }

    @Override
    public int encodedSize(LoadTrigger value) {
        // Example: trigger_status 1 with request_num null gives 2 bytes, one key byte and one
        // varint byte, plus any unknown bytes.
        return INT32.encodedSizeWithTag(1, value.trigger_status) + INT32.encodedSizeWithTag(2, value.request_num) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoadTrigger value) throws IOException {
        INT32.encodeWithTag(writer, 1, value.trigger_status);
        INT32.encodeWithTag(writer, 2, value.request_num);
        // Unknown fields go after the known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoadTrigger decode(ProtoReader reader) throws IOException {
        LoadTriggerBuilder builder = new LoadTriggerBuilder();
        // The token is given back to endMessage once nextTag returns -1.
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }

            switch(tag) {
                case 1:
                    builder.trigger_status = INT32.decode(reader);
                    break;
                case 2:
                    builder.request_num = INT32.decode(reader);
                    break;
                default:
                    // Other tags are read by wire type so the reader moves past them, then kept on
                    // the builder.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }
}
