/*
 * Wire codec that turns LinkMicReqFailedModel2 into protobuf bytes and back: tag 1 is a string,
 * tag 2 a nested LinkMicError2 and tag 3 raw bytes. decode fills a LinkMicReqFailedModelBuilder,
 * so missing required fields fail in build(). encode and encodedSize must agree byte for byte.
 * redact strips unknown fields and recurses into the nested error.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicReqFailedModelAdapter extends ProtoAdapter<LinkMicReqFailedModel2> {
  public LinkMicReqFailedModelAdapter() {
    // Length-delimited, because the message is embedded in its parent as a length-prefixed field.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicReqFailedModel2.class);
  }

  @Override
  public LinkMicReqFailedModel2 decode(ProtoReader reader) throws IOException {
    LinkMicReqFailedModelBuilder builder = new LinkMicReqFailedModelBuilder();
    // The token from beginMessage must be handed back to endMessage, which closes this nested
    // message at the right byte offset.
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. If a tag repeats, the later value overwrites
    // the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invoke_id = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.error = LinkMicError2.ADAPTER.decode(reader); break;
        case 3: builder.content = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unknown tags are read with the raw adapter for their wire type and kept, so
          // re-encoding writes them back unchanged.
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
  public void encode(ProtoWriter writer, LinkMicReqFailedModel2 value) throws IOException {
    // encodeWithTag writes nothing for a null value, so a null content simply leaves out tag 3.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    LinkMicError2.ADAPTER.encodeWithTag(writer, 2, value.error);
    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.content);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicReqFailedModel2 value) {
    // Must equal the byte count that encode writes. For example, invoke_id "ab" costs 1 tag byte,
    // 1 length byte and 2 data bytes, 4 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + LinkMicError2.ADAPTER.encodedSizeWithTag(2, value.error)
        + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.content)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicReqFailedModel2 redact(LinkMicReqFailedModel2 value) {
    LinkMicReqFailedModelBuilder builder = value.newBuilder();
    // Redacts the nested error through its own adapter. invoke_id and content pass through
    // unchanged.
    builder.error = LinkMicError2.ADAPTER.redact(builder.error);
    builder.clearUnknownFields();
    return builder.build();
  }
}
