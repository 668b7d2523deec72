/*
 * A measurement handler for standard feed ads. It judges whether an item is measurable, builds a
 * StandardMeasId key from the item's aid, creative id and unique id, and registers the item in
 * ActiveMeasurementCache. findMeasurementKey returns a key only for a measurable item already
 * registered, so register must have run for that item first. The full measurable verdict is stored
 * on the raw ad, so later changes to deferredFlagOne reach only the early candidate check for an
 * ad that was already judged.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class DrawAdMeasurementHandler implements MeasurementHandler {
   /**
    * An item with no aid or no creative id gets no key and is not registered.
    */
   public final void register(Object item) {
      Aweme aweme = (Aweme)item;
      MeasurementKey key = createMeasurementKey(aweme);
      if (key != null) {
         MeasurementDependencyModules.INSTANCE.getClass();
         AppEnvironment.get().isDebug();
         // An item whose key equals one already stored replaces the earlier item.
         ActiveMeasurementCache.awemeByKey.put(key, aweme);
         AppMeasurementSettings settings = AppMeasurementSettings.INSTANCE;
      }

   }

   /**
    * Gives the same verdict as isDrawAdMeasurable, including any result already stored on the ad.
    */
   public final boolean isMeasurable(Object item) {
      boolean measurable = isDrawAdMeasurable((Aweme)item);
      MeasurementDependencyModules.INSTANCE.getClass();
      AppEnvironment.get().isDebug();
      return measurable;
   }

   @Override
   public final MeasurementKey findKeyForEvent(Object item, String event) {
      return null;
   }

   @Override
   public final MeasurementKey findMeasurementKey(Object item) {
      Aweme aweme = (Aweme)item;
      // A null item or an unmeasurable item gives null. Otherwise a new key is built and returned
      // only if it already maps to a registered item.
      if (aweme != null && isDrawAdMeasurable(aweme)) {
         MeasurementKey key = createMeasurementKey(aweme);
         if (key != null && ActiveMeasurementCache.awemeByKey.get(key) != null) {
            return key;
         }
      }

      return null;
   }

   public static final boolean isDrawAdMeasurable(Aweme aweme) {
      // With deferredFlagOne on, pseudo ads also count as candidates; otherwise only ad traffic
      // does.
      boolean candidate = (Boolean)AppMeasurementSettings.deferredFlagOne.getValue() ? AdDataUtil.isPseudoOrAdTraffic(aweme) : AwemeExtKt.isAdTraffic(aweme);
      boolean measurable = false;
      if (!candidate) {
         return false;
      }

      // Without a raw ad there is nowhere to store the verdict, and the item is treated as not
      // measurable.
      AwemeRawAd rawAd = AdDataUtil.getRawAd(aweme);
      if (rawAd == null) {
         return false;
      }

      // The verdict is cached on the ad under a scoped key
      String scopeKey = ScopeUtil.scopedKey(rawAd, "standard_measurable_scope");
      Object cached = rawAd.getReusableExtraParam(scopeKey);
      // A Boolean stored earlier is reused, whether it is true or false.
      if (cached instanceof Boolean) {
         return (Boolean)cached;
      }

      // Every condition must hold: the candidate test again, aweme type 0, and none of the style,
      // roll, exclusion, format or source exclusions, with pseudo ads refused while
      // deferredFlagOne is off. For example, a pseudo ad that is also ad traffic passes the first
      // check with the flag off but fails here.
      if (((Boolean)AppMeasurementSettings.deferredFlagOne.getValue() ? AdDataUtil.isPseudoOrAdTraffic(aweme) : AwemeExtKt.isAdTraffic(aweme))
            && aweme.getAwemeType() == 0 && !AdUtils2.isUnmeasurableStyle(aweme)
            && ((Boolean)AppMeasurementSettings.deferredFlagOne.getValue() || !AwemeExtKt.isPseudoAd(aweme)) && !AdRollTypeUtils.isRollType(aweme)
            && !AdExclusionChecker.isExcluded(aweme) && !AdUtils2.isUnmeasurableFormat(aweme) && !AdUtils2.isUnmeasurableSource(aweme)) {
         measurable = true;
      }

      // Both outcomes are stored under the scope key read above.
      rawAd.addReusableExtraParam(scopeKey, measurable);
      return measurable;
   }

   /**
    * Returns null when the aid or the creative id is missing. A missing unique id or fetch source
    * becomes the empty string instead.
    */
   public static final MeasurementKey createMeasurementKey(Aweme aweme) {
      String aid = aweme.getAid();
      String uniqueId = null;
      if (aid == null) {
         return null;
      }

      String creativeId = AdDataUtil.getCreativeId(aweme);
      if (creativeId == null) {
         return null;
      }

      AwemeRawAd rawAd = AdDataUtil.getRawAd(aweme);
      if (rawAd != null) {
         uniqueId = rawAd.getUniqueId();
      }

      String fetchFrom = "";
      if (uniqueId == null) {
         uniqueId = "";
      }

      AwemeRawAd fetchAd = AdDataUtil.getRawAd(aweme);
      if (fetchAd != null) {
         String adFetchFrom = fetchAd.getFetchFrom();
         if (adFetchFrom != null) {
            fetchFrom = adFetchFrom;
         }
      }

      MeasurementKey key = new StandardMeasId(aid, creativeId, uniqueId);
      key.fetchFrom = fetchFrom;
      Video video = aweme.getVideo();
      // -1 marks an item with no video, which matches the MeasurementKey default.
      key.videoLength = video != null ? video.getVideoLength() : -1L;
      return key;
   }
}
