/*
 * Immutable Wire protobuf message in which a display type enum (tag 1), a layout style enum (tag
 * 2) and an int64 max_position (tag 3) are required, and a nested user_setting message (tag 4) is
 * optional. LinkMicMultiLiveBizCreateChannelParamsAdapter encodes and decodes it through
 * LinkMicMultiLiveBizCreateChannelParamsBuilder, whose build() enforces the three required values.
 * equals, hashCode and toString treat user_setting as possibly null and the other three as always
 * set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizCreateChannelParams2 extends Message<LinkMicMultiLiveBizCreateChannelParams2, LinkMicMultiLiveBizCreateChannelParamsBuilder> {
   public static final ProtoAdapter<LinkMicMultiLiveBizCreateChannelParams2> ADAPTER = new LinkMicMultiLiveBizCreateChannelParamsAdapter();
   /**
    * Reference defaults for the wire fields, assigned in the static initializer. The constructors
    * and build() use the values they are given and never substitute these.
    */
   public static final LinkMicAnchorWindowsDisplayType DEFAULT_DISPLAY_ID;
   public static final LinkMicLayoutStyle DEFAULT_LAYOUT_STYLE;
   public static final Long DEFAULT_MAX_POSITION;
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicAnchorWindowsDisplayType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final LinkMicAnchorWindowsDisplayType display_id;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLayoutStyle#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final LinkMicLayoutStyle layout_style;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final Long max_position;
   /**
    * The only field without a REQUIRED label, so it may be null. In that case encode omits tag 4
    * and toString leaves it out.
    */
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicBizCreateChannelUserSetting#ADAPTER",
      tag = 4
   )
   public final LinkMicBizCreateChannelUserSetting user_setting;

   static {
      DEFAULT_DISPLAY_ID = LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_NONE;
      DEFAULT_LAYOUT_STYLE = LinkMicLayoutStyle.VAR_LINK_MIC_LAYOUT_STYLE_UNKNOWN;
      DEFAULT_MAX_POSITION = 0L;
   }

   public LinkMicMultiLiveBizCreateChannelParams2(LinkMicAnchorWindowsDisplayType display_id, LinkMicLayoutStyle layout_style, Long max_position, LinkMicBizCreateChannelUserSetting user_setting) {
      this(display_id, layout_style, max_position, user_setting, ByteString.EMPTY);
   }

   public LinkMicMultiLiveBizCreateChannelParams2(LinkMicAnchorWindowsDisplayType display_id, LinkMicLayoutStyle layout_style, Long max_position, LinkMicBizCreateChannelUserSetting user_setting, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.display_id = display_id;
      this.layout_style = layout_style;
      this.max_position = max_position;
      this.user_setting = user_setting;
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof LinkMicMultiLiveBizCreateChannelParams2)) {
         return false;
      } else {
         LinkMicMultiLiveBizCreateChannelParams2 other = (LinkMicMultiLiveBizCreateChannelParams2)obj;
         // The three required fields are compared directly, relying on build() having made them
         // non-null. user_setting, which can be null, is compared through EmptyListHolder.equals
         // instead.
         return this.unknownFields().equals(other.unknownFields()) && this.display_id.equals(other.display_id) && this.layout_style.equals(other.layout_style) && this.max_position.equals(other.max_position) && EmptyListHolder.equals(this.user_setting, other.user_setting);
      }
   }

   public int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      if (cached == 0) {
         result = ((this.unknownFields().hashCode() * 37 + this.display_id.hashCode()) * 37 + this.layout_style.hashCode()) * 37 + this.max_position.hashCode();
         LinkMicBizCreateChannelUserSetting userSetting = this.user_setting;
         int userSettingHash;
         // A missing user_setting contributes 0. With unknown-field hash U the result is
         // (((U*37+d)*37+l)*37+m)*37+s, where d, l, m and s are the field hashes and s is 0 when
         // user_setting is null.
         if (userSetting != null) {
            userSettingHash = userSetting.hashCode();
         } else {
            userSettingHash = 0;
         }

         int hash = result * 37 + userSettingHash;
         this.hashCode = hash;
         return hash;
      } else {
         return result;
      }
   }

   public LinkMicMultiLiveBizCreateChannelParamsBuilder newBuilder() {
      LinkMicMultiLiveBizCreateChannelParamsBuilder builder = new LinkMicMultiLiveBizCreateChannelParamsBuilder();
      builder.display_id = this.display_id;
      builder.layout_style = this.layout_style;
      builder.max_position = this.max_position;
      // The nested user_setting reference is shared with this message; redact replaces it in the
      // builder rather than changing it.
      builder.user_setting = this.user_setting;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", display_id=");
      builder.append(this.display_id);
      builder.append(", layout_style=");
      builder.append(this.layout_style);
      builder.append(", max_position=");
      builder.append(this.max_position);
      // user_setting is printed only when it is non-null, so the output lists three or four
      // fields.
      if (this.user_setting != null) {
         builder.append(", user_setting=");
         builder.append(this.user_setting);
      }

      // replaces the leading ", " with the message name
      builder.replace(0, 2, "LinkMicMultiLiveBizCreateChannelParams{");
      builder.append('}');
      return builder.toString();
   }
}
