/*
 * Wire codec for LinkMicReqSuccessModel2: tag 1 is a string and tag 2 a nested LinkMicRespModel2
 * handled by that type's ADAPTER. decode collects tags into a builder and fails in build() if
 * either is missing. encode writes the known fields, then the raw unknown bytes. redact recurses
 * into the payload and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicReqSuccessModelAdapter extends ProtoAdapter<LinkMicReqSuccessModel2> {
  public LinkMicReqSuccessModelAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicReqSuccessModel2.class);
  }

  @Override
  public LinkMicReqSuccessModel2 decode(ProtoReader reader) throws IOException {
    LinkMicReqSuccessModelBuilder builder = new LinkMicReqSuccessModelBuilder();
    // beginMessage and endMessage bracket this nested message, and the token must be returned
    // unchanged.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invoke_id = ProtoAdapter.STRING.decode(reader); break;
        // The payload is decoded by its own adapter, which consumes exactly that field's bytes.
        case 2: builder.content = LinkMicRespModel2.ADAPTER.decode(reader); break;
        default: {
          // Unknown tags are stored with their wire type, so they survive a decode-and-encode
          // round trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter()
              .decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicReqSuccessModel2 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    LinkMicRespModel2.ADAPTER.encodeWithTag(writer, 2, value.content);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicReqSuccessModel2 value) {
    // Must match what encode outputs. For example, invoke_id "ab" adds 4 bytes: a tag byte, a
    // length byte and two data bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + LinkMicRespModel2.ADAPTER.encodedSizeWithTag(2, value.content)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicReqSuccessModel2 redact(LinkMicReqSuccessModel2 value) {
    LinkMicReqSuccessModelBuilder builder = value.newBuilder();
    // Only the payload is redacted; invoke_id is kept as it is.
    builder.content = LinkMicRespModel2.ADAPTER.redact(builder.content);
    builder.clearUnknownFields();
    return builder.build();
  }
}
