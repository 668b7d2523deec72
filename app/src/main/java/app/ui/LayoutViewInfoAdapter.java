/*
 * Reads and writes LayoutViewInfo in protobuf wire format. decode fills a LayoutViewInfoBuilder
 * tag by tag and then calls build(). encode writes tag 1, then tag 2, then any preserved unknown
 * bytes, and encodedSize must report exactly the byte count that encode produces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutViewInfoAdapter extends ProtoAdapter<LayoutViewInfo> {
  public LayoutViewInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LayoutViewInfo.class);
  }

  @Override
  public LayoutViewInfo decode(ProtoReader reader) throws IOException {
    LayoutViewInfoBuilder builder = new LayoutViewInfoBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the message opened by beginMessage; a repeated tag
    // overwrites the earlier value, so the last occurrence wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.id = ProtoAdapter.INT64.decode(reader);
          break;
        case 2:
          builder.frame = LinkMicLayoutRect.ADAPTER.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          // Unrecognized tags are decoded raw according to their wire type and kept, so a
          // re-encoded message still carries them.
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LayoutViewInfo value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
    LinkMicLayoutRect.ADAPTER.encodeWithTag(writer, 2, value.frame);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LayoutViewInfo value) {
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        + LinkMicLayoutRect.ADAPTER.encodedSizeWithTag(2, value.frame)
        + value.unknownFields().size();
  }

  @Override
  public LayoutViewInfo redact(LayoutViewInfo value) {
    // Redaction keeps id, redacts the nested frame through its own adapter and drops the unknown
    // fields.
    LayoutViewInfoBuilder builder = value.newBuilder();
    builder.frame = LinkMicLayoutRect.ADAPTER.redact(builder.frame);
    builder.clearUnknownFields();
    return builder.build();
  }
}
