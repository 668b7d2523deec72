/*
 * Builds ad metadata for video playback logging from an Aweme. buildAdExtraParams gathers the raw
 * ad's rit, creative id, type and feature fields into one JSON object, and buildAdsLogKey forms an
 * "ads_" key from the rit. Both return null unless the Aweme is non-null, counts as ad traffic and
 * the SspPlayExprHolder switch is on. Loading the class also constructs an AdVodExtraInitializer.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.FeatureCenterModel;

import java.util.HashMap;

import kotlin.Unit;

public final class AdVodExtraHelper implements AdVodExtraProvider {
    static {
        new AdVodExtraInitializer();
    }

    public static final HashMap<String, Object> buildAdExtraParams(Aweme aweme) {
        int i;
        // i ends as 1 only for a non-null Aweme that isAdTraffic accepts; every other case returns
        // null at the next check.
        if (aweme != null) {
            boolean adTraffic = AwemeExtKt.isAdTraffic(aweme);
            i = 1;
            if (!adTraffic) {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (i == 0) {
            return null;
        }
        if (!((Boolean) SspPlayExprHolder.enabled.getValue()).booleanValue()) {
            return null;
        }
        // Only fields that are present are added; a null getter leaves its key out.
        JsonObject extra = new JsonObject();
        AwemeRawAd awemeRawAd = AdUtils.getAdData(aweme);
        if (awemeRawAd != null) {
            extra.addProperty("rit", awemeRawAd.getRit());
        }
        CommonAdData adData = AdUtils.getAdData(aweme);
        if (adData != null) {
            Long creativeId = adData.getCreativeId();
            if (creativeId != null) {
                extra.addProperty("creative_id", creativeId.longValue());
            }
        }
        AwemeRawAd awemeRawAd2 = AdUtils.getAdData(aweme);
        if (awemeRawAd2 != null) {
            String type = awemeRawAd2.getType();
            if (type != null) {
                extra.addProperty("type", type);
            }
        }
        AwemeRawAd awemeRawAd3 = AdUtils.getAdData(aweme);
        if (awemeRawAd3 != null) {
            FeatureCenterModel model = awemeRawAd3.getFeature();
            if (model != null) {
                Object result;
                try {
                    GsonHelper.INSTANCE.getClass();
                    // Round-trips the feature model through Gson so its fields can be read as a
                    // JsonObject.
                    JsonObject featureJson = (JsonObject) GsonHelper.fromJson(GsonHelper.toJson(model), JsonObject.class);
                    Iterable<String> keys = featureJson.keySet();
                    if (keys != null) {
                        for (String key : keys) {
                            JsonElement value = featureJson.get(key);
                            // Keys in SspResourceHolder.excludedKeys are skipped; a feature key
                            // named rit, creative_id or type replaces the value set above, as
                            // JsonObject.add overwrites.
                            if (value != null && !ArrayUtils.contains(key, (String[]) SspResourceHolder.excludedKeys.getValue())) {
                                extra.add(key, value);
                            }
                        }
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    ResultBox.constructorImpl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    ResultBox.constructorImpl(result);
                }
                ResultBox.boxImpl(result);
            }
        }
        // The object is empty only when every lookup above returned null.
        if (extra.size() == 0) {
            return null;
        }
        // Example: rit 5, creative id 100 and type "x" give {vod_ad_extra: {rit: 5, creative_id:
        // 100, type: "x"}} plus any feature fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vod_ad_extra", extra);
        return map;
    }

    public static final String buildAdsLogKey(Aweme aweme) {
        int i;
        if (aweme != null) {
            boolean adTraffic = AwemeExtKt.isAdTraffic(aweme);
            i = 1;
            if (!adTraffic) {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (i == 0) {
            return null;
        }
        if (!((Boolean) SspPlayExprHolder.enabled.getValue()).booleanValue()) {
            return null;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder().append("ads_");
        AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
        // Example: rit 12 gives "ads_12"; with no raw ad, StringBuilder appends the null as
        // "ads_null".
        return StringBuilderUtils.builderToString(sb.append(awemeRawAd != null ? Integer.valueOf(awemeRawAd.getRit()) : null));
    }
}
