/*
 * Sizes and decodes IconSet messages. title is string field 1, icons are repeated field 2 and
 * dark_icons are repeated field 3, each element being a nested ImageInfo3 message. decode appends
 * the nested messages to the lists in arrival order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class IconSetAdapter extends ProtoAdapter {
  public IconSetAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, IconSet.class);
  }

  @Override
  public final int encodedSize(Object value) {
    IconSet iconSet = (IconSet) value;
    // asRepeated sizes each element as its own record with a key, a length prefix and ImageInfo3's
    // own size. An empty list adds 0.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, iconSet.title)
        + ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(2, iconSet.icons)
        + ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(3, iconSet.dark_icons)
        + iconSet.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) {
  }

  @Override
  public final Object decode(ProtoReader reader) {
    IconSet iconSet = new IconSet();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: iconSet.title = ProtoAdapter.STRING.decode(reader); break;
        // Each tag-2 or tag-3 record decodes one ImageInfo3 and appends it. List order follows
        // record order, and duplicates are all kept.
        case 2: iconSet.icons.add(ImageInfo3.ADAPTER.decode(reader)); break;
        case 3: iconSet.dark_icons.add(ImageInfo3.ADAPTER.decode(reader)); break;
        default: {
          // Unrecognised tags are read by their wire-type adapter and not stored.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return iconSet;
  }
}
