/*
 * Reads, writes and sizes PoiInfo messages for the Wire protobuf runtime. encodedSize, encode and
 * decode share one field map, numbers 1 to 23 with 13 unused, so a size computed first matches the
 * bytes encode then writes. decode rebuilds a new PoiInfo from the records of one message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PoiInfoAdapter extends ProtoAdapter<PoiInfo> {
  public PoiInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PoiInfo.class);
  }

  @Override
  public int encodedSize(PoiInfo value) {
    // Nulls count 0, and product_ids adds one tagged string per element. Example: a video_count of
    // 300 at tag 7 takes a one-byte key plus a two-byte varint (300 needs 9 bits, at seven bits
    // per byte), so 3 bytes.
    return STRING.encodedSizeWithTag(1, value.poi_name)
        + STRING.encodedSizeWithTag(2, value.poi_id)
        + STRING.encodedSizeWithTag(3, value.poi_type)
        + STRING.encodedSizeWithTag(4, value.info_source)
        + STRING.encodedSizeWithTag(5, value.collect_info)
        + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.poi_mapkit_collect)
        + ProtoAdapter.INT64.encodedSizeWithTag(7, value.video_count)
        + GeoAddress.ADAPTER.encodedSizeWithTag(8, value.address_info)
        + AnchorInfo2.ADAPTER.encodedSizeWithTag(9, value.video_anchor)
        + AnchorInfo2.ADAPTER.encodedSizeWithTag(10, value.comment_anchor)
        + TextWrapperMessage.ADAPTER.encodedSizeWithTag(11, value.nearby_tag)
        + ReviewTabFlag.ADAPTER.encodedSizeWithTag(12, value.poi_review_config)
        + ProtoAdapter.INT32.encodedSizeWithTag(14, value.poi_claim_status)
        + ImageModel2.ADAPTER.encodedSizeWithTag(15, value.icon)
        + ImageModel2.ADAPTER.encodedSizeWithTag(16, value.thumbnail)
        + STRING.encodedSizeWithTag(17, value.type_level)
        + SchemaSuffix.ADAPTER.encodedSizeWithTag(18, value.video_tag)
        + ProtoAdapter.INT32.encodedSizeWithTag(19, value.anchor_subject_type)
        + STRING.asRepeated().encodedSizeWithTag(20, value.product_ids)
        + STRING.encodedSizeWithTag(21, value.extra)
        + STRING.encodedSizeWithTag(22, value.anchor_pass_through_info)
        + STRING.encodedSizeWithTag(23, value.poi_request_extra_params)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PoiInfo value) throws IOException {
    // A field added here must also be added to encodedSize and decode with the same tag, or the
    // reported size and the written bytes will differ.
    STRING.encodeWithTag(writer, 1, value.poi_name);
    STRING.encodeWithTag(writer, 2, value.poi_id);
    STRING.encodeWithTag(writer, 3, value.poi_type);
    STRING.encodeWithTag(writer, 4, value.info_source);
    STRING.encodeWithTag(writer, 5, value.collect_info);
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.poi_mapkit_collect);
    // video_count is an int64 varint of up to 10 bytes, and a negative value always takes 10.
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.video_count);
    GeoAddress.ADAPTER.encodeWithTag(writer, 8, value.address_info);
    AnchorInfo2.ADAPTER.encodeWithTag(writer, 9, value.video_anchor);
    AnchorInfo2.ADAPTER.encodeWithTag(writer, 10, value.comment_anchor);
    TextWrapperMessage.ADAPTER.encodeWithTag(writer, 11, value.nearby_tag);
    ReviewTabFlag.ADAPTER.encodeWithTag(writer, 12, value.poi_review_config);
    // Tag 14 follows 12 with no 13. A gap in numbering costs nothing on the wire, since each
    // record carries its own tag.
    ProtoAdapter.INT32.encodeWithTag(writer, 14, value.poi_claim_status);
    ImageModel2.ADAPTER.encodeWithTag(writer, 15, value.icon);
    ImageModel2.ADAPTER.encodeWithTag(writer, 16, value.thumbnail);
    STRING.encodeWithTag(writer, 17, value.type_level);
    SchemaSuffix.ADAPTER.encodeWithTag(writer, 18, value.video_tag);
    ProtoAdapter.INT32.encodeWithTag(writer, 19, value.anchor_subject_type);
    // Each product id is a separate tag-20 record, and an empty list writes nothing.
    STRING.asRepeated().encodeWithTag(writer, 20, value.product_ids);
    STRING.encodeWithTag(writer, 21, value.extra);
    STRING.encodeWithTag(writer, 22, value.anchor_pass_through_info);
    STRING.encodeWithTag(writer, 23, value.poi_request_extra_params);
    // unknownFields go last, copied as raw bytes.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public PoiInfo decode(ProtoReader reader) throws IOException {
    PoiInfo value = new PoiInfo();
    // The token from beginMessage limits nextTag to this message. endMessage with the same token
    // closes the message and resumes the outer reader.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          value.poi_name = STRING.decode(reader);
          break;
        case 2:
          value.poi_id = STRING.decode(reader);
          break;
        case 3:
          value.poi_type = STRING.decode(reader);
          break;
        case 4:
          value.info_source = STRING.decode(reader);
          break;
        case 5:
          value.collect_info = STRING.decode(reader);
          break;
        case 6:
          value.poi_mapkit_collect = ProtoAdapter.BOOL.decode(reader);
          break;
        case 7:
          value.video_count = ProtoAdapter.INT64.decode(reader);
          break;
        case 8:
          value.address_info = GeoAddress.ADAPTER.decode(reader);
          break;
        case 9:
          value.video_anchor = AnchorInfo2.ADAPTER.decode(reader);
          break;
        case 10:
          value.comment_anchor = AnchorInfo2.ADAPTER.decode(reader);
          break;
        case 11:
          value.nearby_tag = TextWrapperMessage.ADAPTER.decode(reader);
          break;
        case 12:
          value.poi_review_config = ReviewTabFlag.ADAPTER.decode(reader);
          break;
        // Tag 13 has no case here, so a record carrying it falls to default and is skipped.
        case 14:
          value.poi_claim_status = ProtoAdapter.INT32.decode(reader);
          break;
        case 15:
          value.icon = ImageModel2.ADAPTER.decode(reader);
          break;
        case 16:
          value.thumbnail = ImageModel2.ADAPTER.decode(reader);
          break;
        case 17:
          value.type_level = STRING.decode(reader);
          break;
        case 18:
          value.video_tag = SchemaSuffix.ADAPTER.decode(reader);
          break;
        case 19:
          value.anchor_subject_type = ProtoAdapter.INT32.decode(reader);
          break;
        case 20:
          // Each tag-20 record appends one id, keeping wire order.
          value.product_ids.add(STRING.decode(reader));
          break;
        case 21:
          value.extra = STRING.decode(reader);
          break;
        case 22:
          value.anchor_pass_through_info = STRING.decode(reader);
          break;
        case 23:
          value.poi_request_extra_params = STRING.decode(reader);
          break;
        default:
          // Unlisted tags are read by a raw adapter chosen from the peeked wire encoding and then
          // discarded. Without this read, the next call to nextTag would land in the middle of a
          // value.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
      }
    }
    reader.endMessage(token);
    return value;
  }
}
