/*
 * Defines a Wire protobuf message with seventeen final fields (tags 1 to 17) for link-mic layout
 * settings: room permissions, a vendor version, scene, battle and sub-scene numbers, lists of
 * link-mic ids, a string map, zoom targets, background strings and two flags. Encoding and
 * decoding go through the static ADAPTER, which the constructor hands to the Message base class.
 * Instances are built through the constructors or through SceneConfigBuilder2, which newBuilder
 * fills from an existing message. equals and hashCode cover all seventeen fields plus the retained
 * unknown fields, and toString prints a compact form that leaves out empty collections and a null
 * zoomed_position.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * The second type parameter ties this message to SceneConfigBuilder2, the type newBuilder returns.
 */
public final class LinkMicRustLayoutBizSeiConfig2 extends Message<LinkMicRustLayoutBizSeiConfig2, SceneConfigBuilder2> {

    public static final long serialVersionUID = 0L;
    /**
     * Shared by every instance; the constructor passes it to super so the base class can serialize
     * this message.
     */
    public static final ProtoAdapter<LinkMicRustLayoutBizSeiConfig2> ADAPTER = new LinkMicRustLayoutBizSeiConfigAdapter2();
    /**
     * The DEFAULT_ constants give fallback values for the enum, number and flag fields, such as 0L
     * for the three Long fields and false for both Boolean flags.
     */
    public static final LiveRoomPermission DEFAULT_ROOM_PERMISSION = LiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS;
    public static final LinkMicStreamVendorVersion DEFAULT_VENDOR_VERSION = LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN;
    public static final Long DEFAULT_DSL_LAYOUT_SCENE_OVERRIDE = 0L;
    public static final Long DEFAULT_BATTLE_ID = 0L;
    public static final Long DEFAULT_SUB_SCENE = 0L;
    public static final Boolean DEFAULT_IS_FORCE_PUSH_AUDIO_STEAM = false;
    public static final LinkMicRoomPermissionV2 DEFAULT_ROOM_PERMISSION_V2 = LinkMicRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF;
    public static final Boolean DEFAULT_NEED_OLD_CORNER_RADIUS = false;

    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicLiveRoomPermission#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LiveRoomPermission room_permission;

    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LinkMicStreamVendorVersion#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicStreamVendorVersion vendor_version;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long dsl_layout_scene_override;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long battle_id;

