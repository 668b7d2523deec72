/*
 * Converts InteractStreamRequest to and from the protobuf wire format, declared LENGTH_DELIMITED
 * because it is a nested message. decode fills an InteractStreamRequestBuilder tag by tag and then
 * builds. encode and encodedSize walk the same fields, so the size they report matches the bytes
 * written. redact returns a copy with the config redacted and the unknown fields dropped.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class InteractStreamRequestAdapter extends ProtoAdapter<InteractStreamRequest> {
  public InteractStreamRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, InteractStreamRequest.class);
  }

  @Override
  public InteractStreamRequest decode(ProtoReader reader) throws IOException {
    InteractStreamRequestBuilder builder = new InteractStreamRequestBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the message opened by beginMessage is exhausted, and
    // endMessage(token) then closes that scope.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // If tag 1 appears more than once, each decode overwrites the last, so the final
        // occurrence wins.
        case 1: builder.config = LinkMicRtcInteractStreamConfig2.ADAPTER.decode(reader); break;
        default: {
          // An unrecognised tag is read with the raw adapter for its wire encoding and kept, so
          // re-encoding writes it back unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // If no tag 1 was read, config is still null and build() throws rather than returning a
    // partial request.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, InteractStreamRequest value) throws IOException {
    LinkMicRtcInteractStreamConfig2.ADAPTER.encodeWithTag(writer, 1, value.config);
    // Unknown fields are appended verbatim after the known field.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(InteractStreamRequest value) {
    return LinkMicRtcInteractStreamConfig2.ADAPTER.encodedSizeWithTag(1, value.config)
        + value.unknownFields().size();
  }

  @Override
  public InteractStreamRequest redact(InteractStreamRequest value) {
    InteractStreamRequestBuilder builder = value.newBuilder();
    builder.config = LinkMicRtcInteractStreamConfig2.ADAPTER.redact(builder.config);
    builder.clearUnknownFields();
    return builder.build();
  }
}
