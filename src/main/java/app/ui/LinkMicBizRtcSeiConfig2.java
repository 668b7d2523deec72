/*
 * Holds one immutable Wire protocol-buffer message for a link-mic RTC SEI layout configuration:
 * permission and vendor enums, layout ids and scene numbers, canvas size and offset, string-keyed
 * grid-info maps, zoom targets and background settings. Encoding and decoding go through the
 * shared RoomLayoutAdapter in ADAPTER, which the constructor hands to the Wire Message base
 * together with any unknown-field bytes. An instance receives all its values at once and is not
 * changed afterwards; to change values, call newBuilder, which returns a RoomLayoutBuilder
 * preloaded with the current values. equals, hashCode and toString treat zoomed_position as the
 * one field that may be null, and toString leaves out empty lists and maps.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * The Message base is parameterised with this class and RoomLayoutBuilder, so newBuilder must
 * return that builder type.
 */
public final class LinkMicBizRtcSeiConfig2 extends Message<LinkMicBizRtcSeiConfig2, RoomLayoutBuilder> {
   /**
    * One adapter shared by every instance and passed to the base constructor. As the first static
    * field it is initialised before the static block runs, so it is set before any instance can be
    * built.
    */
   public static final ProtoAdapter<LinkMicBizRtcSeiConfig2> ADAPTER = new RoomLayoutAdapter();
   /**
    * Fixed serial version used when the message goes through Java serialization.
    */
   public static final long serialVersionUID = 0L;
   /**
    * Defaults for the scalar and enum fields, assigned in the static block at the bottom. Every
    * numeric default there is zero and the boolean default is false.
    */
   public static final LinkMicLiveRoomPermission DEFAULT_ROOM_PERMISSION;
   public static final LinkMicStreamVendorVersion DEFAULT_VENDOR_VERSION;
   public static final Long DEFAULT_DSL_LAYOUT_SCENE_OVERRIDE;
   public static final Long DEFAULT_DSL_LAYOUT_SCENE_VERSION;
   public static final Double DEFAULT_CANVAS_WIDTH;
   public static final Double DEFAULT_CANVAS_HEIGHT;
   public static final Long DEFAULT_BATTLE_ID;
   public static final Double DEFAULT_CONTAINER_OFFSET_Y;
   public static final Long DEFAULT_SUB_SCENE;
   public static final Boolean DEFAULT_IS_FORCE_PUSH_AUDIO_STEAM;
   public static final LinkMicLiveRoomPermissionV2 DEFAULT_ROOM_PERMISSION_V2;
   /**
    * Each tag is the field number on the wire. By the protobuf standard, renumbering a tag makes
    * data written under the old number decode into a different field. Label.REQUIRED marks the
    * fields Wire treats as required.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLiveRoomPermission#ADAPTER",
      label = Label.REQUIRED,
      tag = 1
   )
   public final LinkMicLiveRoomPermission room_permission;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicStreamVendorVersion#ADAPTER",
      label = Label.REQUIRED,
      tag = 2
   )
   public final LinkMicStreamVendorVersion vendor_version;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.REQUIRED,
      tag = 3
   )
   public final Long dsl_layout_scene_override;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.REQUIRED,
      tag = 4
   )
   public final Long dsl_layout_scene_version;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 5
   )
   public final String dsl_layout_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = Label.REQUIRED,
      tag = 6
   )
   public final Double canvas_width;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = Label.REQUIRED,
      tag = 7
   )
   public final Double canvas_height;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.REQUIRED,
      tag = 8
   )
   public final Long battle_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = Label.REQUIRED,
      tag = 9
   )
   public final Double container_offset_y;
   /**
    * Repeated string field, held as a list. The constructor stores it through
    * EmptyListHolder.immutableCopyOf, and toString skips it when it is empty.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REPEATED,
      tag = 10
   )
   public final List<String> local_change_link_mic_ids;
   /**
    * Map fields such as this one carry a keyAdapter for their string keys and no label, unlike the
    * scalar and repeated fields.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicRtcSeiGridInfo#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
   )
   public final Map<String, LinkMicRtcSeiGridInfo> link_mic_id_to_grid_info;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicRtcSeiGridInfo#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 12
   )
   public final Map<String, LinkMicRtcSeiGridInfo> content_id_to_grid_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 13
   )
   public final String business_extra_info;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 14
   )
   public final String zoomed_linkmic_id;
   /**
    * Tag 15 is the only scalar field without a label. It is also the only field that equals,
    * hashCode and toString check for null.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 15
   )
   public final String zoomed_position;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 16
   )
   public final String sync_layout_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.REQUIRED,
      tag = 17
   )
   public final Long sub_scene;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 18
   )
   public final String mix_background_color;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = Label.REQUIRED,
      tag = 19
   )
   public final String background;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = Label.REQUIRED,
      tag = 20
   )
   public final Boolean is_force_push_audio_steam;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLiveRoomPermissionV2#ADAPTER",
      label = Label.REQUIRED,
      tag = 21
   )
   public final LinkMicLiveRoomPermissionV2 room_permission_v2;
   /**
    * Repeated message field of position identities. It sits beside the single-string
    * zoomed_linkmic_id and zoomed_position fields and is compared, hashed and printed as a list.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER",
      label = Label.REPEATED,
      tag = 22
   )
   public final List<LinkMicPosIdentity> zoomed_positions;

   /**
    * Supplies ByteString.EMPTY, so the message starts with no unknown fields. To keep bytes for
    * fields this class does not declare, use the constructor that takes unknownFields.
    */
   public LinkMicBizRtcSeiConfig2(LinkMicLiveRoomPermission room_permission, LinkMicStreamVendorVersion vendor_version, Long dsl_layout_scene_override, Long dsl_layout_scene_version, String dsl_layout_id, Double canvas_width, Double canvas_height, Long battle_id, Double container_offset_y, List<String> local_change_link_mic_ids, Map<String, LinkMicRtcSeiGridInfo> link_mic_id_to_grid_info, Map<String, LinkMicRtcSeiGridInfo> content_id_to_grid_info, String business_extra_info, String zoomed_linkmic_id, String zoomed_position, String sync_layout_id, Long sub_scene, String mix_background_color, String background, Boolean is_force_push_audio_steam, LinkMicLiveRoomPermissionV2 room_permission_v2, List<LinkMicPosIdentity> zoomed_positions) {
      this(room_permission, vendor_version, dsl_layout_scene_override, dsl_layout_scene_version, dsl_layout_id, canvas_width, canvas_height, battle_id, container_offset_y, local_change_link_mic_ids, link_mic_id_to_grid_info, content_id_to_grid_info, business_extra_info, zoomed_linkmic_id, zoomed_position, sync_layout_id, sub_scene, mix_background_color, background, is_force_push_audio_steam, room_permission_v2, zoomed_positions, ByteString.EMPTY);
   }