    /**
     * Declared REPEATED, so it holds zero or more strings; toString leaves it out when it is
     * empty.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> local_change_link_mic_ids;

    /**
     * A map field: keyAdapter encodes the keys and adapter encodes the values, both as strings.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> grid_business_extra;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String business_extra_info;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String zoomed_linkmic_id;

    /**
     * This field has no label, unlike its neighbours, and it is the only field that equals,
     * hashCode and toString treat as possibly null.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String zoomed_position;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long sub_scene;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String mix_background_color;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String background;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_force_push_audio_steam;

    @WireField(
            tag = 14,
            adapter = "link_mic_sdk.proto.LinkMicLiveRoomPermissionV2#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LinkMicRoomPermissionV2 room_permission_v2;

    /**
     * Repeated message field whose elements use the LinkMicPosIdentity adapter named in the
     * annotation string.
     */
    @WireField(
            tag = 15,
            adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<LinkMicPosIdentity> zoomed_positions;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> talk_link_mic_ids;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean need_old_corner_radius;

    /**
     * Convenience constructor for callers with no unknown fields: it delegates with
     * ByteString.EMPTY, so the message carries no extra tags.
     */
    public LinkMicRustLayoutBizSeiConfig2(
            LiveRoomPermission room_permission,
            LinkMicStreamVendorVersion vendor_version,
            Long dsl_layout_scene_override,
            Long battle_id,
            List<String> local_change_link_mic_ids,
            Map<String, String> grid_business_extra,
            String business_extra_info,
            String zoomed_linkmic_id,
            String zoomed_position,
            Long sub_scene,
            String mix_background_color,
            String background,
            Boolean is_force_push_audio_steam,
            LinkMicRoomPermissionV2 room_permission_v2,
            List<LinkMicPosIdentity> zoomed_positions,
            List<String> talk_link_mic_ids,
            Boolean need_old_corner_radius) {
        this(
                room_permission,
                vendor_version,
                dsl_layout_scene_override,
                battle_id,
                local_change_link_mic_ids,
                grid_business_extra,
                business_extra_info,
                zoomed_linkmic_id,
                zoomed_position,
                sub_scene,
                mix_background_color,
                background,
                is_force_push_audio_steam,
                room_permission_v2,
                zoomed_positions,
                talk_link_mic_ids,
                need_old_corner_radius,
                ByteString.EMPTY
        );
    }

    /**
     * Main constructor, used by the convenience constructor above; it receives the unknown-field
     * bytes kept from decoding so they can be written back out unchanged.
     */
    public LinkMicRustLayoutBizSeiConfig2(
            LiveRoomPermission room_permission,
            LinkMicStreamVendorVersion vendor_version,
            Long dsl_layout_scene_override,
            Long battle_id,
            List<String> local_change_link_mic_ids,
            Map<String, String> grid_business_extra,
            String business_extra_info,
            String zoomed_linkmic_id,
            String zoomed_position,
            Long sub_scene,
            String mix_background_color,
            String background,
            Boolean is_force_push_audio_steam,
            LinkMicRoomPermissionV2 room_permission_v2,
            List<LinkMicPosIdentity> zoomed_positions,
            List<String> talk_link_mic_ids,
            Boolean need_old_corner_radius,
            ByteString unknownFields) {
        // Passing ADAPTER here is what connects the base class's encoding and toByteArray-style
        // calls to this message type.
        super(ADAPTER, unknownFields);
        this.room_permission = room_permission;
        this.vendor_version = vendor_version;
        this.dsl_layout_scene_override = dsl_layout_scene_override;
        this.battle_id = battle_id;
        // The three lists and the map go through ListUtils15 helpers, with the field name as the
        // first argument; the plain fields are stored as given.
        this.local_change_link_mic_ids = ListUtils15.immutableList("local_change_link_mic_ids", local_change_link_mic_ids);
        this.grid_business_extra = ListUtils15.immutableMap("grid_business_extra", grid_business_extra);
        this.business_extra_info = business_extra_info;
        this.zoomed_linkmic_id = zoomed_linkmic_id;
        this.zoomed_position = zoomed_position;
        this.sub_scene = sub_scene;
        this.mix_background_color = mix_background_color;
        this.background = background;
        this.is_force_push_audio_steam = is_force_push_audio_steam;
        this.room_permission_v2 = room_permission_v2;
        this.zoomed_positions = ListUtils15.immutableList("zoomed_positions", zoomed_positions);
        this.talk_link_mic_ids = ListUtils15.immutableList("talk_link_mic_ids", talk_link_mic_ids);
        this.need_old_corner_radius = need_old_corner_radius;
    }

    /**
     * Equality needs the same runtime type, equal unknown-field bytes and equal values in all
     * seventeen fields, checked in declaration order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicRustLayoutBizSeiConfig2)) {
            return false;
        }
        LinkMicRustLayoutBizSeiConfig2 obj2 = (LinkMicRustLayoutBizSeiConfig2) obj;
        // The comparison stops at the first mismatch; only zoomed_position goes through
        // ListUtils15.equalsNullable, and every other field is compared by calling equals on this
        // instance's value directly.
        return unknownFields().equals(obj2.unknownFields())
                && room_permission.equals(obj2.room_permission)
                && vendor_version.equals(obj2.vendor_version)
                && dsl_layout_scene_override.equals(obj2.dsl_layout_scene_override)
                && battle_id.equals(obj2.battle_id)
                && local_change_link_mic_ids.equals(obj2.local_change_link_mic_ids)
                && grid_business_extra.equals(obj2.grid_business_extra)
                && business_extra_info.equals(obj2.business_extra_info)
                && zoomed_linkmic_id.equals(obj2.zoomed_linkmic_id)
                && ListUtils15.equalsNullable(zoomed_position, obj2.zoomed_position)
                && sub_scene.equals(obj2.sub_scene)
                && mix_background_color.equals(obj2.mix_background_color)
                && background.equals(obj2.background)
                && is_force_push_audio_steam.equals(obj2.is_force_push_audio_steam)
                && room_permission_v2.equals(obj2.room_permission_v2)
                && zoomed_positions.equals(obj2.zoomed_positions)
                && talk_link_mic_ids.equals(obj2.talk_link_mic_ids)
                && need_old_corner_radius.equals(obj2.need_old_corner_radius);
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // A message whose hash really is 0 is recomputed on every call, because 0 is also the
        // not-yet-computed marker.
        if (result == 0) {
            int result2 = unknownFields().hashCode();
            // Folds each field's hash into the unknown-field hash, multiplying by 37 before each
            // addition. For unknown-field hash u and the first two fields a and b, the first steps
            // are (u*37 + a)*37 + b. A null zoomed_position adds 0.
            result = ((((((((((((((((result2 * 37
                    + room_permission.hashCode()) * 37
                    + vendor_version.hashCode()) * 37
                    + dsl_layout_scene_override.hashCode()) * 37
                    + battle_id.hashCode()) * 37
                    + local_change_link_mic_ids.hashCode()) * 37
                    + grid_business_extra.hashCode()) * 37
                    + business_extra_info.hashCode()) * 37
                    + zoomed_linkmic_id.hashCode()) * 37
                    + (zoomed_position != null ? zoomed_position.hashCode() : 0)) * 37
                    + sub_scene.hashCode()) * 37
                    + mix_background_color.hashCode()) * 37
                    + background.hashCode()) * 37
                    + is_force_push_audio_steam.hashCode()) * 37
                    + room_permission_v2.hashCode()) * 37
                    + zoomed_positions.hashCode()) * 37
                    + talk_link_mic_ids.hashCode()) * 37
                    + need_old_corner_radius.hashCode();
            // Storing into the shared field is safe even if two threads race, because both compute
            // the same value from final fields.
            hashCode = result;
        }
        return result;
    }

    /**
     * Gives a mutable builder that starts with this message's values, so a caller can change some
     * fields and build a new message.
     */
    @Override
    public SceneConfigBuilder2 newBuilder() {
        // Which builder field receives which message value is decided only by the assignments
        // below, so renaming a field on either side means checking this block.
        SceneConfigBuilder2 builder = new SceneConfigBuilder2();
        builder.roomPermission = this.room_permission;
        builder.vendorVersion = this.vendor_version;
        builder.dslLayoutSceneOverride = this.dsl_layout_scene_override;
        builder.dslLayoutSceneVersion = this.battle_id;
        // The lists and the map go through the ListUtils15 mutable helpers, so the builder can add
        // entries, unlike the fields of the message itself.
        builder.linkMicIds = ListUtils15.toMutableList("local_change_link_mic_ids", this.local_change_link_mic_ids);
        builder.contentIdToValue = ListUtils15.toMutableMap("grid_business_extra", this.grid_business_extra);
        builder.battleId = this.business_extra_info;
        builder.businessExtraInfo = this.zoomed_linkmic_id;
        builder.sceneName = this.zoomed_position;
        builder.zoomedLinkmicId = this.sub_scene;
        builder.subScene = this.mix_background_color;
        builder.mixBackgroundColor = this.background;
        builder.background = this.is_force_push_audio_steam;
        builder.isForcePushAudioSteam = this.room_permission_v2;
        builder.zoomedPositions = ListUtils15.toMutableList("zoomed_positions", this.zoomed_positions);
        builder.localChangeLinkMicIds = ListUtils15.toMutableList("talk_link_mic_ids", this.talk_link_mic_ids);
        builder.roomPermissionV2 = this.need_old_corner_radius;
        // Carries the unknown fields over, so a message rebuilt from this builder still writes
        // tags this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Writes each field as ", name=value", leaving out empty lists, an empty map and a null
     * zoomed_position, and then rewrites the start of the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // room_permission is always appended first, so the text always begins with the two
        // characters ", ", which the replace call below depends on.
        sb.append(", room_permission=");
        sb.append(this.room_permission);
        sb.append(", vendor_version=");
        sb.append(this.vendor_version);
        sb.append(", dsl_layout_scene_override=");
        sb.append(this.dsl_layout_scene_override);
        sb.append(", battle_id=");
        sb.append(this.battle_id);
        // Empty repeated fields are skipped to keep the output short; the map and the other two
        // lists follow the same rule.
        if (!this.local_change_link_mic_ids.isEmpty()) {
            sb.append(", local_change_link_mic_ids=");
            sb.append(this.local_change_link_mic_ids);
        }
        if (!this.grid_business_extra.isEmpty()) {
            sb.append(", grid_business_extra=");
            sb.append(this.grid_business_extra);
        }
        sb.append(", business_extra_info=");
        sb.append(this.business_extra_info);
        sb.append(", zoomed_linkmic_id=");
        sb.append(this.zoomed_linkmic_id);
        // Only zoomed_position has a null check, matching its special handling in equals and
        // hashCode.
        if (this.zoomed_position != null) {
            sb.append(", zoomed_position=");
            sb.append(this.zoomed_position);
        }
        sb.append(", sub_scene=");
        sb.append(this.sub_scene);
        sb.append(", mix_background_color=");
        sb.append(this.mix_background_color);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", is_force_push_audio_steam=");
        sb.append(this.is_force_push_audio_steam);
        sb.append(", room_permission_v2=");
        sb.append(this.room_permission_v2);
        if (!this.zoomed_positions.isEmpty()) {
            sb.append(", zoomed_positions=");
            sb.append(this.zoomed_positions);
        }
        if (!this.talk_link_mic_ids.isEmpty()) {
            sb.append(", talk_link_mic_ids=");
            sb.append(this.talk_link_mic_ids);
        }
        sb.append(", need_old_corner_radius=");
        sb.append(this.need_old_corner_radius);
        // Replaces the leading ", " with the class label. For example, ", room_permission=X, ..."
        // becomes "LinkMicRustLayoutBizSeiConfig{room_permission=X, ...".
        sb.replace(0, 2, "LinkMicRustLayoutBizSeiConfig{");
        // Closes the brace opened by the label inserted above.
        sb.append('}');
        return sb.toString();
    }
}
