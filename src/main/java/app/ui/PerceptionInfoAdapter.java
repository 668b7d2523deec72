/*
 * Converts PerceptionInfoRequest to and from protobuf bytes: a source string at tag 1 and an
 * opaque byte payload at tag 2. Decoding fills a PerceptionInfoBuilder, which fails if either
 * field is absent. Encoding writes both tags and then the saved unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PerceptionInfoAdapter extends ProtoAdapter<PerceptionInfoRequest> {
  public PerceptionInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PerceptionInfoRequest.class);
  }

  @Override
  public PerceptionInfoRequest decode(ProtoReader reader) throws IOException {
    PerceptionInfoBuilder builder = new PerceptionInfoBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // Tag 1 fills the builder's source and tag 2 fills its perceptionInfo. A repeated tag
          // overwrites the earlier value.
          builder.source = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.perceptionInfo = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Unknown tags are decoded by wire type and kept so they can be written back out.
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
  public void encode(ProtoWriter writer, PerceptionInfoRequest value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source);
    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.perception_info);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(PerceptionInfoRequest value) {
    // Sums the same parts that encode writes, in the same order.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.perception_info)
        + value.unknownFields().size();
  }

  @Override
  public PerceptionInfoRequest redact(PerceptionInfoRequest value) {
    PerceptionInfoBuilder builder = value.newBuilder();
    // Source and payload are kept; only the unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