   public LinkMicBizRtcSeiConfig2(LinkMicLiveRoomPermission room_permission, LinkMicStreamVendorVersion vendor_version, Long dsl_layout_scene_override, Long dsl_layout_scene_version, String dsl_layout_id, Double canvas_width, Double canvas_height, Long battle_id, Double container_offset_y, List<String> local_change_link_mic_ids, Map<String, LinkMicRtcSeiGridInfo> link_mic_id_to_grid_info, Map<String, LinkMicRtcSeiGridInfo> content_id_to_grid_info, String business_extra_info, String zoomed_linkmic_id, String zoomed_position, String sync_layout_id, Long sub_scene, String mix_background_color, String background, Boolean is_force_push_audio_steam, LinkMicLiveRoomPermissionV2 room_permission_v2, List<LinkMicPosIdentity> zoomed_positions, ByteString unknownFields) {
      // The base keeps the adapter and the unknown-field bytes. Those bytes then take part in
      // equals, in hashCode, and in the builder returned by newBuilder.
      super(ADAPTER, unknownFields);
      this.room_permission = room_permission;
      this.vendor_version = vendor_version;
      this.dsl_layout_scene_override = dsl_layout_scene_override;
      this.dsl_layout_scene_version = dsl_layout_scene_version;
      this.dsl_layout_id = dsl_layout_id;
      this.canvas_width = canvas_width;
      this.canvas_height = canvas_height;
      this.battle_id = battle_id;
      this.container_offset_y = container_offset_y;
      // Unlike the scalars, lists and maps are not assigned directly. They are passed, together
      // with their field name, to the EmptyListHolder immutable-copy helpers.
      this.local_change_link_mic_ids = EmptyListHolder.immutableCopyOf("local_change_link_mic_ids", local_change_link_mic_ids);
      this.link_mic_id_to_grid_info = EmptyListHolder.immutableCopyOfMap("link_mic_id_to_grid_info", link_mic_id_to_grid_info);
      this.content_id_to_grid_info = EmptyListHolder.immutableCopyOfMap("content_id_to_grid_info", content_id_to_grid_info);
      this.business_extra_info = business_extra_info;
      this.zoomed_linkmic_id = zoomed_linkmic_id;
      this.zoomed_position = zoomed_position;
      this.sync_layout_id = sync_layout_id;
      this.sub_scene = sub_scene;
      this.mix_background_color = mix_background_color;
      this.background = background;
      this.is_force_push_audio_steam = is_force_push_audio_steam;
      this.room_permission_v2 = room_permission_v2;
      this.zoomed_positions = EmptyListHolder.immutableCopyOf("zoomed_positions", zoomed_positions);
   }

