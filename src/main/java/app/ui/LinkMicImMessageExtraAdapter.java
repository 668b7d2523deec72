/*
 * Converts LinkMicImMessageExtra2 to and from the protobuf wire format, with three INT64 fields at
 * tags 1 to 3. decode collects the values into a LinkMicImMessageExtraBuilder and calls build(),
 * which requires all three. encode and encodedSize follow the same tag order and append the
 * unknown bytes. redact keeps the numbers and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicImMessageExtraAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) {
    LinkMicImMessageExtraBuilder builder = new LinkMicImMessageExtraBuilder();
    long token = reader.beginMessage();
    while (true) {
      // nextTag returns -1 at the end of this message. That closes the message scope and builds
      // the result.
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(token);
        return builder.build();
      } else if (nextTag == 1) {
        // A repeated tag overwrites the earlier value, so the last occurrence in the input wins.
        builder.nativeImSdkReceivedTime = ProtoAdapter.INT64.decode(reader);
      } else if (nextTag == 2) {
        builder.nativeAfterDecodeTime = ProtoAdapter.INT64.decode(reader);
      } else if (nextTag != 3) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Tags outside 1 to 3 are decoded by wire type and kept as unknown fields for re-encoding.
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.nativeMsgFrom = ProtoAdapter.INT64.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) {
    LinkMicImMessageExtra2 value = (LinkMicImMessageExtra2) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, value.native_im_sdk_received_time);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, value.native_after_decode_time);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, value.native_msg_from);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    LinkMicImMessageExtra2 linkMicImMessageExtra2 = (LinkMicImMessageExtra2) obj;
    // The sum must equal encode's output length, because it becomes the length prefix when this
    // message is nested under tag 3 of LinkMicBaseMessage2.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicImMessageExtra2.native_im_sdk_received_time) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicImMessageExtra2.native_after_decode_time) + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicImMessageExtra2.native_msg_from) + linkMicImMessageExtra2.unknownFields().size();
  }

  @Override
  public final Object redact(Object obj) {
    LinkMicImMessageExtra2 value = (LinkMicImMessageExtra2) obj;
    LinkMicImMessageExtraBuilder newBuilder = value.newBuilder();
    // All three numeric fields are kept as they are. Only the unknown fields are removed before
    // rebuilding.
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  public LinkMicImMessageExtraAdapter() {
    // LENGTH_DELIMITED lets this message be embedded as a length-prefixed field.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicImMessageExtra2.class);
  }
}
