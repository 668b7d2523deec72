/*
 * Immutable Wire protobuf message for how one link-mic window is rendered: its id and spot id, a
 * required view_info and an optional rtc_view_info, a window state, an online user state, a
 * z-order, a position identity, two boolean flags and a required extra.
 * LinkMicLayoutRenderWindowInfoAdapter decodes and encodes it.
 * LinkMicLayoutRenderWindowInfoBuilder assembles it and rejects any missing required field. Only
 * content_link_mic_id and rtc_view_info are optional; equals, hashCode and toString treat these
 * two as nullable and use every other field directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutRenderWindowInfo2 extends Message<LinkMicLayoutRenderWindowInfo2, LinkMicLayoutRenderWindowInfoBuilder> {
   public static final ProtoAdapter<LinkMicLayoutRenderWindowInfo2> ADAPTER = new LinkMicLayoutRenderWindowInfoAdapter();
   public static final Long DEFAULT_SPOT_ID = 0L;
   /**
    * These four defaults have no initializer and are assigned in the static block at the end of
    * the class.
    */
   public static final LayoutRenderWindowStatePb DEFAULT_WIN_STATE;
   public static final LinkMicOnlineUserState DEFAULT_ONLINE_STATE;
   public static final Long DEFAULT_Z_ORDER;
   public static final Boolean DEFAULT_IS_SELF;
   public static final Boolean DEFAULT_IS_ROOM_OWNER;
   public static final long serialVersionUID = 0L;
   /**
    * Tags run 1 to 12 in declaration order; the adapter decodes and encodes by these same numbers,
    * so a changed tag must be changed there as well.
    */
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",label = WireField.Label.REQUIRED,tag = 1)
   public final String id;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.REQUIRED,tag = 2)
   public final Long spot_id;
   /**
    * Optional string; a null value is skipped by encode and omitted from toString.
    */
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",tag = 3)
   public final String content_link_mic_id;
   @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutViewInfo#ADAPTER",label = WireField.Label.REQUIRED,tag = 4)
   public final LayoutViewInfo view_info;
   /**
    * Optional second view info that shares view_info's adapter; it may be null.
    */
   @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutViewInfo#ADAPTER",tag = 5)
   public final LayoutViewInfo rtc_view_info;
   @WireField(adapter = "link_mic_sdk.proto.LayoutRenderWindowState#ADAPTER",label = WireField.Label.REQUIRED,tag = 6)
   public final LayoutRenderWindowStatePb win_state;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicOnlineUserState#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 7
   )
   public final LinkMicOnlineUserState online_state;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.REQUIRED,tag = 8)
   public final Long z_order;
   /**
    * Unlike in LayoutWindow2, ui_pos is required here, so equals and hashCode call it directly.
    */
   @WireField(adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER",label = WireField.Label.REQUIRED,tag = 9)
   public final LinkMicPosIdentity ui_pos;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL",label = WireField.Label.REQUIRED,tag = 10)
   public final Boolean is_self;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL",label = WireField.Label.REQUIRED,tag = 11)
   public final Boolean is_room_owner;
   @WireField(
      adapter = "link_mic_sdk.proto.WindowSpotExtra#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 12
   )
   public final WindowSpotExtra2 extra;

   /**
    * Starts the message with no unknown fields.
    */
   public LinkMicLayoutRenderWindowInfo2(String id, Long spot_id, String content_link_mic_id, LayoutViewInfo view_info, LayoutViewInfo rtc_view_info, LayoutRenderWindowStatePb win_state, LinkMicOnlineUserState online_state, Long z_order, LinkMicPosIdentity ui_pos, Boolean is_self, Boolean is_room_owner, WindowSpotExtra2 extra) {
      this(id, spot_id, content_link_mic_id, view_info, rtc_view_info, win_state, online_state, z_order, ui_pos, is_self, is_room_owner, extra, ByteString.EMPTY);
   }

   /**
    * No validation happens here; only the builder's build checks for missing required fields, so
    * direct callers must pass non-null required values.
    */
   public LinkMicLayoutRenderWindowInfo2(String id, Long spot_id, String content_link_mic_id, LayoutViewInfo view_info, LayoutViewInfo rtc_view_info, LayoutRenderWindowStatePb win_state, LinkMicOnlineUserState online_state, Long z_order, LinkMicPosIdentity ui_pos, Boolean is_self, Boolean is_room_owner, WindowSpotExtra2 extra, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.spot_id = spot_id;
      this.content_link_mic_id = content_link_mic_id;
      this.view_info = view_info;
      this.rtc_view_info = rtc_view_info;
      this.win_state = win_state;
      this.online_state = online_state;
      this.z_order = z_order;
      this.ui_pos = ui_pos;
      this.is_self = is_self;
      this.is_room_owner = is_room_owner;
      this.extra = extra;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof LinkMicLayoutRenderWindowInfo2)) {
         return false;
      } else {
         LinkMicLayoutRenderWindowInfo2 other = (LinkMicLayoutRenderWindowInfo2)o;
         // Unknown fields are compared first, then tag order is followed; only content_link_mic_id
         // and rtc_view_info use the null-tolerant ListUtils15.nullSafeEquals.
         return this.unknownFields().equals(other.unknownFields()) && this.id.equals(other.id) && this.spot_id.equals(other.spot_id) && ListUtils15.nullSafeEquals(this.content_link_mic_id, other.content_link_mic_id) && this.view_info.equals(other.view_info) && ListUtils15.nullSafeEquals(this.rtc_view_info, other.rtc_view_info) && this.win_state.equals(other.win_state) && this.online_state.equals(other.online_state) && this.z_order.equals(other.z_order) && this.ui_pos.equals(other.ui_pos) && this.is_self.equals(other.is_self) && this.is_room_owner.equals(other.is_room_owner) && this.extra.equals(other.extra);
      }
   }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 as the not-yet-computed marker, so a real
        // hash of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Same fold with a multiplier of 37 as LayoutWindow2, seeded with the unknown-fields
            // hash; each null optional field adds 0 before the next multiplication.
            result = ((this.unknownFields().hashCode() * 37 + this.id.hashCode()) * 37 + this.spot_id.hashCode()) * 37;
            String contentLinkMicId = this.content_link_mic_id;
            result = ((result + (contentLinkMicId != null ? contentLinkMicId.hashCode() : 0)) * 37 + this.view_info.hashCode()) * 37;
            LayoutViewInfo rtcViewInfo = this.rtc_view_info;
            result = (((((((result + (rtcViewInfo != null ? rtcViewInfo.hashCode() : 0)) * 37 + this.win_state.hashCode())
                    * 37 + this.online_state.hashCode()) * 37 + this.z_order.hashCode()) * 37 + this.ui_pos.hashCode()) * 37
                    + this.is_self.hashCode()) * 37 + this.is_room_owner.hashCode()) * 37 + this.extra.hashCode();
            this.hashCode = result;
        }
        return result;
    }

   @Override
   public LinkMicLayoutRenderWindowInfoBuilder newBuilder() {
      // Copies field references into the builder's camelCase fields and carries the unknown fields
      // along; the adapter's redact starts from this copy.
      LinkMicLayoutRenderWindowInfoBuilder builder = new LinkMicLayoutRenderWindowInfoBuilder();
      builder.id = this.id;
      builder.spotId = this.spot_id;
      builder.contentLinkMicId = this.content_link_mic_id;
      builder.viewInfo = this.view_info;
      builder.rtcViewInfo = this.rtc_view_info;
      builder.winState = this.win_state;
      builder.onlineState = this.online_state;
      builder.zOrder = this.z_order;
      builder.uiPos = this.ui_pos;
      builder.isSelf = this.is_self;
      builder.isRoomOwner = this.is_room_owner;
      builder.extra = this.extra;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      // Puts a leading ", " before each field and then replaces the first two characters with the
      // label, so ", id=x, spot_id=3" becomes "LinkMicLayoutRenderWindowInfo{id=x, spot_id=3}".
      StringBuilder builder = new StringBuilder();
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", spot_id=");
      builder.append(this.spot_id);
      // Null optional fields are left out of the text.
      if (this.content_link_mic_id != null) {
         builder.append(", content_link_mic_id=");
         builder.append(this.content_link_mic_id);
      }

      builder.append(", view_info=");
      builder.append(this.view_info);
      if (this.rtc_view_info != null) {
         builder.append(", rtc_view_info=");
         builder.append(this.rtc_view_info);
      }

      builder.append(", win_state=");
      builder.append(this.win_state);
      builder.append(", online_state=");
      builder.append(this.online_state);
      builder.append(", z_order=");
      builder.append(this.z_order);
      builder.append(", ui_pos=");
      builder.append(this.ui_pos);
      builder.append(", is_self=");
      builder.append(this.is_self);
      builder.append(", is_room_owner=");
      builder.append(this.is_room_owner);
      builder.append(", extra=");
      builder.append(this.extra);
      builder.replace(0, 2, "LinkMicLayoutRenderWindowInfo{");
      builder.append('}');
      return builder.toString();
   }

    static {
        // Static initializers run in textual order, so this block runs after ADAPTER and
        // DEFAULT_SPOT_ID are set. DEFAULT_Z_ORDER therefore aliases the already assigned 0L, and
        // DEFAULT_IS_ROOM_OWNER aliases the same false as DEFAULT_IS_SELF.
        DEFAULT_WIN_STATE = LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_INIT_STATE;
        DEFAULT_ONLINE_STATE = LinkMicOnlineUserState.VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
        DEFAULT_Z_ORDER = DEFAULT_SPOT_ID;
        DEFAULT_IS_SELF = false;
        DEFAULT_IS_ROOM_OWNER = DEFAULT_IS_SELF;
    }
}
