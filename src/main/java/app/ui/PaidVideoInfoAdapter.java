/*
 * Converts PaidVideoInfo to and from protobuf bytes, pairing fields with tags 1 to 12 and 15 to
 * 18. encode and encodedSize walk the fields in the same tag order, and decode reads tags from a
 * fresh message until the reader reports the end. The nested aweme,
 * full_paid_videos_for_partial_preview and moderation_info go through their own types' ADAPTERs.
 * encodedSize must count exactly what encode writes, because a parent message writes that size as
 * this message's length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PaidVideoInfoAdapter extends ProtoAdapter<PaidVideoInfo> {
  public PaidVideoInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PaidVideoInfo.class);
  }

  @Override
  public int encodedSize(PaidVideoInfo value) {
    // Null fields add 0; a nested message adds key, length varint and body, so an aweme whose body
    // is 300 bytes adds 1 + 2 + 300 = 303.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.paid_video_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.max_timestamp)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.is_completed)
        + AwemeStructV2.ADAPTER.encodedSizeWithTag(4, value.aweme)
        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_intro)
        + ProtoAdapter.INT32.encodedSizeWithTag(6, value.status)
        + ModerationInfo.ADAPTER.encodedSizeWithTag(7, value.moderation_info)
        + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_completed_bool)
        + ProtoAdapter.INT64.encodedSizeWithTag(9, value.last_watch_time)
        + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_reported)
        + ProtoAdapter.INT64.encodedSizeWithTag(11, value.video_duration)
        + ProtoAdapter.INT64.encodedSizeWithTag(12, value.seq_id)
        + AwemeStructV2.ADAPTER.encodedSizeWithTag(15, value.full_paid_videos_for_partial_preview)
        + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_last_watched)
        + ProtoAdapter.INT64.encodedSizeWithTag(17, value.video_views)
        + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.is_safety_selected) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PaidVideoInfo value) {
    // encodeWithTag writes nothing for a null value, so unset fields are left out rather than sent
    // as defaults.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.paid_video_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.max_timestamp);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.is_completed);
    AwemeStructV2.ADAPTER.encodeWithTag(writer, 4, value.aweme);
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_intro);
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status);
    ModerationInfo.ADAPTER.encodeWithTag(writer, 7, value.moderation_info);
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_completed_bool);
    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.last_watch_time);
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_reported);
    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.video_duration);
    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.seq_id);
    // Tag 15 follows tag 12 directly, matching the same jump in encodedSize and decode.
    AwemeStructV2.ADAPTER.encodeWithTag(writer, 15, value.full_paid_videos_for_partial_preview);
    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_last_watched);
    ProtoAdapter.INT64.encodeWithTag(writer, 17, value.video_views);
    ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_safety_selected);
    // Unknown-field bytes are written last; for instances made by the constructor they are empty.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public PaidVideoInfo decode(ProtoReader reader) {
    PaidVideoInfo message = new PaidVideoInfo();
    long token = reader.beginMessage();
    for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
      switch (nextTag) {
        case 1: message.paid_video_id = ProtoAdapter.INT64.decode(reader); break;
        case 2: message.max_timestamp = ProtoAdapter.INT64.decode(reader); break;
        case 3: message.is_completed = ProtoAdapter.INT64.decode(reader); break;
        // The nested adapter reads its own length-delimited body and returns a complete
        // AwemeStructV2.
        case 4: message.aweme = AwemeStructV2.ADAPTER.decode(reader); break;
        case 5: message.is_intro = ProtoAdapter.BOOL.decode(reader); break;
        case 6: message.status = ProtoAdapter.INT32.decode(reader); break;
        case 7: message.moderation_info = ModerationInfo.ADAPTER.decode(reader); break;
        case 8: message.is_completed_bool = ProtoAdapter.BOOL.decode(reader); break;
        case 9: message.last_watch_time = ProtoAdapter.INT64.decode(reader); break;
        case 10: message.is_reported = ProtoAdapter.BOOL.decode(reader); break;
        case 11: message.video_duration = ProtoAdapter.INT64.decode(reader); break;
        case 12: message.seq_id = ProtoAdapter.INT64.decode(reader); break;
        case 15: message.full_paid_videos_for_partial_preview = AwemeStructV2.ADAPTER.decode(reader); break;
        case 16: message.is_last_watched = ProtoAdapter.BOOL.decode(reader); break;
        case 17: message.video_views = ProtoAdapter.INT64.decode(reader); break;
        case 18: message.is_safety_selected = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          // Tags without a case, including 13 and 14, are read by wire type only to skip them; the
          // value is dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    // Checks that reading stopped at this message's boundary, using the token from beginMessage.
    reader.endMessage(token);
    return message;
  }
}
