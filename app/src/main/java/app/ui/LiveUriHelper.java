/*
 * Builds an internal live-room deep link from an id and a kind code, then copies every query
 * parameter of a source uri onto it. It also supplies a fixed list of host names.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Set;

public final class LiveUriHelper {

    /**
     * Returns a fresh array on each call, so a caller may change it without affecting other
     * callers.
     */
    public static String[] getTikTokHosts() {
        return new String[]{"www.tiktok.com", "global.tiktok.com", "us.tiktok.com", "uk.tiktok.com", "gb.tiktok.com", "jp.tiktok.com", "www.tiktok.in", "de.tiktok.com", "br.tiktok.com", "fr.tiktok.com", "it.tiktok.com", "es.tiktok.com", "nl.tiktok.com", "kr.tiktok.com", "au.tiktok.com", "ca.tiktok.com", "mx.tiktok.com", "se.tiktok.com", "be.tiktok.com", "ru.tiktok.com", "sa.tiktok.com", "ae.tiktok.com", "vn.tiktok.com", "id.tiktok.com", "th.tiktok.com", "ng.tiktok.com", "tr.tiktok.com", "tr.tiktok.com", "eg.tiktok.com", "za.tiktok.com", "sg.tiktok.com", "hk.tiktok.com", "tw.tiktok.com", "cn.tiktok.com", "www.tt.site", "www.tt.inc", "www.tt.fun", "lite.tt.site", "lite.tt.inc", "lite.tt.fun", "tiktok.me"};
    }

    public static Uri buildLiveUri(int i, Uri uri, String id) {
        String uriString;
        // A null or empty id returns null before any string is built.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // Kind code 1 builds a room_id link and 18 builds a unique_id link. Any other code yields
        // an empty string, which the next check turns into null.
        if (i != 1) {
            uriString = i != 18 ? "" : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sslocal://live?unique_id=").append(id));
        } else {
            uriString = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sslocal://live?room_id=").append(id));
        }
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Uri parse = UriProtector.parse(uriString);
        if (parse == null) {
            return null;
        }
        // Non-webview targets inherit every query parameter of the incoming uri
        if (!TextUtils.equals(UriProtector.parse(uriString).getHost(), "webview")) {
            Set<String> queryParameterNames = UriProtector.getQueryParameterNames(uri);
            Uri.Builder buildUpon = parse.buildUpon();
            if (!(queryParameterNames == null || buildUpon == null)) {
                for (String paramName : queryParameterNames) {
                    buildUpon.appendQueryParameter(paramName, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName));
                }
            }
            parse = buildUpon.build();
        }
        return parse;
    }
}
