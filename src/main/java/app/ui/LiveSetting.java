/*
 * Immutable protobuf message for one setting: a required string key (tag 1), a required
 * LiveSettingType k_type (tag 2) and a required string default_value (tag 3), plus any unknown
 * wire fields. LiveSettingAdapter, held in ADAPTER, converts it to bytes. newBuilder hands all the
 * fields to a LiveSettingBuilder so that a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LiveSetting extends Message<LiveSetting, LiveSettingBuilder> {
   public static final ProtoAdapter<LiveSetting> ADAPTER = new LiveSettingAdapter();
   /**
    * Set to VAR_LIVE_SETTING_TYPE_BOOL in the static block below. The constructors do not apply
    * it, so k_type is never filled in from this value.
    */
   public static final LiveSettingType DEFAULT_K_TYPE;
   public static final long serialVersionUID = 0L;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
   public final String default_value;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
   public final String key;
   @WireField(adapter = "link_mic_sdk.proto.LiveSettingType#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
   public final LiveSettingType k_type;

   static {
      DEFAULT_K_TYPE = LiveSettingType.VAR_LIVE_SETTING_TYPE_BOOL;
   }

   public LiveSetting(String key, LiveSettingType kType, String defaultValue) {
      this(key, kType, defaultValue, ByteString.EMPTY);
   }

   public LiveSetting(String key, LiveSettingType kType, String defaultValue, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.k_type = kType;
      this.default_value = defaultValue;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LiveSetting)) {
         return false;
      } else {
         LiveSetting that = (LiveSetting)other;
         // k_type is compared with equals, which for enum constants means identity. Unknown bytes
         // are compared too.
         return this.unknownFields().equals(that.unknownFields()) && this.key.equals(that.key) && this.k_type.equals(that.k_type) && this.default_value.equals(that.default_value);
      }
   }

   public final int hashCode() {
      int result = this.hashCode;
      // Zero means the cached hash is not set yet. The value folds in unknown fields, key, k_type
      // and default_value, multiplying by 37 between each.
      if(result == 0) {
         result = ((this.unknownFields().hashCode() * 37 + this.key.hashCode()) * 37 + this.k_type.hashCode()) * 37 + this.default_value.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final LiveSettingBuilder newBuilder() {
      LiveSettingBuilder builder = new LiveSettingBuilder();
      builder.key = this.key;
      builder.kType = this.k_type;
      builder.defaultValue = this.default_value;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Each part starts with ", ", and the replace swaps the first two characters for
      // "LiveSetting{". For example, key "a" and default "1" give "LiveSetting{key=a, k_type=",
      // then the type's string form, then ", default_value=1}".
      builder.append(", key=");
      builder.append(this.key);
      builder.append(", k_type=");
      builder.append(this.k_type);
      builder.append(", default_value=");
      builder.append(this.default_value);
      builder.replace(0, 2, "LiveSetting{");
      builder.append('}');
      return builder.toString();
   }
}
