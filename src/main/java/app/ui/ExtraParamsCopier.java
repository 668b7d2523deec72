/*
 * Copies the extra event parameters built for a feed item into a parameter builder, one string
 * entry at a time.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

public final class ExtraParamsCopier {
    public static final void fillExtraParams(ParamsBuilder paramsBuilder, Aweme aweme, String aid, String originAid) {
        // The fourth argument is passed as null, and the result must be a HashMap or the cast
        // throws; entries come out in HashMap iteration order.
        for (Map.Entry<String, String> entry : ((HashMap<String, String>) EventParamsFactory.createExtraParams(aweme, aid, originAid, null)).entrySet()) {
            paramsBuilder.putString(entry.getKey(), entry.getValue());
        }
    }
}
