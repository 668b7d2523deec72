/*
 * Encodes LinkMicFlagsMessage as one length-delimited field holding the nested LinkMicFlags.
 * Decoding goes back through LinkMicFlagsMessageBuilder, which rejects input that lacks tag 1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicFlagsMessageAdapter extends ProtoAdapter<LinkMicFlagsMessage> {
  public LinkMicFlagsMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicFlagsMessage.class);
  }

  @Override
  public LinkMicFlagsMessage decode(ProtoReader reader) throws IOException {
    LinkMicFlagsMessageBuilder builder = new LinkMicFlagsMessageBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // The nested adapter reads its own length-delimited span and builds the inner flags, so
          // the inner missing-field check runs first.
          builder.flags = LinkMicFlags.ADAPTER.decode(reader);
          break;
        default: {
          // Any other tag is kept as an unknown field along with its wire encoding.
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
  public void encode(ProtoWriter writer, LinkMicFlagsMessage value) throws IOException {
    LinkMicFlags.ADAPTER.encodeWithTag(writer, 1, value.flags);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicFlagsMessage value) {
    // The nested size from the inner adapter includes the tag and length prefix, which matches
    // what encode writes.
    return LinkMicFlags.ADAPTER.encodedSizeWithTag(1, value.flags)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicFlagsMessage redact(LinkMicFlagsMessage value) {
    LinkMicFlagsMessageBuilder builder = value.newBuilder();
    // The nested flags are redacted too, so unknown fields are cleared at both levels.
    builder.flags = LinkMicFlags.ADAPTER.redact(builder.flags);
    builder.clearUnknownFields();
    return builder.build();
  }
}
