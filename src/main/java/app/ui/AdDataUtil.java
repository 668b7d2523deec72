/*
 * Finds the raw ad data behind a feed item, preferring pseudo-ad data over the item's own raw ad.
 * From that data it derives the creative id, and it also tells whether an item is a pseudo ad or
 * ad traffic.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdDataUtil {
   /**
    * Pseudo-ad data wins. Only when none comes back is the item's own raw ad used, and then only
    * for ad traffic; otherwise the result is null.
    */
   public static final AwemeRawAd getRawAd(Aweme aweme) {
      boolean pseudoAd = AwemeExtKt.isPseudoAd(aweme);
      AwemeRawAd pseudoRawAd = AdUtils2.getPseudoRawAd(pseudoAd ? aweme : null);
      if (pseudoRawAd == null) {
         return AwemeExtKt.isAdTraffic(aweme) && aweme != null ? aweme.getAwemeRawAd() : null;
      } else {
         return pseudoRawAd;
      }
   }

   /**
    * Returns null whenever getRawAd finds no ad; createMeasurementKey then builds no key for the
    * item.
    */
   public static final String getCreativeId(Aweme aweme) {
      CommonAdData adData = getRawAd(aweme);
      return adData != null ? adData.getCreativeIdStr() : null;
   }

   /**
    * True when the item is a pseudo ad, ad traffic, or both.
    */
   public static final boolean isPseudoOrAdTraffic(Aweme aweme) {
      boolean result;
      if (!AwemeExtKt.isPseudoAd(aweme) && !AwemeExtKt.isAdTraffic(aweme)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
