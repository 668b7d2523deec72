/*
 * Copies a URL's scheme, authority and non-null query parameters into a new
 * PinCardUriBuilderHolder, so callers can change parameters before rebuilding it. The path and
 * fragment are not copied.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

public final class PinCardUriBuilder {
    public static PinCardUriBuilderHolder buildFromUri(String url) {
        PinCardUriBuilderHolder holder = new PinCardUriBuilderHolder();
        Uri uri = UriProtector.parse(url);
        Uri.Builder builder = holder.builder;
        // Scheme and authority are skipped when the holder has no builder, but query parameters
        // are still added.
        if (builder != null) {
            builder.scheme(uri.getScheme());
        }
        Uri.Builder authorityBuilder = holder.builder;
        if (authorityBuilder != null) {
            authorityBuilder.authority(uri.getAuthority());
        }
        for (String key : UriProtector.getQueryParameterNames(uri)) {
            String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key);
            if (queryParameter != null) {
                holder.addParam(key, queryParameter);
            }
        }
        return holder;
    }
}
