/*
 * Immutable protobuf message of eight required boolean flags under tags 1 to 8 and a required
 * string desc under tag 9, plus raw unknown-field bytes. LinkRtcStateAdapter, held in ADAPTER,
 * reads and writes it; LinkRtcStateBuilder assembles instances and refuses to build while any of
 * the nine fields is null. newBuilder copies an instance back into a builder, and equals, hashCode
 * and toString all cover the fields in tag order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkRtcState extends Message<LinkRtcState, LinkRtcStateBuilder> {
   public static final ProtoAdapter<LinkRtcState> ADAPTER = new LinkRtcStateAdapter();

   public static final long serialVersionUID = 0L;
   /**
    * These false defaults are not applied by the constructors or by LinkRtcStateBuilder, so a flag
    * missing from the input still makes build() fail rather than reading as false.
    */
   public static final Boolean DEFAULT_JOINING_RTC = false;
   public static final Boolean DEFAULT_JOINED_RTC = false;
   public static final Boolean DEFAULT_PUSH_STREAM = false;
   public static final Boolean DEFAULT_FORWARD_STREAM = false;
   public static final Boolean DEFAULT_MIX_STREAM = false;
   public static final Boolean DEFAULT_RTC_ERROR = false;
   public static final Boolean DEFAULT_RTC_LOST = false;
   public static final Boolean DEFAULT_FORWARD_STREAM_ERROR = false;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Boolean joining_rtc;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Boolean joined_rtc;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final Boolean push_stream;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 4
   )
   public final Boolean forward_stream;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 5
   )
   public final Boolean mix_stream;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 6
   )
   public final Boolean rtc_error;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 7
   )
   public final Boolean rtc_lost;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 8
   )
   public final Boolean forward_stream_error;
   /**
    * desc is required like the flags; an empty string is accepted, and only null is rejected by
    * the builder.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 9
   )
   public final String desc;

   /**
    * Convenience constructor for a state with no unknown fields.
    */
   public LinkRtcState(Boolean joining_rtc, Boolean joined_rtc, Boolean push_stream, Boolean forward_stream, Boolean mix_stream, Boolean rtc_error, Boolean rtc_lost, Boolean forward_stream_error, String desc) {
      this(joining_rtc, joined_rtc, push_stream, forward_stream, mix_stream, rtc_error, rtc_lost, forward_stream_error, desc, ByteString.EMPTY);
   }

   /**
    * Values are stored without checks, so the caller must supply all nine non-null, as build()
    * guarantees.
    */
   public LinkRtcState(Boolean joining_rtc, Boolean joined_rtc, Boolean push_stream, Boolean forward_stream, Boolean mix_stream, Boolean rtc_error, Boolean rtc_lost, Boolean forward_stream_error, String desc, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.joining_rtc = joining_rtc;
      this.joined_rtc = joined_rtc;
      this.push_stream = push_stream;
      this.forward_stream = forward_stream;
      this.mix_stream = mix_stream;
      this.rtc_error = rtc_error;
      this.rtc_lost = rtc_lost;
      this.forward_stream_error = forward_stream_error;
      this.desc = desc;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LinkRtcState)) {
         return false;
      } else {
         LinkRtcState o = (LinkRtcState)other;
         // Every field is compared with equals on its boxed value after the unknown bytes, so two
         // states differing only in desc are unequal.
         return this.unknownFields().equals(o.unknownFields()) && this.joining_rtc.equals(o.joining_rtc) && this.joined_rtc.equals(o.joined_rtc) && this.push_stream.equals(o.push_stream) && this.forward_stream.equals(o.forward_stream) && this.mix_stream.equals(o.mix_stream) && this.rtc_error.equals(o.rtc_error) && this.rtc_lost.equals(o.rtc_lost) && this.forward_stream_error.equals(o.forward_stream_error) && this.desc.equals(o.desc);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         // Folds the unknown-field hash and then each of the nine field hashes with multiplier 37,
         // in the order equals uses; at each flag's step Boolean.TRUE adds 1231 and FALSE adds
         // 1237.
         result = ((((((((this.unknownFields().hashCode() * 37 + this.joining_rtc.hashCode()) * 37 + this.joined_rtc.hashCode()) * 37 + this.push_stream.hashCode()) * 37 + this.forward_stream.hashCode()) * 37 + this.mix_stream.hashCode()) * 37 + this.rtc_error.hashCode()) * 37 + this.rtc_lost.hashCode()) * 37 + this.forward_stream_error.hashCode()) * 37 + this.desc.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public LinkRtcStateBuilder newBuilder() {
      LinkRtcStateBuilder builder = new LinkRtcStateBuilder();
      builder.joining_rtc = this.joining_rtc;
      builder.joined_rtc = this.joined_rtc;
      builder.push_stream = this.push_stream;
      builder.forward_stream = this.forward_stream;
      builder.mix_stream = this.mix_stream;
      builder.rtc_error = this.rtc_error;
      builder.rtc_lost = this.rtc_lost;
      builder.forward_stream_error = this.forward_stream_error;
      builder.desc = this.desc;
      // Carrying the unknown fields over keeps unrecognised data when a copy is edited and
      // rebuilt.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each entry starts with ", " so fields can be appended uniformly, and the first separator
      // is replaced below; no field here is ever left out.
      builder.append(", joining_rtc=");
      builder.append(this.joining_rtc);
      builder.append(", joined_rtc=");
      builder.append(this.joined_rtc);
      builder.append(", push_stream=");
      builder.append(this.push_stream);
      builder.append(", forward_stream=");
      builder.append(this.forward_stream);
      builder.append(", mix_stream=");
      builder.append(this.mix_stream);
      builder.append(", rtc_error=");
      builder.append(this.rtc_error);
      builder.append(", rtc_lost=");
      builder.append(this.rtc_lost);
      builder.append(", forward_stream_error=");
      builder.append(this.forward_stream_error);
      builder.append(", desc=");
      builder.append(this.desc);
      // For example, all flags false and desc "x" gives LinkRtcState{joining_rtc=false, ... ,
      // desc=x}.
      return builder.replace(0, 2, "LinkRtcState{").append('}').toString();
   }
}
