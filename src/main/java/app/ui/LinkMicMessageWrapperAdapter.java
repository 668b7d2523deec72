/*
 * Reads and writes LinkMicMessageWrapper on the protobuf wire, delegating the nested field at tag
 * 1 to LinkMicBaseMessage2.ADAPTER. decode collects into a LinkMicMessageWrapperBuilder, whose
 * build throws when tag 1 never appeared. redact redacts the inner message through its own adapter
 * before dropping this level's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicMessageWrapperAdapter extends ProtoAdapter<LinkMicMessageWrapper> {
  public LinkMicMessageWrapperAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicMessageWrapper.class);
  }

  @Override
  public LinkMicMessageWrapper decode(ProtoReader reader) throws IOException {
    LinkMicMessageWrapperBuilder builder = new LinkMicMessageWrapperBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // The nested adapter reads the length-prefixed submessage itself; a second tag 1 replaces
        // the first instead of merging.
        case 1: builder.message = LinkMicBaseMessage2.ADAPTER.decode(reader); break;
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
  public void encode(ProtoWriter writer, LinkMicMessageWrapper value) throws IOException {
    LinkMicBaseMessage2.ADAPTER.encodeWithTag(writer, 1, value.message);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicMessageWrapper value) {
    // Key byte, inner length prefix, inner body, then unknown bytes: a 100-byte inner message
    // gives 1 + 1 + 100 = 102 before unknowns.
    return LinkMicBaseMessage2.ADAPTER.encodedSizeWithTag(1, value.message)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicMessageWrapper redact(LinkMicMessageWrapper value) {
    LinkMicMessageWrapperBuilder builder = value.newBuilder();
    builder.message = LinkMicBaseMessage2.ADAPTER.redact(builder.message);
    builder.clearUnknownFields();
    return builder.build();
  }
}
