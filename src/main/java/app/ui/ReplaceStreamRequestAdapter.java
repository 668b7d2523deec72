/*
 * Serializes ReplaceStreamRequest in protobuf wire format. decode dispatches on tags 1 to 3 into a
 * ReplaceStreamRequestBuilder and keeps every other tag as an unknown field. encode writes the
 * tags in ascending order followed by the unknown bytes. encodedSize sums the same parts. redact
 * copies the request without its unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ReplaceStreamRequestAdapter extends ProtoAdapter<ReplaceStreamRequest> {
  public ReplaceStreamRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ReplaceStreamRequest.class);
  }

  @Override
  public ReplaceStreamRequest decode(ProtoReader reader) throws IOException {
    ReplaceStreamRequestBuilder builder = new ReplaceStreamRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Tags 1 and 2 are plain strings. A repeated tag overwrites the earlier value, so the last
        // one wins.
        case 1: builder.originStreamId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.replaceStreamId = ProtoAdapter.STRING.decode(reader); break;
        case 3: {
          try {
            // An enum number with no matching constant is saved as an unknown VARINT field under
            // tag 3, which leaves replaceStreamType null.
            builder.replaceStreamType = AuxStreamSubscribeTypePb.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // If any of the three tags was absent or unusable, build() throws instead of returning a
    // request.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ReplaceStreamRequest value) throws IOException {
    // STRING resolves to the static ProtoAdapter.STRING, which this adapter inherits as a subclass
    // of ProtoAdapter.
    STRING.encodeWithTag(writer, 1, value.origin_stream_id);
    STRING.encodeWithTag(writer, 2, value.replace_stream_id);
    AuxStreamSubscribeTypePb.ADAPTER.encodeWithTag(writer, 3, value.replace_stream_type);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ReplaceStreamRequest value) {
    // This must add up exactly the fields that encode writes, in any order, so that the length
    // prefix matches the encoded bytes.
    return STRING.encodedSizeWithTag(1, value.origin_stream_id)
        + STRING.encodedSizeWithTag(2, value.replace_stream_id)
        + AuxStreamSubscribeTypePb.ADAPTER.encodedSizeWithTag(3, value.replace_stream_type)
        + value.unknownFields().size();
  }

  @Override
  public ReplaceStreamRequest redact(ReplaceStreamRequest value) {
    ReplaceStreamRequestBuilder builder = value.newBuilder();
    // The stream ids and the type are kept as they are; only the unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
