/*
 * Immutable protobuf message that wraps a single required LiveSetting, named key, at tag 1,
 * together with any unknown wire fields. LiveSettingEnvelopeAdapter, held in ADAPTER, writes the
 * nested setting as a length-delimited submessage. newBuilder passes the same LiveSetting instance
 * on to the builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LiveSettingEnvelope extends Message<LiveSettingEnvelope, LiveSettingEnvelopeBuilder> {
   public static final ProtoAdapter<LiveSettingEnvelope> ADAPTER = new LiveSettingEnvelopeAdapter();
   public static final long serialVersionUID = 0L;
   @WireField(adapter = "link_mic_sdk.proto.LiveSetting#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
   public final LiveSetting key;

   public LiveSettingEnvelope(LiveSetting key) {
      this(key, ByteString.EMPTY);
   }

   public LiveSettingEnvelope(LiveSetting key, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LiveSettingEnvelope)) {
         return false;
      } else {
         LiveSettingEnvelope that = (LiveSettingEnvelope)other;
         // Equality delegates to LiveSetting.equals, so the nested fields and the unknown bytes at
         // both levels must all match.
         return this.unknownFields().equals(that.unknownFields()) && this.key.equals(that.key);
      }
   }

   public final int hashCode() {
      int result = this.hashCode;
      // Lazily caches the unknown fields' hash times 37 plus the nested setting's hash, with 0
      // meaning not yet cached.
      if(result == 0) {
         result = this.unknownFields().hashCode() * 37 + this.key.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final LiveSettingEnvelopeBuilder newBuilder() {
      LiveSettingEnvelopeBuilder builder = new LiveSettingEnvelopeBuilder();
      builder.key = this.key;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The leading ", " becomes the class label, so the output is the label, then "key=", then
      // the nested setting's own toString, then "}".
      builder.append(", key=");
      builder.append(this.key);
      builder.replace(0, 2, "FuncParamsX72b77223901b2579{");
      builder.append('}');
      return builder.toString();
   }
}
