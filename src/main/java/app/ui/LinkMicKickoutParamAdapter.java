/*
 * Wire adapter that reads and writes LinkMicKickoutParam2 as protobuf bytes. decode fills a
 * LinkMicKickoutParamBuilder and builds it, and build fails when a required field is absent.
 * encode and encodedSize list tags 1 to 3 in the same order. redact keeps the known values,
 * redacts the nested user and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicKickoutParamAdapter extends ProtoAdapter {
  public LinkMicKickoutParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicKickoutParam2.class);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    LinkMicKickoutParamBuilder builder = new LinkMicKickoutParamBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 when this message's bytes are used up. The token from beginMessage must
    // be passed to endMessage afterwards.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invoke_id = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.kickouter = LinkMicLinkUser2.ADAPTER.decode(reader); break;
        case 3: {
          try {
            builder.kickout_reason = LinkMicKickoutReason.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unknown enum number is preserved as a VARINT unknown field holding its raw value.
            // kickout_reason then stays unset unless an earlier tag 3 set it, so build fails for a
            // missing required field.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // Other tags are read with the raw adapter for their encoding and kept, so they survive
        // re-encoding.
        default: {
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
  public void encode(ProtoWriter writer, Object o) throws IOException {
    LinkMicKickoutParam2 value = (LinkMicKickoutParam2) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    // The user is written through its own adapter, which nests it as a length-delimited field.
    LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, value.kickouter);
    LinkMicKickoutReason.ADAPTER.encodeWithTag(writer, 3, value.kickout_reason);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Object o) {
    LinkMicKickoutParam2 value = (LinkMicKickoutParam2) o;
    // This sum must match what encode writes: the same fields and tags, plus the raw unknown-field
    // bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, value.kickouter)
        + LinkMicKickoutReason.ADAPTER.encodedSizeWithTag(3, value.kickout_reason)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object o) {
    LinkMicKickoutParamBuilder builder = ((LinkMicKickoutParam2) o).newBuilder();
    // Redaction recurses into the nested user. The string id and the reason are kept unchanged.
    builder.kickouter = LinkMicLinkUser2.ADAPTER.redact(builder.kickouter);
    builder.clearUnknownFields();
    return builder.build();
  }
}
