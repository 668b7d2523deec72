/*
 * Immutable protobuf message that carries one required 64-bit mic position, built on the Wire
 * runtime. Instances are created directly or through the builder returned by newBuilder. The
 * static ADAPTER is handed to the Message base class in the constructor and performs
 * serialization.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import okio.ByteString;

public final class LinkMicLinkPosData extends Message<LinkMicLinkPosData, MicPositionBuilder> {
   public static final ProtoAdapter<LinkMicLinkPosData> ADAPTER = new MicPositionAdapter();
   /**
    * Declared default for the position; the constructors here do not substitute it when null is
    * passed.
    */
   public static final Long DEFAULT_MIC_POSITION = 0L;
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = Label.REQUIRED,
      tag = 1
   )
   public final Long mic_position;

   public LinkMicLinkPosData(Long mic_position) {
      this(mic_position, ByteString.EMPTY);
   }

   /**
    * Keeps the fields the decoder did not recognize so they survive re-encoding; the one-argument
    * constructor passes ByteString.EMPTY.
    */
   public LinkMicLinkPosData(Long mic_position, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.mic_position = mic_position;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkMicLinkPosData)) {
         return false;
      } else {
         LinkMicLinkPosData o = (LinkMicLinkPosData)other;
         return this.unknownFields().equals(o.unknownFields()) && this.mic_position.equals(o.mic_position);
      }
   }

   public int hashCode() {
      // The hash is cached in a base-class field where 0 means not yet computed, so a hash that
      // really comes out as 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode() * 37 + this.mic_position.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public MicPositionBuilder newBuilder() {
      MicPositionBuilder builder = new MicPositionBuilder();
      builder.micPosition = this.mic_position;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", mic_position=").append(this.mic_position);
      // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps those two
      // characters for the type name and brace; position 7 gives
      // LinkMicLinkPosData{mic_position=7}.
      return builder.replace(0, 2, "LinkMicLinkPosData{").append('}').toString();
   }
}
