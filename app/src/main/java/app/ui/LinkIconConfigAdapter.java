/*
 * Decodes a length-delimited protobuf message field by field into a new LinkIconConfig and
 * computes its encoded size from the same five tag numbers, so the tags in decode and encodedSize
 * must stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

// 一些“链接”配置
public final class LinkIconConfigAdapter extends ProtoAdapter<LinkIconConfig> {
  public LinkIconConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkIconConfig.class);
  }

  @Override public LinkIconConfig decode(ProtoReader reader) throws IOException {
    LinkIconConfig value = new LinkIconConfig();
    long token = reader.beginMessage();
    // nextTag returns -1 once this nested message's length is used up; tags 1 to 5 fill fields,
    // and a repeated tag keeps its last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.size = Size2.ADAPTER.decode(reader); break;
        case 2: value.icon = Icon3.ADAPTER.decode(reader); break;
        case 3: value.link = ProtoAdapter.STRING.decode(reader); break;
        case 4: value.alignment = ProtoAdapter.INT32.decode(reader); break;
        case 5: value.use_server_link = ProtoAdapter.BOOL.decode(reader); break;
        // peekFieldEncoding gives the wire type of the unknown field, so its raw adapter reads
        // exactly that field's bytes and leaves the reader on the next tag.
        default: {
          // Unknown fields are skipped, not kept
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public int encodedSize(LinkIconConfig value) {
    return Size2.ADAPTER.encodedSizeWithTag(1, value.size)
        + Icon3.ADAPTER.encodedSizeWithTag(2, value.icon)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.link)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.alignment)
        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_server_link)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, LinkIconConfig value) throws IOException {
  }
}
