/*
 * Converts LinkMicLayoutState2 to and from protobuf bytes: encodedSize and encode walk tags 1 to 5
 * in order and then append the stored unknown fields, decode fills a LinkMicLayoutStateBuilder tag
 * by tag and calls build(), and redact drops only the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutStateAdapter extends ProtoAdapter<LinkMicLayoutState2> {
  public LinkMicLayoutStateAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutState2.class);
  }

  @Override
  public int encodedSize(LinkMicLayoutState2 value) {
    // A null optional string adds no bytes; a present one costs key, length and UTF-8 bytes, so
    // layout_id "ab" at tag 1 counts 1 + 1 + 2 = 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.layout_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.layout_key)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.multi_guest_layout_extra)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.cohost_layout_extra)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.multi_guest_layout_non_sei_extra)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicLayoutState2 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layout_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.layout_key);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.multi_guest_layout_extra);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cohost_layout_extra);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.multi_guest_layout_non_sei_extra);
    // Unknown fields are written raw after the known ones, so tags kept by decode survive a round
    // trip.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicLayoutState2 decode(ProtoReader reader) throws IOException {
    LinkMicLayoutStateBuilder builder = new LinkMicLayoutStateBuilder();
    long token = reader.beginMessage();
    // nextTag() returns -1 at the end of this message; a tag seen twice overwrites the earlier
    // value because each case assigns rather than appends.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.layoutId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.layoutKey = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.multiGuestLayoutExtra = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.cohostLayoutExtra = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.multiGuestLayoutNonSeiExtra = ProtoAdapter.STRING.decode(reader); break;
        // An unrecognised tag is read with the raw adapter for its wire type and stored in the
        // builder instead of being discarded.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // If tag 1 or 2 never appeared, build() throws for the missing required field, so decoding
    // fails rather than returning a partial value.
    return builder.build();
  }

  @Override
  public LinkMicLayoutState2 redact(LinkMicLayoutState2 value) {
    LinkMicLayoutStateBuilder builder = value.newBuilder();
    // Only the unknown fields are cleared; all five strings keep their values.
    builder.clearUnknownFields();
    return builder.build();
  }
}
