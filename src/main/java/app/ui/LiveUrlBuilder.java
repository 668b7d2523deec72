/*
 * Builds a Uri from a base url. It optionally adds a height parameter derived from a screen ratio
 * and, in coin mode, a parameter from the host app id. If the built url carries a non-empty url
 * query parameter, that value is rebuilt through the nested builder and replaces every url
 * parameter.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.mt.protector.impl.UriProtector;

public final class LiveUrlBuilder {

    public final UrlBuilder8 baseUrlBuilder;
    public final UrlBuilder8 nestedUrlBuilder;

    /**
     * Fraction of screen height; the default 0 adds no height parameter.
     */
    public float heightRatio;

    public LiveUrlBuilder(String baseUrl) {
        baseUrlBuilder = new UrlBuilder8(baseUrl);
        nestedUrlBuilder = new UrlBuilder8();
    }

    public final Uri build() {
        if (heightRatio != 0) {
            // Example: a 2000 px screen with heightRatio 0.5 gives 1000 px, which is converted to
            // dp and truncated to an int.
            baseUrlBuilder.addIntParam(
                    (int) DisplayUtils3.px2dp((int) (DisplayUtils3.getScreenHeight() * heightRatio)),
                    "height"
            );
        }
        // The host app context is looked up through ServiceLocator26 for the coin check and again
        // for the app id.
        if (ServiceLocator26.getService(IHostAppContext.class).isCoin()) {
            baseUrlBuilder.addParam(
                    ServiceLocator26.getService(IHostAppContext.class).appId(),
                    "enter_appid"
            );
        }
        // The assembled url is parsed so that its query parameters can be read.
        Uri uri = UriProtector.parse(baseUrlBuilder.buildUrl());

        String embed = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "url");
        if (LiveUtilsKt.hasText(embed)) {
            // The embedded url becomes the nested builder's base before it is built, and the
            // result replaces all url parameters in the outer uri.
            nestedUrlBuilder.baseUrl = embed;
            uri = LiveUtilsKt.replaceQueryParamAll(uri, "url", nestedUrlBuilder.buildUrl());
        }

        return uri;
    }
}
