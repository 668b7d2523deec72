/*
 * Builds a JSON string with two keys, desc and country, from an Aweme's description and region. A
 * null Aweme or a null field becomes an empty string, so both keys are always present.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;

public final class AwemeDescJsonBuilder {
    public static String buildDescJson(Aweme aweme) {
        Pair[] params = new Pair[2];
        String country = "";
        String desc;
        if (aweme == null || (desc = aweme.getDesc()) == null) desc = "";
        params[0] = new Pair<>("desc", desc);
        if (aweme != null) {
            String region = aweme.getRegion();
            if (region != null) country = region;
        }
        params[1] = new Pair<>("country", country);
        Map paramMap = MapUtilsKt.mapOfPairs(params);
        return GsonHelper2.toJson(paramMap);
    }
}
