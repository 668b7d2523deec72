/*
 * Sends a draw_ad event for a measurement label when the analytics setting is on. It gets the ad
 * data from whichever cache matches the key's class.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawAdReporterImpl implements AsyncRequester {
   public DrawAdReporterImpl() {
   }

   @Override
   public final void request(String label, MeasurementKey key, Function1<? super Map<String, Object>, Unit> callback) {
      if ((Boolean)AppMeasurementAnalyticsHolder.enabled.getValue()) {
         AwemeRawAd rawAd;
         // Standard keys read ActiveMeasurementCache and general search keys read
         // GeneralMeasurementCache. A null key, any other key class, or a missing entry leaves
         // rawAd null.
         if (key != null) {
            if (key instanceof StandardMeasId) {
               Aweme standardAweme = ActiveMeasurementCache.awemeByKey.get(key);
               if (standardAweme != null) {
                  rawAd = AdDataUtil.getRawAd(standardAweme);
               } else {
                  rawAd = null;
               }
            } else if (key instanceof GeneralSearchMeasId) {
               Aweme searchAweme = GeneralMeasurementCache.awemeByKey.get(key);
               if (searchAweme != null) {
                  rawAd = AdDataUtil.getRawAd(searchAweme);
               } else {
                  rawAd = null;
               }
            } else {
               rawAd = null;
            }
         } else {
            rawAd = null;
         }

         // The callback always gets a new empty map, before the event is built, whether or not ad
         // data was found.
         callback.invoke(new LinkedHashMap<>());
         AdEventBuilder2 event;
         // With ad data the event is built from that data; otherwise a fallback event with fixed
         // arguments is used, so the label is still reported.
         if (rawAd != null) {
            event = AdEventFactory2.create("draw_ad", label, rawAd);
         } else {
            event = AdEventFactory2.createFallback("draw_ad", label, "1790", null, "0");
         }

         // Both extra params are attached on either path before the event is sent.
         event.putParam("1", "ams_also_reported");
         event.putParam("1", "track_from_ams");
         event.send();
      }

   }
}
