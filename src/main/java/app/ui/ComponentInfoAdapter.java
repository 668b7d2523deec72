/*
 * Reads, writes and sizes AnchorCommonStructV2 messages for the Wire protobuf runtime, over field
 * numbers 1 to 25. encodedSize and encode walk the same fields in the same tag order and both
 * include unknownFields, so the byte count reported matches what encode emits. decode reverses
 * this: it fills a new instance while tags remain in the current message and skips tags it has no
 * case for.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentInfoAdapter extends ProtoAdapter<AnchorCommonStructV2> {
  public ComponentInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AnchorCommonStructV2.class);
  }

  @Override
  public int encodedSize(AnchorCommonStructV2 value) {
    // Each term is 0 for a null field. Tags 1 to 15 take a one-byte key and tags 16 to 25 a
    // two-byte key, because a key is the varint of the tag shifted left by 3 plus the wire type,
    // and tag 16 gives 128, which needs two bytes. So is_shooting_allow set to true costs 3 bytes.
    // The sum leaves out this message's own key and length prefix.
    return STRING.encodedSizeWithTag(1, value.keyword)
        + STRING.encodedSizeWithTag(2, value.url)
        + STRING.encodedSizeWithTag(3, value.language)
        + STRING.encodedSizeWithTag(4, value.schema)
        + STRING.encodedSizeWithTag(5, value.id)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.type)
        + ImageModel2.ADAPTER.encodedSizeWithTag(7, value.icon)
        + STRING.encodedSizeWithTag(8, value.extra)
        + STRING.encodedSizeWithTag(9, value.deep_link)
        + STRING.encodedSizeWithTag(10, value.universal_link)
        + ProtoAdapter.INT32.encodedSizeWithTag(11, value.general_type)
        + STRING.encodedSizeWithTag(12, value.log_extra)
        + STRING.encodedSizeWithTag(13, value.description)
        + ImageModel2.ADAPTER.encodedSizeWithTag(14, value.thumbnail)
        + ActionInfo2.ADAPTER.asRepeated().encodedSizeWithTag(15, value.actions)
        + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_shooting_allow)
        + STRING.encodedSizeWithTag(17, value.most_relevant_product_id)
        + STRING.encodedSizeWithTag(18, value.component_key)
        + STRING.encodedSizeWithTag(19, value.caption)
        + ProtoAdapter.INT32.encodedSizeWithTag(20, value.biz_group)
        + AnimateRecord.ADAPTER.encodedSizeWithTag(21, value.animate_info)
        + ProtoAdapter.INT32.encodedSizeWithTag(22, value.style)
        + EmptyMessage.ADAPTER.encodedSizeWithTag(23, value.view_object)
            + KeyedUi.ADAPTER.encodedSizeWithTag(24, value.standard_info)
        + STRING.encodedSizeWithTag(25, value.view_object_str)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, AnchorCommonStructV2 value) throws IOException {
    // Fields are written in ascending tag order, matching encodedSize term for term. Wire writes
    // nothing for a null field, so a null adds no bytes here or in encodedSize.
    STRING.encodeWithTag(writer, 1, value.keyword);
    STRING.encodeWithTag(writer, 2, value.url);
    STRING.encodeWithTag(writer, 3, value.language);
    STRING.encodeWithTag(writer, 4, value.schema);
    STRING.encodeWithTag(writer, 5, value.id);
    // A negative type is written as a ten-byte varint, because protobuf int32 sign-extends to 64
    // bits.
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.type);
    ImageModel2.ADAPTER.encodeWithTag(writer, 7, value.icon);
    STRING.encodeWithTag(writer, 8, value.extra);
    STRING.encodeWithTag(writer, 9, value.deep_link);
    STRING.encodeWithTag(writer, 10, value.universal_link);
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.general_type);
    STRING.encodeWithTag(writer, 12, value.log_extra);
    STRING.encodeWithTag(writer, 13, value.description);
    ImageModel2.ADAPTER.encodeWithTag(writer, 14, value.thumbnail);
    // Each action goes out as its own tag-15 record, and an empty list writes nothing.
    ActionInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.actions);
    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_shooting_allow);
    STRING.encodeWithTag(writer, 17, value.most_relevant_product_id);
    STRING.encodeWithTag(writer, 18, value.component_key);
    STRING.encodeWithTag(writer, 19, value.caption);
    ProtoAdapter.INT32.encodeWithTag(writer, 20, value.biz_group);
    AnimateRecord.ADAPTER.encodeWithTag(writer, 21, value.animate_info);
    ProtoAdapter.INT32.encodeWithTag(writer, 22, value.style);
    EmptyMessage.ADAPTER.encodeWithTag(writer, 23, value.view_object);
        KeyedUi.ADAPTER.encodeWithTag(writer, 24, value.standard_info);
    STRING.encodeWithTag(writer, 25, value.view_object_str);
    // Bytes held in unknownFields are appended unchanged after the known fields, and encodedSize
    // counts them through size().
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public AnchorCommonStructV2 decode(ProtoReader reader) throws IOException {
    AnchorCommonStructV2 value = new AnchorCommonStructV2();
    // The token scopes the loop to this message's length. nextTag returns -1 at its end, and
    // endMessage must receive the same token to restore the outer limit.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          // If a single-valued tag repeats, the later assignment overwrites the earlier one, so
          // the last occurrence wins.
          value.keyword = STRING.decode(reader);
          break;
        case 2:
          value.url = STRING.decode(reader);
          break;
        case 3:
          value.language = STRING.decode(reader);
          break;
        case 4:
          value.schema = STRING.decode(reader);
          break;
        case 5:
          value.id = STRING.decode(reader);
          break;
        case 6:
          value.type = ProtoAdapter.INT32.decode(reader);
          break;
        case 7:
          value.icon = ImageModel2.ADAPTER.decode(reader);
          break;
        case 8:
          value.extra = STRING.decode(reader);
          break;
        case 9:
          value.deep_link = STRING.decode(reader);
          break;
        case 10:
          value.universal_link = STRING.decode(reader);
          break;
        case 11:
          value.general_type = ProtoAdapter.INT32.decode(reader);
          break;
        case 12:
          value.log_extra = STRING.decode(reader);
          break;
        case 13:
          value.description = STRING.decode(reader);
          break;
        case 14:
          value.thumbnail = ImageModel2.ADAPTER.decode(reader);
          break;
        case 15:
          // Repeated field: each tag-15 record appends one decoded action.
          value.actions.add(ActionInfo2.ADAPTER.decode(reader));
          break;
        case 16:
          value.is_shooting_allow = ProtoAdapter.BOOL.decode(reader);
          break;
        case 17:
          value.most_relevant_product_id = STRING.decode(reader);
          break;
        case 18:
          value.component_key = STRING.decode(reader);
          break;
        case 19:
          value.caption = STRING.decode(reader);
          break;
        case 20:
          value.biz_group = ProtoAdapter.INT32.decode(reader);
          break;
        case 21:
          value.animate_info = AnimateRecord.ADAPTER.decode(reader);
          break;
        case 22:
          value.style = ProtoAdapter.INT32.decode(reader);
          break;
        case 23:
          value.view_object = EmptyMessage.ADAPTER.decode(reader);
          break;
        case 24:
            value.standard_info = KeyedUi.ADAPTER.decode(reader);
            break;
        case 25:
          value.view_object_str = STRING.decode(reader);
          break;
        default:
          // Unlisted tags are consumed through a raw adapter for their wire encoding and are not
          // stored, so the loop stays on record boundaries.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
      }
    }
    reader.endMessage(token);
    return value;
  }
}
