/*
 * Wire adapter for LinkMicPosition: encode writes the id as tag 1 and the position as tag 2, then
 * the message's unknown-field bytes. decode reads tags until the message ends into a
 * LinkMicPositionBuilder, whose build rejects a message lacking either field. redact returns a
 * copy without unknown fields, and encodedSize sums the same parts encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * {@link LinkMicPosition} converter
 *
 */
public final class LinkMicPositionAdapter extends ProtoAdapter<LinkMicPosition> {
  public LinkMicPositionAdapter() {
    // Length-delimited: when nested in another message this type is written with a length prefix
    // taken from encodedSize.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicPosition.class);
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicPosition value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.position);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicPosition decode(ProtoReader reader) throws IOException {
    LinkMicPositionBuilder builder = new LinkMicPositionBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the message; a repeated tag 1 or 2 overwrites the earlier
    // value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.linkMicId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.position = ProtoAdapter.INT64.decode(reader); break;
        // Unrecognized tags are read by their wire encoding and kept on the builder so they are
        // written back unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Throws if tag 1 or tag 2 never appeared.
    return builder.build();
  }

  @Override
  public LinkMicPosition redact(LinkMicPosition value) {
    LinkMicPositionBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; the id and position are kept as they are.
    builder.clearUnknownFields();
    return builder.build();
  }

  @Override
  public int encodedSize(LinkMicPosition value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_mic_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(2, value.position)
            + value.unknownFields().size();
  }
}
