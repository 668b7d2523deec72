/*
 * Converts DataFlowParams to and from protobuf wire bytes. decode reads tags into a
 * DataFlowParamsBuilder and then builds, encode writes fields 1 to 4 and then the saved unknown
 * bytes, and encodedSize must equal exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DataFlowParamsAdapter extends ProtoAdapter<DataFlowParams> {
    public DataFlowParamsAdapter() {
        // LENGTH_DELIMITED means the message gets a length prefix when it is nested inside another
        // message.
        super(FieldEncoding.LENGTH_DELIMITED, DataFlowParams.class);
    }

    @Override
    public DataFlowParams decode(ProtoReader reader) throws IOException {
        DataFlowParamsBuilder builder = new DataFlowParamsBuilder();
        // The token from beginMessage must be passed back to endMessage so the reader returns to
        // the enclosing message's limit.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. If a tag appears twice, the later value
        // overwrites the earlier one.
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
                case 1:  {
                    builder.key = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 2:  {
                    builder.value = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 3:  {
                    builder.repeat_times = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
                case 4:  {
                    builder.data_flow_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                default: {
                    // Unknown tags are read raw in their own encoding and kept, so they survive a
                    // round trip of decode and encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Throws if any of the four required tags never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, DataFlowParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.repeat_times);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_flow_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(DataFlowParams value) {
        // Take key "k", value "v", repeat_times 5, id "d" and no unknown fields. Each string costs
        // a tag byte, a length byte and one character byte, so 3 bytes, and 5 as a varint costs 2
        // bytes. The total is 3+3+2+3 = 11.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.repeat_times)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_flow_id)
                + value.unknownFields().size();
    }

    @Override
    public DataFlowParams redact(DataFlowParams value) {
        // Only the unknown fields are dropped; the four values are copied unchanged.
        DataFlowParamsBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