   /**
    * Two messages are equal only when their unknown fields and all 22 declared fields match. Every
    * field except zoomed_position is compared by calling equals on this instance's value, so those
    * fields must be non-null here. zoomed_position goes through nullSafeEquals, so two nulls
    * compare equal.
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LinkMicBizRtcSeiConfig2)) {
         return false;
      } else {
         // The instanceof check above guarantees this cast succeeds.
         LinkMicBizRtcSeiConfig2 config = (LinkMicBizRtcSeiConfig2)other;
         return this.unknownFields().equals(config.unknownFields()) && this.room_permission.equals(config.room_permission) && this.vendor_version.equals(config.vendor_version) && this.dsl_layout_scene_override.equals(config.dsl_layout_scene_override) && this.dsl_layout_scene_version.equals(config.dsl_layout_scene_version) && this.dsl_layout_id.equals(config.dsl_layout_id) && this.canvas_width.equals(config.canvas_width) && this.canvas_height.equals(config.canvas_height) && this.battle_id.equals(config.battle_id) && this.container_offset_y.equals(config.container_offset_y) && this.local_change_link_mic_ids.equals(config.local_change_link_mic_ids) && this.link_mic_id_to_grid_info.equals(config.link_mic_id_to_grid_info) && this.content_id_to_grid_info.equals(config.content_id_to_grid_info) && this.business_extra_info.equals(config.business_extra_info) && this.zoomed_linkmic_id.equals(config.zoomed_linkmic_id) && EmptyListHolder.nullSafeEquals(this.zoomed_position, config.zoomed_position) && this.sync_layout_id.equals(config.sync_layout_id) && this.sub_scene.equals(config.sub_scene) && this.mix_background_color.equals(config.mix_background_color) && this.background.equals(config.background) && this.is_force_push_audio_steam.equals(config.is_force_push_audio_steam) && this.room_permission_v2.equals(config.room_permission_v2) && this.zoomed_positions.equals(config.zoomed_positions);
      }
   }

   @Override
   public int hashCode() {
      // The Wire base keeps the computed hash in this field, and 0 means "not yet computed". A
      // message whose hash really works out to 0 is therefore recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         // Starting from the unknown-field hash, each step multiplies the running value by 37 and
         // adds the next field's hash, in tag order. Any int overflow wraps silently. The trailing
         // multiplication leaves room for the zoomed_position term, which is added next.
         result = ((((((((((((((this.unknownFields().hashCode() * 37 + this.room_permission.hashCode()) * 37 + this.vendor_version.hashCode()) * 37 + this.dsl_layout_scene_override.hashCode()) * 37 + this.dsl_layout_scene_version.hashCode()) * 37 + this.dsl_layout_id.hashCode()) * 37 + this.canvas_width.hashCode()) * 37 + this.canvas_height.hashCode()) * 37 + this.battle_id.hashCode()) * 37 + this.container_offset_y.hashCode()) * 37 + this.local_change_link_mic_ids.hashCode()) * 37 + this.link_mic_id_to_grid_info.hashCode()) * 37 + this.content_id_to_grid_info.hashCode()) * 37 + this.business_extra_info.hashCode()) * 37 + this.zoomed_linkmic_id.hashCode()) * 37;
         String zoomedPosition = this.zoomed_position;
         int zoomedPositionHash;
         if (zoomedPosition != null) {
            zoomedPositionHash = zoomedPosition.hashCode();
         } else {
            zoomedPositionHash = 0;
         }

         // The remaining fields continue the same multiply-by-37 chain through tag 22.
         result = (((((((result + zoomedPositionHash) * 37 + this.sync_layout_id.hashCode()) * 37 + this.sub_scene.hashCode()) * 37 + this.mix_background_color.hashCode()) * 37 + this.background.hashCode()) * 37 + this.is_force_push_audio_steam.hashCode()) * 37 + this.room_permission_v2.hashCode()) * 37 + this.zoomed_positions.hashCode();
         // Later calls return this stored value without walking the fields again.
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Returns a new builder holding this message's values and unknown fields. Callers make their
    * changes on the builder, because every field of this message is final.
    */
   @Override
   public RoomLayoutBuilder newBuilder() {
      RoomLayoutBuilder builder = new RoomLayoutBuilder();
      builder.roomPermission = this.room_permission;
      builder.vendorVersion = this.vendor_version;
      builder.dslLayoutSceneOverride = this.dsl_layout_scene_override;
      builder.dslLayoutSceneVersion = this.dsl_layout_scene_version;
      builder.dslLayoutId = this.dsl_layout_id;
      builder.canvasWidth = this.canvas_width;
      builder.canvasHeight = this.canvas_height;
      builder.battleId = this.battle_id;
      builder.containerOffsetY = this.container_offset_y;
      // Lists and maps go through EmptyListHolder's mutable-copy helpers instead of plain
      // assignment. Scalars and enums are handed over as the same references.
      builder.localChangeLinkMicIds = EmptyListHolder.mutableCopyOf("local_change_link_mic_ids", this.local_change_link_mic_ids);
      builder.linkMicIdToGridInfo = EmptyListHolder.mutableCopyOfMap("link_mic_id_to_grid_info", this.link_mic_id_to_grid_info);
      builder.contentIdToGridInfo = EmptyListHolder.mutableCopyOfMap("content_id_to_grid_info", this.content_id_to_grid_info);
      builder.businessExtraInfo = this.business_extra_info;
      builder.zoomedLinkmicId = this.zoomed_linkmic_id;
      builder.zoomedPosition = this.zoomed_position;
      builder.syncLayoutId = this.sync_layout_id;
      builder.subScene = this.sub_scene;
      builder.mixBackgroundColor = this.mix_background_color;
      builder.background = this.background;
      builder.isForcePushAudioSteam = this.is_force_push_audio_steam;
      builder.roomPermissionV2 = this.room_permission_v2;
      builder.zoomedPositions = EmptyListHolder.mutableCopyOf("zoomed_positions", this.zoomed_positions);
      // Unknown fields are carried over, so a message rebuilt from this builder keeps them when it
      // is re-encoded.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Each piece is appended with a leading separator. The room_permission append always runs
    * first, so the buffer always starts with that separator when the replace near the end is
    * reached.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", room_permission=");
      builder.append(this.room_permission);
      builder.append(", vendor_version=");
      builder.append(this.vendor_version);
      builder.append(", dsl_layout_scene_override=");
      builder.append(this.dsl_layout_scene_override);
      builder.append(", dsl_layout_scene_version=");
      builder.append(this.dsl_layout_scene_version);
      builder.append(", dsl_layout_id=");
      builder.append(this.dsl_layout_id);
      builder.append(", canvas_width=");
      builder.append(this.canvas_width);
      builder.append(", canvas_height=");
      builder.append(this.canvas_height);
      builder.append(", battle_id=");
      builder.append(this.battle_id);
      builder.append(", container_offset_y=");
      builder.append(this.container_offset_y);
      // Empty lists and maps are left out entirely, so an empty collection prints the same as one
      // that was never filled.
      if (!this.local_change_link_mic_ids.isEmpty()) {
         builder.append(", local_change_link_mic_ids=");
         builder.append(this.local_change_link_mic_ids);
      }

