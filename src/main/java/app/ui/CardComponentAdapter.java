/*
 * Converts ItemTemplate values to and from protobuf wire bytes for the Wire runtime, mapping
 * eighteen numbered fields to the scalar, string or nested-message adapter of each field's type.
 * encodedSize and encode walk the same tags in the same order, so the length prefix Wire derives
 * from encodedSize matches the bytes encode emits. decode reads tags in whatever order they arrive
 * and assigns each one to its field. Nested icons, text styles, action, exposure and layout values
 * go through the ADAPTER of their own type.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Has no fields of its own, so one instance can serve every call; all working state lives in the
 * reader, the writer and the value passed in.
 */
public final class CardComponentAdapter extends ProtoAdapter<ItemTemplate> {
  public CardComponentAdapter() {
    // LENGTH_DELIMITED makes Wire frame a nested ItemTemplate as a byte count followed by its
    // bytes, which is why encodedSize has to be exact.
    super(FieldEncoding.LENGTH_DELIMITED, ItemTemplate.class);
  }

  @Override
  public final int encodedSize(ItemTemplate value) {
    // Each term counts the field's key plus its value, and Wire returns 0 for a null field. Keys
    // for tags 1 to 15 fit in one byte, while tags 16 to 18 need two (16×8+2 = 130 > 127).
    // Example: template_type = 5 costs 1 key byte + 1 varint byte = 2. A negative INT32 costs 10
    // value bytes because it is sign-extended to 64 bits.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.template_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.biz_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        + Icon2.ADAPTER.encodedSizeWithTag(4, value.icon)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(5, value.title)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(6, value.desc_prefix)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(7, value.separator)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(8, value.desc_suffix)
        + Icon2.ADAPTER.encodedSizeWithTag(9, value.tail_icon)
        + SchemaInfo.ADAPTER.encodedSizeWithTag(10, value.action)
        + ExposureStats.ADAPTER.encodedSizeWithTag(11, value.display_strategy)
        + ProtoAdapter.STRING.encodedSizeWithTag(12, value.extra)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.tracer_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.biz_id)
        + BoxLayout.ADAPTER.encodedSizeWithTag(15, value.container)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(16, value.desc_tail)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(17, value.title_prefix)
        + TextBlockStyle.ADAPTER.encodedSizeWithTag(18, value.title_separator)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ItemTemplate value) throws IOException {
    // A null field writes nothing. The tags written here must stay the same set as in encodedSize,
    // or the length prefix of an enclosing message will be wrong.
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, value.template_type);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, value.biz_type);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, value.name);
    Icon2.ADAPTER.encodeWithTag(protoWriter, 4, value.icon);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 5, value.title);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 6, value.desc_prefix);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 7, value.separator);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 8, value.desc_suffix);
    Icon2.ADAPTER.encodeWithTag(protoWriter, 9, value.tail_icon);
    SchemaInfo.ADAPTER.encodeWithTag(protoWriter, 10, value.action);
    ExposureStats.ADAPTER.encodeWithTag(protoWriter, 11, value.display_strategy);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, value.extra);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, value.tracer_info);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 14, value.biz_id);
    BoxLayout.ADAPTER.encodeWithTag(protoWriter, 15, value.container);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 16, value.desc_tail);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 17, value.title_prefix);
    TextBlockStyle.ADAPTER.encodeWithTag(protoWriter, 18, value.title_separator);
    // Retained unknown bytes go out last and unchanged, matching the unknownFields().size() term.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final ItemTemplate decode(ProtoReader protoReader) throws IOException {
    ItemTemplate itemTemplate = new ItemTemplate();
    // Limits reading to this message's bytes and returns the token that endMessage checks, so
    // nested reads cannot run past the end.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 means this message's bytes are used up. Fields whose tags never appeared keep whatever
      // new ItemTemplate() gave them.
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return itemTemplate;
      }
      // A tag seen twice is assigned twice, so the later value replaces the earlier one, nested
      // messages included.
      switch (nextTag) {
        case 1:
          itemTemplate.template_type = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 2:
          itemTemplate.biz_type = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 3:
          itemTemplate.name = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          itemTemplate.icon = Icon2.ADAPTER.decode(protoReader);
          break;
        case 5:
          itemTemplate.title = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 6:
          itemTemplate.desc_prefix = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 7:
          itemTemplate.separator = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 8:
          itemTemplate.desc_suffix = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 9:
          itemTemplate.tail_icon = Icon2.ADAPTER.decode(protoReader);
          break;
        case 10:
          itemTemplate.action = SchemaInfo.ADAPTER.decode(protoReader);
          break;
        case 11:
          itemTemplate.display_strategy = ExposureStats.ADAPTER.decode(protoReader);
          break;
        case 12:
          itemTemplate.extra = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 13:
          itemTemplate.tracer_info = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 14:
          itemTemplate.biz_id = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 15:
          itemTemplate.container = BoxLayout.ADAPTER.decode(protoReader);
          break;
        case 16:
          itemTemplate.desc_tail = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 17:
          itemTemplate.title_prefix = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        case 18:
          itemTemplate.title_separator = TextBlockStyle.ADAPTER.decode(protoReader);
          break;
        default:
          // Any tag outside 1–18 is read with the raw adapter for its wire type and discarded. It
          // is not stored on itemTemplate.
          protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
          break;
      }
    }
  }
}
