/*
 * Builds an AdRequestInfo that pairs an ad's creative id with the aweme's request id, or returns
 * null when no raw ad is found.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class AwemeAdInfoExtractor {

    public static final AdRequestInfo buildAdRequestInfo(Aweme aweme) {
        CommonAdData rawAd;
        // The aweme's own raw ad is used only for ad traffic. Otherwise a pseudo-ad aweme is
        // resolved through AdUtils2, and any other aweme resolves from null.
        if (!AwemeExtKt.isAdTraffic(aweme) || aweme == null || (rawAd = aweme.getAwemeRawAd()) == null) {
            rawAd = AdUtils2.resolveRawAd(AwemeExtKt.isPseudoAd(aweme) ? aweme : null);
            if (rawAd == null) {
                return null;
            }
        }
        String str;
        Long creativeId = rawAd.getCreativeId();
        // A missing id becomes an empty string; for example, creative id 42 with no request id
        // gives ("42", "").
        if (creativeId == null || (str = creativeId.toString()) == null) {
            str = "";
        }
        String requestId = aweme.getRequestId();
        if (requestId == null) {
            requestId = "";
        }
        return new AdRequestInfo(str, requestId);
    }
}
