/*
 * Fills an outgoing feed request before it is sent. Paging and time fields are copied from the
 * request parameters into the context's config, and a protobuf content type is set. A Cookie
 * header is added when device consent allows it, and app version, effect SDK version and pull type
 * are appended as parameters. getTag and getType return the fixed identifiers "core" and 0.
 */
package app.ui;

import android.text.TextUtils;

import com.bef.effectsdk.EffectSDKBuildConfig;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

public final class ProtobufRequestHandler implements FeedHandler<RequestContext4> {
    @Override
    public final void populateRequest(FillContext<RequestContext4> context) {
        RequestContext4 rc = context.requestContext;
        FeedRequestParams3 params = context.params;

        ConfigBuilder3 builder = rc.config;
        int pullType = params.pullType;
        int requestType = params.requestType;
        Long startTime = params.startTime;
        Long endTime = params.endTime;
        Integer pageSize = params.pageSize;
        Integer offset = params.offset;
        // A null offset is sent as 0, while a null page size or time is passed through unchanged.
        int offsetVal = (offset != null) ? offset.intValue() : 0;
        String appVersion = Long.toString(AppContextHolder20.getVersionCode());
        String sdkVersion = EffectSDKBuildConfig.getSdkVersion();

        // Any nonzero overridePullType forces pull type 12, which goes both into the config and
        // into the pull_type parameter.
        boolean overridePullType = (params.overridePullType != 0);
        if (overridePullType) {
            pullType = 12;
        }

        builder.endTime = endTime;
        builder.startTime = startTime;
        builder.requestType = requestType;
        builder.pageSize = pageSize;
        builder.offset = offsetVal;
        builder.pullType = pullType;
        builder.appVersion = appVersion;

        rc.headers.addHeader("Content-Type", "application/x-protobuf");

        // The Cookie header is added only when the consent service allows it. It carries the
        // stored cookie when cookie settings are enabled and the cookie is non-empty, and an empty
        // value otherwise.
        if (ComplianceServiceProvider.getPNSDeviceConsentService().isAllowed(null)) {
            String cookieHeaderValue;
            if (CookieSettings.isEnabled() && !TextUtils.isEmpty(CookieStore.getCookie())) {
                cookieHeaderValue = CookieStore.getCookie();
                if (cookieHeaderValue != null) {
                    rc.headers.addHeader("Cookie", cookieHeaderValue);
                }
            } else {
                cookieHeaderValue = "";
                rc.headers.addHeader("Cookie", cookieHeaderValue);
            }
        }

        rc.addParam("app_version", appVersion);
        rc.addParam("effect_sdk_version", sdkVersion);
        // The pull type is sent as decimal text, so 12 becomes "12".
        rc.addParam("pull_type", String.valueOf(pullType));
    }

    @Override
    public final String getTag() {
        return "core";
    }

    @Override
    public final int getType() {
        return 0;
    }
}
