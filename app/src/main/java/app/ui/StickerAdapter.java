/*
 * Converts Sticker2 to and from protobuf bytes using tags 1 to 7. decode walks the tags, sets each
 * scalar field and appends to the list fields for tags 4 and 7. encode writes the fields in tag
 * order and then the unknown-field bytes, and encodedSize adds up the same pieces, so the size it
 * reports matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StickerAdapter extends ProtoAdapter {
  public StickerAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, Sticker2.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    Sticker2 sticker = new Sticker2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          // A scalar tag seen twice keeps its last value, since each case overwrites the field.
          sticker.type = ProtoAdapter.INT32.decode(reader);
          break;
        case 2:
          sticker.data = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          sticker.sticker_id = ProtoAdapter.INT64.decode(reader);
          break;
        case 4:
          // Each tag-4 entry appends one URL, so three tag-4 fields give a three-element list in
          // wire order.
          sticker.sticker_urls.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 5:
          sticker.is_animation_sticker = ProtoAdapter.BOOL.decode(reader);
          break;
        case 6:
          sticker.id_type = ProtoAdapter.INT32.decode(reader);
          break;
        case 7:
          sticker.elements.add(StickerInfo2.ADAPTER.decode(reader));
          break;
        default:
          // Unknown tags are read with the adapter for their wire encoding and discarded, which
          // keeps the reader aligned on the next tag.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return sticker;
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    Sticker2 value = (Sticker2) o;
    // encodeWithTag writes nothing for a null value, so only fields that are set reach the output.
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sticker_id);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.sticker_urls);
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_animation_sticker);
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.id_type);
    StickerInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.elements);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    Sticker2 value = (Sticker2) o;
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.data)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.sticker_id)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.sticker_urls)
        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_animation_sticker)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.id_type)
        + StickerInfo2.ADAPTER.asRepeated().encodedSizeWithTag(7, value.elements)
        + value.unknownFields().size();
  }
}
