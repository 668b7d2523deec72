/*
 * Stores and reads an Aweme under the "aweme" key of FeatureParams. getAwemeFrom returns null when
 * the key is missing or holds another type, and this includes values found through extObj.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeParamsHelper {
    public static final Aweme getAwemeFrom(FeatureParams featureParams) {
        Object obj = featureParams.getParam("aweme");
        return obj instanceof Aweme ? (Aweme)obj : null;
    }

    public static final FeatureParams create(Aweme aweme, String enterFrom) {
        FeatureParams params = new FeatureParams();
        params.putParam(aweme, "aweme");
        params.putParam(enterFrom, "enterType");
        return params;
    }
}
