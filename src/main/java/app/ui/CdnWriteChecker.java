package app.ui;

import org.json.JSONObject;

/**
 * Reports true only for requests whose gecko config sets gecko_cdn_write and whose status code
 * falls outside 200 to 399.
 */
public final class CdnWriteChecker implements ResponseChecker2 {

    public static final CdnWriteChecker INSTANCE = new CdnWriteChecker();

    @Override
    public final CheckResult7 check(RequestInfo3 requestInfo, int statusCode) {
        RequestConfig2 requestConfigA = requestInfo.requestConfig;
        if (requestConfigA != null) {
            JSONObject geckoConfig = requestConfigA.geckoConfig;
            if (geckoConfig != null && geckoConfig.optBoolean("gecko_cdn_write")) {
                if (statusCode < 200 || statusCode >= 400) {
                    return new CheckResult7(true);
                }
            }
        }
        return new CheckResult7(false);
    }
}
