/*
 * Reads the extra_key_ibe_info record extra as a JSON string and deserializes it into an
 * InteractiveBrandedEffectInfo, using the Gson instance from the network service.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.InteractiveBrandedEffectInfo;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

public final class InteractiveBrandedEffectParser {
   public static final InteractiveBrandedEffectParser INSTANCE =
      new InteractiveBrandedEffectParser();

   public static InteractiveBrandedEffectInfo parseBrandedEffectInfo(TimeSpeedModelExtension ext) {
      try {
         // BrandedEffectInfoType supplies the reflective Type that is passed to fromJson.
         return (InteractiveBrandedEffectInfo)
            ServiceLocator30.get()
               .getNetworkService()
               .getRetrofitFactoryGson()
               .fromJson(
                  (String) ext.getFromRecordExtras("extra_key_ibe_info"),
                  new BrandedEffectInfoType().getType()
               );
      } catch (Exception e) {
         // Any exception yields null instead of propagating, including a ClassCastException when
         // the extra is not a String.
         return null;
      }
   }
}
