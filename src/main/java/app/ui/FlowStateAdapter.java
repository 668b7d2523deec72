/*
 * Converts FlowState2 to and from protobuf wire data. flow_id is an INT64 under tag 1, state goes
 * through State3.ADAPTER under tag 2, and any unknown fields follow. Decoding fills a
 * FlowStateBuilder and ends in its build, which is where missing required fields are checked.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlowStateAdapter extends ProtoAdapter<FlowState2> {
  public FlowStateAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FlowState2.class);
  }

  @Override
  public int encodedSize(FlowState2 value) {
    // Must match encode exactly: the two tagged fields plus the raw length of the unknown bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.flow_id)
        + State3.ADAPTER.encodedSizeWithTag(2, value.state)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FlowState2 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.flow_id);
    State3.ADAPTER.encodeWithTag(writer, 2, value.state);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FlowState2 decode(ProtoReader reader) throws IOException {
    FlowStateBuilder builder = new FlowStateBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 when this message ends. If a tag appears twice, the later value
    // overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.flowId = ProtoAdapter.INT64.decode(reader); break;
        case 2: builder.state = State3.ADAPTER.decode(reader); break;
        default: {
          // Unknown tags are decoded with the raw adapter for their wire encoding and stored on
          // the builder, so they are written back on re-encode.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FlowState2 redact(FlowState2 value) {
    // Keeps flow_id, sends state through State3's own redaction and drops all unknown fields.
    FlowStateBuilder builder = value.newBuilder();
    builder.state = State3.ADAPTER.redact(builder.state);
    builder.clearUnknownFields();
    return builder.build();
  }
}
