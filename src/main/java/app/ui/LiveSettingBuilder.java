/*
 * Collects the three LiveSetting fields. build() returns a message only when key, kType and
 * defaultValue are all non-null; otherwise it passes each field with its protobuf name to
 * MessageFieldUtils.missingFields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LiveSettingBuilder extends Message.Builder<LiveSetting, LiveSettingBuilder> {
   public String defaultValue;
   public String key;
   public LiveSettingType kType;

   public final LiveSetting build() {
      // One local is reused for both string checks: key first, then defaultValue after kType.
      String checkedValue = this.key;
      if(checkedValue != null) {
         LiveSettingType typeValue = this.kType;
         if(typeValue != null) {
            checkedValue = this.defaultValue;
            if(checkedValue != null) {
               return new LiveSetting(this.key, this.kType, this.defaultValue, this.buildUnknownFields());
            }
         }
      }

      // missingFields is expected to throw
      MessageFieldUtils.missingFields(this.key, "key", this.kType, "k_type", this.defaultValue, "default_value");
      throw null;
   }
}
