/*
 * Mutable holder that the adapter's decode and newBuilder fill field by field; build() turns it
 * into a LinkMicCoreProperties2 only when all six required fields are set.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicCorePropertiesBuilder extends Message.Builder<LinkMicCoreProperties2, LinkMicCorePropertiesBuilder> {
   public Long channel_id;
   public Long group_channel_id;
   public Long rtc_room_id;
   public String self_link_mic_id;
   /**
    * Starts as an empty mutable list so decode can append to it, and a message without tag 5
    * builds with an empty list rather than null.
    */
   public List<Long> link_state = WireSupport.newMutableList();
   public LinkMicSdkFinishReason finish_link_mic_reason;
   public LinkerMode2 linker_mode;

   public LinkMicCorePropertiesBuilder() {
   }

   @Override
   public LinkMicCoreProperties2 build() {
      // link_state is not checked here: an empty list is valid.
      if (this.channel_id != null && this.group_channel_id != null && this.rtc_room_id != null && this.self_link_mic_id != null && this.finish_link_mic_reason != null && this.linker_mode != null) {
         return new LinkMicCoreProperties2(this.channel_id, this.group_channel_id, this.rtc_room_id, this.self_link_mic_id, this.link_state, this.finish_link_mic_reason, this.linker_mode, this.buildUnknownFields());
      } else {
         // reports the missing fields; throw null is only reached if that call returns
         WireSupport.missingRequiredFields(this.channel_id, "channel_id", this.group_channel_id, "group_channel_id", this.rtc_room_id, "rtc_room_id", this.self_link_mic_id, "self_link_mic_id", this.finish_link_mic_reason, "finish_link_mic_reason", this.linker_mode, "linker_mode");
         throw null;
      }
   }
}
