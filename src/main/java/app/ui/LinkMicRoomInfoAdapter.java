/*
 * Serialises LinkMicRustLayoutBizSeiConfig2 to and from protobuf bytes with Wire, covering
 * seventeen tags that mix enums, 64-bit integers, strings, booleans, two repeated string lists, a
 * repeated nested message list and a string-to-string map. encodedSize and encode read the
 * message's own fields, while decode fills a SceneConfigBuilder2 whose field names are used as
 * they stand; in each case it is the tag number that links a value on the two sides. The map
 * adapter is built once in the constructor and shared by all three paths. redact works through the
 * builder and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class LinkMicRoomInfoAdapter extends ProtoAdapter<LinkMicRustLayoutBizSeiConfig2> {
    /**
     * Each map entry travels as its own length-delimited record holding the key under tag 1 and
     * the value under tag 2. For example, {"k":"v"} costs a 6-byte entry body ((1+1+1)+(1+1+1)),
     * plus the tag 6 key and a length byte, 8 bytes in all.
     */
    public final ProtoAdapter<Map<String, String>> gridBusinessExtraAdapter;

    public LinkMicRoomInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRustLayoutBizSeiConfig2.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.gridBusinessExtraAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public int encodedSize(LinkMicRustLayoutBizSeiConfig2 linkMicRustLayoutBizSeiConfig2) {
        // Same null-costs-zero summing as encode must mirror. Repeated fields pay one key per
        // element: ids "a" and "bb" under tag 5 cost (1+1+1)+(1+1+2) = 7 bytes. Tags 16 and 17
        // need two-byte keys because 16<<3 no longer fits in one varint byte, so a set
        // need_old_corner_radius costs 3 bytes.
        return LinkMicLiveRoomPermission.ADAPTER.encodedSizeWithTag(1, linkMicRustLayoutBizSeiConfig2.room_permission) +
            LinkMicStreamVendorVersion.ADAPTER.encodedSizeWithTag(2, linkMicRustLayoutBizSeiConfig2.vendor_version) +
            ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicRustLayoutBizSeiConfig2.dsl_layout_scene_override) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicRustLayoutBizSeiConfig2.battle_id) +
            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, linkMicRustLayoutBizSeiConfig2.local_change_link_mic_ids) +
            this.gridBusinessExtraAdapter.encodedSizeWithTag(6, linkMicRustLayoutBizSeiConfig2.grid_business_extra) +
            ProtoAdapter.STRING.encodedSizeWithTag(7, linkMicRustLayoutBizSeiConfig2.business_extra_info) +
            ProtoAdapter.STRING.encodedSizeWithTag(8, linkMicRustLayoutBizSeiConfig2.zoomed_linkmic_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(9, linkMicRustLayoutBizSeiConfig2.zoomed_position) +
            ProtoAdapter.INT64.encodedSizeWithTag(10, linkMicRustLayoutBizSeiConfig2.sub_scene) +
            ProtoAdapter.STRING.encodedSizeWithTag(11, linkMicRustLayoutBizSeiConfig2.mix_background_color) +
            ProtoAdapter.STRING.encodedSizeWithTag(12, linkMicRustLayoutBizSeiConfig2.background) +
            ProtoAdapter.BOOL.encodedSizeWithTag(13, linkMicRustLayoutBizSeiConfig2.is_force_push_audio_steam) +
            LinkMicLiveRoomPermissionV2.ADAPTER.encodedSizeWithTag(14, linkMicRustLayoutBizSeiConfig2.room_permission_v2) +
            LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(15, linkMicRustLayoutBizSeiConfig2.zoomed_positions) +
            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, linkMicRustLayoutBizSeiConfig2.talk_link_mic_ids) +
            ProtoAdapter.BOOL.encodedSizeWithTag(17, linkMicRustLayoutBizSeiConfig2.need_old_corner_radius) +
            linkMicRustLayoutBizSeiConfig2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicRustLayoutBizSeiConfig2 linkMicRustLayoutBizSeiConfig2) {
        // Writes in ascending tag order with the same adapters as encodedSize; lists and the map
        // produce one record per element or entry, and an empty one writes nothing.
        LinkMicLiveRoomPermission.ADAPTER.encodeWithTag(protoWriter, 1, linkMicRustLayoutBizSeiConfig2.room_permission);
        LinkMicStreamVendorVersion.ADAPTER.encodeWithTag(protoWriter, 2, linkMicRustLayoutBizSeiConfig2.vendor_version);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkMicRustLayoutBizSeiConfig2.dsl_layout_scene_override);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, linkMicRustLayoutBizSeiConfig2.battle_id);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 5, linkMicRustLayoutBizSeiConfig2.local_change_link_mic_ids);
        this.gridBusinessExtraAdapter.encodeWithTag(protoWriter, 6, linkMicRustLayoutBizSeiConfig2.grid_business_extra);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, linkMicRustLayoutBizSeiConfig2.business_extra_info);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, linkMicRustLayoutBizSeiConfig2.zoomed_linkmic_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, linkMicRustLayoutBizSeiConfig2.zoomed_position);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, linkMicRustLayoutBizSeiConfig2.sub_scene);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, linkMicRustLayoutBizSeiConfig2.mix_background_color);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, linkMicRustLayoutBizSeiConfig2.background);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 13, linkMicRustLayoutBizSeiConfig2.is_force_push_audio_steam);
        LinkMicLiveRoomPermissionV2.ADAPTER.encodeWithTag(protoWriter, 14, linkMicRustLayoutBizSeiConfig2.room_permission_v2);
        LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(protoWriter, 15, linkMicRustLayoutBizSeiConfig2.zoomed_positions);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 16, linkMicRustLayoutBizSeiConfig2.talk_link_mic_ids);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 17, linkMicRustLayoutBizSeiConfig2.need_old_corner_radius);
        // Unknown fields go last, so tags and enum numbers that decode could not place are written
        // out again unchanged.
        protoWriter.writeBytes(linkMicRustLayoutBizSeiConfig2.unknownFields());
    }

    @Override
    public LinkMicRustLayoutBizSeiConfig2 redact(LinkMicRustLayoutBizSeiConfig2 linkMicRustLayoutBizSeiConfig2) {
        // Only the zoomed position list gets element redaction; the scalar, enum, string list and
        // map values reach build as newBuilder supplied them.
        SceneConfigBuilder2 newBuilder = linkMicRustLayoutBizSeiConfig2.newBuilder();
        // Nested position messages are redacted element by element
        EmptyListHolder.redactList(newBuilder.zoomedPositions, LinkMicPosIdentity.ADAPTER);
        // This also discards enum numbers that decode could not map, since those were stored as
        // unknown fields.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public LinkMicRustLayoutBizSeiConfig2 decode(ProtoReader protoReader) {
        // Lists and the map are appended to rather than replaced, so repeated tags accumulate,
        // while scalar tags let the last occurrence win.
        SceneConfigBuilder2 builder = new SceneConfigBuilder2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
            switch (nextTag) {
                case 1:
                    // An unmapped enum number makes the adapter throw; the raw value is kept as a
                    // VARINT unknown field under tag 1, leaving roomPermission unset, so the next
                    // encode still emits it.
                    try {
                        builder.roomPermission = LinkMicLiveRoomPermission.ADAPTER.decode(protoReader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                case 2:
                    try {
                        builder.vendorVersion = LinkMicStreamVendorVersion.ADAPTER.decode(protoReader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                case 3:
                    builder.dslLayoutSceneOverride = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 4:
                    builder.dslLayoutSceneVersion = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 5:
                    // Each tag 5 record carries one string, so the list grows by one element per
                    // occurrence, in input order.
                    builder.linkMicIds.add(ProtoAdapter.STRING.decode(protoReader));
                    continue;
                case 6:
                    // Each tag 6 record decodes to the single entry it carries, and putAll merges
                    // it, so a repeated key keeps the later value: records {"k":"v"} then
                    // {"k":"w"} leave k mapped to w.
                    builder.contentIdToValue.putAll(this.gridBusinessExtraAdapter.decode(protoReader));
                    continue;
                case 7:
                    builder.battleId = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 8:
                    builder.businessExtraInfo = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 9:
                    builder.sceneName = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 10:
                    builder.zoomedLinkmicId = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                case 11:
                    builder.subScene = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 12:
                    builder.mixBackgroundColor = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 13:
                    builder.background = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                case 14:
                    try {
                        builder.isForcePushAudioSteam = LinkMicLiveRoomPermissionV2.ADAPTER.decode(protoReader);
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        continue;
                    }
                case 15:
                    // Each tag 15 record is a length-delimited LinkMicPosIdentity that its own
                    // adapter decodes, nesting a full begin/end message cycle inside this loop.
                    builder.zoomedPositions.add(LinkMicPosIdentity.ADAPTER.decode(protoReader));
                    continue;
                case 16:
                    builder.localChangeLinkMicIds.add(ProtoAdapter.STRING.decode(protoReader));
                    continue;
                case 17:
                    builder.roomPermissionV2 = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                default:
                    // Tags without a case are consumed with the raw adapter for their announced
                    // wire type and kept as unknown fields, so parsing continues at the next
                    // field.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }
}
