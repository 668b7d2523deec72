/*
 * Wire adapter for LinkMicPositions: each list element is written as a nested tag-1 record through
 * LinkMicPosition.ADAPTER, and decode appends one element per tag-1 record to the builder's list.
 * Unknown tags are kept on the builder and written back after the list. redact drops them and
 * hands the list to an element-wise redaction.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * {@link LinkMicPositions} converter
 *
 */
public final class LinkMicPositionsAdapter extends ProtoAdapter<LinkMicPositions> {
  public LinkMicPositionsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicPositions.class);
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicPositions value) throws IOException {
    // An empty list writes no bytes at all.
    LinkMicPosition.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ret);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicPositions decode(ProtoReader reader) throws IOException {
    LinkMicPositionsBuilder builder = new LinkMicPositionsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each nested record is decoded fully, so a record missing a required field makes the
        // whole decode throw.
        case 1: builder.ret.add(LinkMicPosition.ADAPTER.decode(reader)); break;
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
  public LinkMicPositions redact(LinkMicPositions value) {
    LinkMicPositionsBuilder builder = value.newBuilder();
    // Elements are redacted with LinkMicPosition.ADAPTER, whose redact removes each position's
    // unknown fields.
    ProtoInternals.redactElements(builder.ret, LinkMicPosition.ADAPTER);
    builder.clearUnknownFields();
    return builder.build();
  }

  @Override
  public int encodedSize(LinkMicPositions value) {
    // For example one position with id "a" and position 5 has a 3-byte id plus a 2-byte position,
    // 5 bytes, wrapped by 1 key byte and 1 length byte for 7 bytes in all.
    return LinkMicPosition.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ret)
            + value.unknownFields().size();
  }
}
