/*
 * Mutable holder filled by LinkRtcStateAdapter.decode or by newBuilder; build() yields a
 * LinkRtcState only when each of its nine fields has been set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkRtcStateBuilder extends Message.Builder<LinkRtcState, LinkRtcStateBuilder> {
   /**
    * Every field starts as null, meaning not yet set, while false counts as a set value.
    */
   public Boolean joining_rtc;
   public Boolean joined_rtc;
   public Boolean push_stream;
   public Boolean forward_stream;
   public Boolean mix_stream;
   public Boolean rtc_error;
   public Boolean rtc_lost;
   public Boolean forward_stream_error;
   public String desc;

   public LinkRtcStateBuilder() {
   }

   @Override
   public LinkRtcState build() {
      // A field explicitly set to false passes this check; only null blocks building, and the
      // unknown fields gathered so far are attached to the result.
      if (this.joining_rtc != null && this.joined_rtc != null && this.push_stream != null && this.forward_stream != null && this.mix_stream != null && this.rtc_error != null && this.rtc_lost != null && this.forward_stream_error != null && this.desc != null) {
         return new LinkRtcState(this.joining_rtc, this.joined_rtc, this.push_stream, this.forward_stream, this.mix_stream, this.rtc_error, this.rtc_lost, this.forward_stream_error, this.desc, this.buildUnknownFields());
      } else {
         // reports the missing fields; throw null is only reached if that call returns
         WireSupport.missingRequiredFields(this.joining_rtc, "joining_rtc", this.joined_rtc, "joined_rtc", this.push_stream, "push_stream", this.forward_stream, "forward_stream", this.mix_stream, "mix_stream", this.rtc_error, "rtc_error", this.rtc_lost, "rtc_lost", this.forward_stream_error, "forward_stream_error", this.desc, "desc");
         throw null;
      }
   }
}
