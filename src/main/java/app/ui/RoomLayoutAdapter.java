/*
 * Converts LinkMicBizRtcSeiConfig2 messages to and from the protobuf wire format and produces
 * redacted copies. decode gathers fields into a RoomLayoutBuilder and calls build, which throws
 * when required fields are absent. encode writes each field in tag order followed by any retained
 * unknown bytes, and encodedSize mirrors encode term by term. Two map adapters, built once in the
 * constructor, handle the string-keyed grid-info maps for tags 11 and 12. Unrecognised tags and
 * enum numbers are kept as unknown fields, so a decode-then-encode round trip keeps them.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class RoomLayoutAdapter extends ProtoAdapter<LinkMicBizRtcSeiConfig2> {
  /**
   * Created once per adapter and reused by decode, encode and encodedSize; each handles a
   * string-keyed map of LinkMicRtcSeiGridInfo2 for its own tag.
   */
  public final ProtoAdapter<Map<String, LinkMicRtcSeiGridInfo2>> linkMicIdToGridInfoAdapter;
  public final ProtoAdapter<Map<String, LinkMicRtcSeiGridInfo2>> contentIdToGridInfoAdapter;

  public RoomLayoutAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicBizRtcSeiConfig2.class);
    linkMicIdToGridInfoAdapter = newMapAdapter(ProtoAdapter.STRING, LinkMicRtcSeiGridInfo2.ADAPTER);
    contentIdToGridInfoAdapter = newMapAdapter(ProtoAdapter.STRING, LinkMicRtcSeiGridInfo2.ADAPTER);
  }

  @Override
  public LinkMicBizRtcSeiConfig2 decode(ProtoReader reader) throws IOException {
    // The builder starts with empty lists and maps, so the repeated and map tags below can add to
    // them directly.
    RoomLayoutBuilder builder = new RoomLayoutBuilder();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        // An enum number that has no matching constant raises EnumConstantNotFoundException. The
        // raw number is kept as an unknown varint under the same tag so encode writes it back.
        // roomPermission stays null, though, and build then reports it missing unless a later tag
        // 1 supplies a known value.
        case 1: {
          try {
            builder.roomPermission = LiveRoomPermission.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          try {
            builder.vendorVersion = LinkMicStreamVendorVersion.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 3: builder.dslLayoutSceneOverride = ProtoAdapter.INT64.decode(reader); break;
        case 4: builder.dslLayoutSceneVersion = ProtoAdapter.INT64.decode(reader); break;
        case 5: builder.dslLayoutId = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.canvasWidth = ProtoAdapter.DOUBLE.decode(reader); break;
        case 7: builder.canvasHeight = ProtoAdapter.DOUBLE.decode(reader); break;
        case 8: builder.battleId = ProtoAdapter.INT64.decode(reader); break;
        case 9: builder.containerOffsetY = ProtoAdapter.DOUBLE.decode(reader); break;
        case 10: builder.localChangeLinkMicIds.add(ProtoAdapter.STRING.decode(reader)); break;
        // Each tag 11 occurrence carries map entries that putAll merges in. A key seen twice keeps
        // the later value but stays at its first insertion position in the LinkedHashMap.
        case 11: builder.linkMicIdToGridInfo.putAll(linkMicIdToGridInfoAdapter.decode(reader)); break;
        case 12: builder.contentIdToGridInfo.putAll(contentIdToGridInfoAdapter.decode(reader)); break;
        case 13: builder.businessExtraInfo = ProtoAdapter.STRING.decode(reader); break;
        case 14: builder.zoomedLinkmicId = ProtoAdapter.STRING.decode(reader); break;
        case 15: builder.zoomedPosition = ProtoAdapter.STRING.decode(reader); break;
        case 16: builder.syncLayoutId = ProtoAdapter.STRING.decode(reader); break;
        case 17: builder.subScene = ProtoAdapter.INT64.decode(reader); break;
        case 18: builder.mixBackgroundColor = ProtoAdapter.STRING.decode(reader); break;
        case 19: builder.background = ProtoAdapter.STRING.decode(reader); break;
        case 20: builder.isForcePushAudioSteam = ProtoAdapter.BOOL.decode(reader); break;
        // Same unknown-number handling as tags 1 and 2, here for room_permission_v2, which build
        // also requires.
        case 21: {
          try {
            builder.roomPermissionV2 = LinkMicRoomPermissionV2.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 22: builder.zoomedPositions.add(LinkMicPosIdentity.ADAPTER.decode(reader)); break;
        // Unlisted tags are decoded by their wire type and stored on the builder with that type,
        // so encode writes them back after the known fields.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build throws if any required field is still null, so input lacking, for example, battle_id
    // fails here rather than producing a partial object.
    return builder.build();
  }

  /**
   * Writes fields in ascending tag order. In Wire a null scalar is skipped, and the repeated and
   * map adapters write one tagged record per element or entry.
   */
  @Override
  public void encode(ProtoWriter writer, LinkMicBizRtcSeiConfig2 value) throws IOException {
    LiveRoomPermission.ADAPTER.encodeWithTag(writer, 1, value.room_permission);
    LinkMicStreamVendorVersion.ADAPTER.encodeWithTag(writer, 2, value.vendor_version);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dsl_layout_scene_override);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dsl_layout_scene_version);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dsl_layout_id);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.canvas_width);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.canvas_height);
    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.battle_id);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.container_offset_y);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.local_change_link_mic_ids);
    linkMicIdToGridInfoAdapter.encodeWithTag(writer, 11, value.link_mic_id_to_grid_info);
    contentIdToGridInfoAdapter.encodeWithTag(writer, 12, value.content_id_to_grid_info);
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.business_extra_info);
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.zoomed_linkmic_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.zoomed_position);
    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.sync_layout_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 17, value.sub_scene);
    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.mix_background_color);
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.background);
    ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.is_force_push_audio_steam);
    LinkMicRoomPermissionV2.ADAPTER.encodeWithTag(writer, 21, value.room_permission_v2);
    LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.zoomed_positions);
    // Unknown fields go last, after tag 22, and their size is the last term of encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  /**
   * Must match encode field for field: Wire writes this sum as the length prefix before encode's
   * bytes, so a field added to one and not the other corrupts the framing of the enclosing
   * message.
   */
  @Override
  public int encodedSize(LinkMicBizRtcSeiConfig2 value) {
    return LiveRoomPermission.ADAPTER.encodedSizeWithTag(1, value.room_permission)
        + LinkMicStreamVendorVersion.ADAPTER.encodedSizeWithTag(2, value.vendor_version)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.dsl_layout_scene_override)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.dsl_layout_scene_version)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.dsl_layout_id)
        + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.canvas_width)
        + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.canvas_height)
        + ProtoAdapter.INT64.encodedSizeWithTag(8, value.battle_id)
        + ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.container_offset_y)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.local_change_link_mic_ids)
        + linkMicIdToGridInfoAdapter.encodedSizeWithTag(11, value.link_mic_id_to_grid_info)
        + contentIdToGridInfoAdapter.encodedSizeWithTag(12, value.content_id_to_grid_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.business_extra_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.zoomed_linkmic_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(15, value.zoomed_position)
        + ProtoAdapter.STRING.encodedSizeWithTag(16, value.sync_layout_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(17, value.sub_scene)
        + ProtoAdapter.STRING.encodedSizeWithTag(18, value.mix_background_color)
        + ProtoAdapter.STRING.encodedSizeWithTag(19, value.background)
        + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.is_force_push_audio_steam)
        + LinkMicRoomPermissionV2.ADAPTER.encodedSizeWithTag(21, value.room_permission_v2)
        + LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(22, value.zoomed_positions)
        + value.unknownFields().size();
  }

  /**
   * Returns a copy in which the values of both grid-info maps and the zoomed_positions elements
   * are passed through ListUtils15 with their adapters. Scalar fields such as dsl_layout_id are
   * copied unchanged.
   */
  @Override
  public LinkMicBizRtcSeiConfig2 redact(LinkMicBizRtcSeiConfig2 value) {
    RoomLayoutBuilder builder = value.newBuilder();
    ListUtils15.redactMapValues(builder.linkMicIdToGridInfo, LinkMicRtcSeiGridInfo2.ADAPTER);
    ListUtils15.redactMapValues(builder.contentIdToGridInfo, LinkMicRtcSeiGridInfo2.ADAPTER);
    ListUtils15.redactElements(builder.zoomedPositions, LinkMicPosIdentity.ADAPTER);
    // Discards the bytes gathered from unrecognised tags and enum numbers, so the redacted copy
    // encodes without them.
    builder.clearUnknownFields();
    return builder.build();
  }
}