      if (!this.link_mic_id_to_grid_info.isEmpty()) {
         builder.append(", link_mic_id_to_grid_info=");
         builder.append(this.link_mic_id_to_grid_info);
      }

      if (!this.content_id_to_grid_info.isEmpty()) {
         builder.append(", content_id_to_grid_info=");
         builder.append(this.content_id_to_grid_info);
      }

      builder.append(", business_extra_info=");
      builder.append(this.business_extra_info);
      builder.append(", zoomed_linkmic_id=");
      builder.append(this.zoomed_linkmic_id);
      // zoomed_position is printed only when it is non-null. Other scalar fields print the text
      // null if they hold null.
      if (this.zoomed_position != null) {
         builder.append(", zoomed_position=");
         builder.append(this.zoomed_position);
      }

      builder.append(", sync_layout_id=");
      builder.append(this.sync_layout_id);
      builder.append(", sub_scene=");
      builder.append(this.sub_scene);
      builder.append(", mix_background_color=");
      builder.append(this.mix_background_color);
      builder.append(", background=");
      builder.append(this.background);
      builder.append(", is_force_push_audio_steam=");
      builder.append(this.is_force_push_audio_steam);
      builder.append(", room_permission_v2=");
      builder.append(this.room_permission_v2);
      if (!this.zoomed_positions.isEmpty()) {
         builder.append(", zoomed_positions=");
         builder.append(this.zoomed_positions);
      }

