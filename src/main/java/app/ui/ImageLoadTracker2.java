/*
 * Builds and sends one analytics event describing how an image load ended, timing it from the
 * caller's start time to now.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageLoadTracker2 {
    public static final int DEFAULT_VALUE = 0;

    public static void trackLoadResult(boolean z, long j, AnoleComponentModel anoleComponentModel, long j2, AwemeRawAd awemeRawAd, String str) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("trackImageLoadResult() success = ").append(z).append(", startLoadTime = ").append(j).append(",failReason = ").append(str));
        long currentTimeMillis = System.currentTimeMillis();
        // LinkedHashMap keeps the event fields in the order they are added.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("res_url", anoleComponentModel.getImageUrl());
        hashMap.put("is_success", z ? "1" : "0");
        hashMap.put("image_load_start", Long.valueOf(j));
        hashMap.put("image_load_end", Long.valueOf(currentTimeMillis));
        // Duration is the end time minus the start time: a start at 1000 ms and an end at 1250 ms
        // gives 250.
        hashMap.put("image_load_duration", Long.valueOf(currentTimeMillis - j));
        // Stored even when null, as it is on a successful load.
        hashMap.put("load_failed_reason", str);
        AnoleAdTracker.trackAnoleAd("anole_image_load_result", anoleComponentModel, j2, awemeRawAd, hashMap, 32);
    }
}
