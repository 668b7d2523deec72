/*
 * Holds the one LiveSetting for an envelope. build() succeeds only when key is non-null; otherwise
 * it reports "key" as missing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LiveSettingEnvelopeBuilder extends Message.Builder<LiveSettingEnvelope, LiveSettingEnvelopeBuilder> {
   public LiveSetting key;

   public final LiveSettingEnvelope build() {
      LiveSetting keyValue = this.key;
      if(keyValue != null) {
         return new LiveSettingEnvelope(this.key, this.buildUnknownFields());
      } else {
         // missingFields is expected to throw
         MessageFieldUtils.missingFields(this.key, "key");
         // Reached only if the helper returns, so the method never ends without a result.
         throw null;
      }
   }
}
