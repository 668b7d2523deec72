/*
 * Reads and writes LinkMicLayoutError as a length-delimited protobuf message. decode loops over
 * tags, routes tag 1 to the enum adapter and tag 2 to the string adapter, and keeps anything else
 * as unknown fields. encode emits both fields and then the retained unknown bytes, and encodedSize
 * adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutErrorAdapter extends ProtoAdapter<LinkMicLayoutError> {
  public LinkMicLayoutErrorAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutError.class);
  }

  @Override
  public LinkMicLayoutError decode(ProtoReader reader) throws IOException {
    LinkMicLayoutErrorBuilder builder = new LinkMicLayoutErrorBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
					try {
						builder.code = LinkMicLayoutErrorCode.ADAPTER.decode(reader);
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						// An unknown code number is saved as a varint unknown field under tag 1,
						// so it is written back on encode, while code stays unset for build() to
						// check.
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
          break;
        case 2: builder.msg = ProtoAdapter.STRING.decode(reader); break;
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
  public void encode(ProtoWriter writer, LinkMicLayoutError value) throws IOException {
    LinkMicLayoutErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicLayoutError value) {
    return LinkMicLayoutErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicLayoutError redact(LinkMicLayoutError value) {
    LinkMicLayoutErrorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
