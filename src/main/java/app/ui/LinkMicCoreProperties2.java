/*
 * Immutable protobuf message with three required 64-bit fields, a required string, a packed
 * repeated list of 64-bit link_state values and two required enum fields, plus raw unknown-field
 * bytes. The static ADAPTER reads and writes it, LinkMicCorePropertiesBuilder assembles instances
 * and enforces the required fields, and newBuilder turns an instance back into a builder for
 * edited copies. equals, hashCode and toString all walk the fields in tag order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicCoreProperties2 extends Message<LinkMicCoreProperties2, LinkMicCorePropertiesBuilder> {
   public static final ProtoAdapter<LinkMicCoreProperties2> ADAPTER = new LinkMicCorePropertiesAdapter();

   public static final long serialVersionUID = 0L;
   public static final Long DEFAULT_CHANNEL_ID = 0L;
   public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
   public static final Long DEFAULT_RTC_ROOM_ID = 0L;
   /**
    * These defaults are declared but not applied by the constructors or by the builder, so an enum
    * missing from the input still makes build() fail.
    */
   public static final LinkMicSdkFinishReason DEFAULT_FINISH_LINK_MIC_REASON = LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;
   public static final LinkerMode2 DEFAULT_LINKER_MODE = LinkerMode2.VAR_LINKER_MODE_UNKNOWN;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long channel_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Long group_channel_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final Long rtc_room_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 4
   )
   public final String self_link_mic_id;
   /**
    * Tag 5 is PACKED: all values travel in one length-delimited record rather than one tag per
    * value, and their order is kept.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      tag = 5
   )
   public final List<Long> link_state;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicSdkFinishReason#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 6
   )
   public final LinkMicSdkFinishReason finish_link_mic_reason;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkerMode#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 7
   )
   public final LinkerMode2 linker_mode;

   public LinkMicCoreProperties2(Long channel_id, Long group_channel_id, Long rtc_room_id, String self_link_mic_id, List<Long> link_state, LinkMicSdkFinishReason finish_link_mic_reason, LinkerMode2 linker_mode) {
      this(channel_id, group_channel_id, rtc_room_id, self_link_mic_id, link_state, finish_link_mic_reason, linker_mode, ByteString.EMPTY);
   }

   /**
    * The other constructor delegates here with ByteString.EMPTY. Values are stored without checks,
    * so callers are expected to pass non-null values, as build() ensures; equals and hashCode
    * dereference every field.
    */
   public LinkMicCoreProperties2(Long channel_id, Long group_channel_id, Long rtc_room_id, String self_link_mic_id, List<Long> link_state, LinkMicSdkFinishReason finish_link_mic_reason, LinkerMode2 linker_mode, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.channel_id = channel_id;
      this.group_channel_id = group_channel_id;
      this.rtc_room_id = rtc_room_id;
      this.self_link_mic_id = self_link_mic_id;
      this.link_state = WireSupport.immutableCopyOf("link_state", link_state);
      this.finish_link_mic_reason = finish_link_mic_reason;
      this.linker_mode = linker_mode;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LinkMicCoreProperties2)) {
         return false;
      } else {
         LinkMicCoreProperties2 o = (LinkMicCoreProperties2)other;
         // Unknown fields are compared first, so two messages with equal known values but
         // different unrecognised bytes are not equal.
         return this.unknownFields().equals(o.unknownFields()) && this.channel_id.equals(o.channel_id) && this.group_channel_id.equals(o.group_channel_id) && this.rtc_room_id.equals(o.rtc_room_id) && this.self_link_mic_id.equals(o.self_link_mic_id) && this.link_state.equals(o.link_state) && this.finish_link_mic_reason.equals(o.finish_link_mic_reason) && this.linker_mode.equals(o.linker_mode);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Each step multiplies the running value by 37 and adds the next field's hash, in the
         // same field order that equals compares; every field compared in equals must also take
         // part here.
         result = ((((((this.unknownFields().hashCode() * 37 + this.channel_id.hashCode()) * 37 + this.group_channel_id.hashCode()) * 37 + this.rtc_room_id.hashCode()) * 37 + this.self_link_mic_id.hashCode()) * 37 + this.link_state.hashCode()) * 37 + this.finish_link_mic_reason.hashCode()) * 37 + this.linker_mode.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public LinkMicCorePropertiesBuilder newBuilder() {
      LinkMicCorePropertiesBuilder builder = new LinkMicCorePropertiesBuilder();
      builder.channel_id = this.channel_id;
      builder.group_channel_id = this.group_channel_id;
      builder.rtc_room_id = this.rtc_room_id;
      builder.self_link_mic_id = this.self_link_mic_id;
      // The builder gets its list through mutableCopyOf because the adapter's decode appends to
      // the builder's link_state with add().
      builder.link_state = WireSupport.mutableCopyOf("link_state", this.link_state);
      builder.finish_link_mic_reason = this.finish_link_mic_reason;
      builder.linker_mode = this.linker_mode;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", channel_id=");
      builder.append(this.channel_id);
      builder.append(", group_channel_id=");
      builder.append(this.group_channel_id);
      builder.append(", rtc_room_id=");
      builder.append(this.rtc_room_id);
      builder.append(", self_link_mic_id=");
      builder.append(this.self_link_mic_id);
      // An empty link_state is left out of the text entirely, so a message with no link states
      // prints no link_state= part; every other field always appears, printing null if unset.
      if (!this.link_state.isEmpty()) {
         builder.append(", link_state=");
         builder.append(this.link_state);
      }

      builder.append(", finish_link_mic_reason=");
      builder.append(this.finish_link_mic_reason);
      builder.append(", linker_mode=");
      builder.append(this.linker_mode);
      // replace(0, 2, ...) turns the leading ", " of the first entry into the type label before
      // the closing brace is added.
      return builder.replace(0, 2, "LinkMicCoreProperties{").append('}').toString();
   }
}
