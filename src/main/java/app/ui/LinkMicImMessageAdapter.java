/*
 * Converts LinkMicBaseMessage2 to and from the protobuf wire format. Tag 1 holds an EncodeType
 * enum, tag 2 holds raw content bytes and tag 3 holds a nested LinkMicImMessageExtra2. decode
 * fills a LinkMicImMessageBuilder whose build() requires all three fields. encode and encodedSize
 * use the same tag numbers, and redact clears unknown fields and redacts only the nested extra
 * message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicImMessageAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) {
    LinkMicImMessageBuilder builder = new LinkMicImMessageBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(token);
        return builder.build();
      } else if (nextTag == 1) {
        try {
          // An enum number with no matching EncodeType constant throws. The raw number is then
          // kept as a VARINT unknown field, so encodeType stays null and build fails unless a
          // valid tag 1 appears later.
          builder.encodeType = EncodeType.ADAPTER.decode(reader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
        }
      } else if (nextTag == 2) {
        // Content is kept as opaque bytes, and a repeated tag 2 replaces the earlier value.
        builder.content = ProtoAdapter.BYTES.decode(reader);
      } else if (nextTag != 3) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Tags other than 1, 2 and 3 are kept as unknown fields in their original wire encoding.
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.extra = LinkMicImMessageExtra2.ADAPTER.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) {
    LinkMicBaseMessage2 value = (LinkMicBaseMessage2) obj;
    EncodeType.ADAPTER.encodeWithTag(protoWriter, 1, value.encode_type);
    ProtoAdapter.BYTES.encodeWithTag(protoWriter, 2, value.content);
    LinkMicImMessageExtra2.ADAPTER.encodeWithTag(protoWriter, 3, value.extra);
    // Unknown fields, including any unrecognised enum values stored during decode, are written
    // after the known tags.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    LinkMicBaseMessage2 linkMicBaseMessage2 = (LinkMicBaseMessage2) obj;
    // The result must match what encode writes byte for byte, because enclosing messages use it as
    // the length prefix.
    return EncodeType.ADAPTER.encodedSizeWithTag(1, linkMicBaseMessage2.encode_type) + ProtoAdapter.BYTES.encodedSizeWithTag(2, linkMicBaseMessage2.content) + LinkMicImMessageExtra2.ADAPTER.encodedSizeWithTag(3, linkMicBaseMessage2.extra) + linkMicBaseMessage2.unknownFields().size();
  }

  @Override
  public final Object redact(Object obj) {
    LinkMicBaseMessage2 value = (LinkMicBaseMessage2) obj;
    LinkMicImMessageBuilder newBuilder = value.newBuilder();
    // encode_type and content are passed through unchanged. Only the nested extra message goes
    // through its adapter's redact.
    newBuilder.extra = LinkMicImMessageExtra2.ADAPTER.redact(newBuilder.extra);
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  public LinkMicImMessageAdapter() {
    // Registered as LENGTH_DELIMITED for the LinkMicBaseMessage2 class, even though the adapter's
    // own name differs.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicBaseMessage2.class);
  }
}
