/*
 * Mutable builder that collects the 22 fields of a LinkMicBizRtcSeiConfig2 and produces the
 * message after checking its required fields. RoomLayoutAdapter.decode fills it one tag at a time,
 * while redact starts from value.newBuilder(); both finish with build. Scalars are nullable
 * wrapper types, so null means the field was never set.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RoomLayoutBuilder extends Message.Builder<LinkMicBizRtcSeiConfig2, RoomLayoutBuilder> {
  public LiveRoomPermission roomPermission;
  public LinkMicStreamVendorVersion vendorVersion;
  public Long dslLayoutSceneOverride;
  public Long dslLayoutSceneVersion;
  public String dslLayoutId;
  public Double canvasWidth;
  public Double canvasHeight;
  public Long battleId;
  public Double containerOffsetY;
  /**
   * The lists and maps are set in the constructor and build does not check them, so an empty
   * collection is a valid value.
   */
  public List<String> localChangeLinkMicIds;
  public Map<String, LinkMicRtcSeiGridInfo2> linkMicIdToGridInfo;
  public Map<String, LinkMicRtcSeiGridInfo2> contentIdToGridInfo;
  public String businessExtraInfo;
  public String zoomedLinkmicId;
  public String zoomedPosition;
  public String syncLayoutId;
  public Long subScene;
  public String mixBackgroundColor;
  public String background;
  public Boolean isForcePushAudioSteam;
  public LinkMicRoomPermissionV2 roomPermissionV2;
  public List<LinkMicPosIdentity> zoomedPositions;

  /**
   * Collections are created up front because decode appends and merges into them without null
   * checks. The maps are LinkedHashMap, so entries keep the order in which they arrived.
   */
  public RoomLayoutBuilder() {
    localChangeLinkMicIds = ListUtils15.emptyMutableList();
    linkMicIdToGridInfo = new LinkedHashMap<>();
    contentIdToGridInfo = new LinkedHashMap<>();
    zoomedPositions = ListUtils15.emptyMutableList();
  }

  /**
   * Reads each scalar into a local once, then requires 17 of the 18 scalars. zoomedPosition is the
   * only optional one and may reach the message as null.
   */
  @Override public LinkMicBizRtcSeiConfig2 build() {
    LiveRoomPermission roomPermission = this.roomPermission;
    LinkMicStreamVendorVersion vendorVersion = this.vendorVersion;
    Long dslLayoutSceneOverride = this.dslLayoutSceneOverride;
    Long dslLayoutSceneVersion = this.dslLayoutSceneVersion;
    String dslLayoutId = this.dslLayoutId;
    Double canvasWidth = this.canvasWidth;
    Double canvasHeight = this.canvasHeight;
    Long battleId = this.battleId;
    Double containerOffsetY = this.containerOffsetY;
    String businessExtraInfo = this.businessExtraInfo;
    String zoomedLinkmicId = this.zoomedLinkmicId;
    String zoomedPosition = this.zoomedPosition;
    String syncLayoutId = this.syncLayoutId;
    Long subScene = this.subScene;
    String mixBackgroundColor = this.mixBackgroundColor;
    String background = this.background;
    Boolean isForcePushAudioSteam = this.isForcePushAudioSteam;
    LinkMicRoomPermissionV2 roomPermissionV2 = this.roomPermissionV2;
    if (roomPermission == null || vendorVersion == null || dslLayoutSceneOverride == null || dslLayoutSceneVersion == null || dslLayoutId == null || canvasWidth == null || canvasHeight == null || battleId == null || containerOffsetY == null || businessExtraInfo == null || zoomedLinkmicId == null || syncLayoutId == null || subScene == null || mixBackgroundColor == null || background == null || isForcePushAudioSteam == null || roomPermissionV2 == null) {
      // Arguments go in value, name pairs using the wire field names, so the error can name each
      // missing field.
      ListUtils15.missingRequiredFields(roomPermission, "room_permission", vendorVersion, "vendor_version", dslLayoutSceneOverride, "dsl_layout_scene_override", dslLayoutSceneVersion, "dsl_layout_scene_version", dslLayoutId, "dsl_layout_id", canvasWidth, "canvas_width", canvasHeight, "canvas_height", battleId, "battle_id", containerOffsetY, "container_offset_y", businessExtraInfo, "business_extra_info", zoomedLinkmicId, "zoomed_linkmic_id", syncLayoutId, "sync_layout_id", subScene, "sub_scene", mixBackgroundColor, "mix_background_color", background, "background", isForcePushAudioSteam, "is_force_push_audio_steam", roomPermissionV2, "room_permission_v2");
      // missingRequiredFields always throws; this is never reached
      throw null;
    }
    // Arguments follow tag order 1 to 22, then the unknown-field bytes gathered by
    // addUnknownField. The order must match the LinkMicBizRtcSeiConfig2 constructor, because
    // neighbouring parameters often share a type and a swap would still compile.
    return new LinkMicBizRtcSeiConfig2(roomPermission, vendorVersion, dslLayoutSceneOverride, dslLayoutSceneVersion, dslLayoutId, canvasWidth, canvasHeight, battleId, containerOffsetY, localChangeLinkMicIds, linkMicIdToGridInfo, contentIdToGridInfo, businessExtraInfo, zoomedLinkmicId, zoomedPosition, syncLayoutId, subScene, mixBackgroundColor, background, isForcePushAudioSteam, roomPermissionV2, zoomedPositions, buildUnknownFields());
  }
}