      // swap the leading ", " for the message name
      builder.replace(0, 2, "LinkMicBizRtcSeiConfig{");
      // Example result with only the always-printed fields:
      // LinkMicBizRtcSeiConfig{room_permission=..., vendor_version=..., ...,
      // room_permission_v2=...}.
      builder.append('}');
      return builder.toString();
   }

   static {
      // The defaults are chained: each later default reuses an earlier boxed object of the same
      // type. For example, DEFAULT_SUB_SCENE takes DEFAULT_BATTLE_ID, which takes
      // DEFAULT_DSL_LAYOUT_SCENE_VERSION, which is DEFAULT_DSL_LAYOUT_SCENE_OVERRIDE, 0L. The
      // double chain ends at 0.0 in the same way.
      DEFAULT_ROOM_PERMISSION = LinkMicLiveRoomPermission.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_ALL_VIEWERS;
      DEFAULT_VENDOR_VERSION = LinkMicStreamVendorVersion.VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN;
      DEFAULT_DSL_LAYOUT_SCENE_OVERRIDE = 0L;
      // Reordering these assignments would let a default read a field that is still null, because
      // each one reads a field assigned on an earlier line.
      DEFAULT_DSL_LAYOUT_SCENE_VERSION = DEFAULT_DSL_LAYOUT_SCENE_OVERRIDE;
      DEFAULT_CANVAS_WIDTH = 0.0D;
      DEFAULT_CANVAS_HEIGHT = DEFAULT_CANVAS_WIDTH;
      DEFAULT_BATTLE_ID = DEFAULT_DSL_LAYOUT_SCENE_VERSION;
      DEFAULT_CONTAINER_OFFSET_Y = DEFAULT_CANVAS_HEIGHT;
      DEFAULT_SUB_SCENE = DEFAULT_BATTLE_ID;
      DEFAULT_IS_FORCE_PUSH_AUDIO_STEAM = Boolean.FALSE;
      // The V2 permission default is a separate enum constant from a separate type. It is not
      // derived from DEFAULT_ROOM_PERMISSION.
      DEFAULT_ROOM_PERMISSION_V2 = LinkMicLiveRoomPermissionV2.VAR_LINK_MIC_LIVE_ROOM_PERMISSION_V2_FRIENDS_OFF_FOLLOWERS_OFF_OTHERS_OFF;
   }
}
