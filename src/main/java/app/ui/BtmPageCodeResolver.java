/*
 * Resolves a BTM page code for a deep link string. It first uses an explicit btm_page_code query
 * parameter. Otherwise it looks the code up in the tracker service's page-code map, keyed by the
 * embedded url parameter and then by a channel/bundle key. Any failure during lookup is swallowed,
 * and whatever code was found before the failure is returned.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.ies.ugc.statisticlogger.btm.IBTMTrackerService;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.text.a0;

public final class BtmPageCodeResolver {
    public static final BtmPageCodeResolver INSTANCE = new BtmPageCodeResolver();

    /**
     * Returns null for an empty or null link. An explicit non-empty btm_page_code parameter wins
     * outright. For example, a link with btm_page_code=a1 yields "a1" without touching the map.
     */
    public static String resolveBtmChannel(String link) {
        boolean notEmpty = StringParser.isNotEmpty(link);
        String result = null;
        Object pageCode = null;
        if (notEmpty) {
            Uri parse = UriProtector.parse(link);
            try {
                String btmPageCode = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "btm_page_code");
                if (btmPageCode != null && btmPageCode.length() != 0) {
                    pageCode = btmPageCode;
                } else {
                    // No explicit page code: look it up by the embedded url, then by channel/bundle
                    Map<String, String> pageCodes = ServiceManager.get().getService(IBTMTrackerService.class).getBtmPageCodeMap();
                    String channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "channel");
                    String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "bundle");
                    String innerUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "url");
                    if (StringParser.isNotEmpty(innerUrl)) {
                        String matchedKey = null;
                        // There is no break, so when several keys pass the a0 check, the one seen
                        // last in the map's iteration order is kept.
                        for (String key : pageCodes.keySet()) {
                            if (a0.LJJIIJZLJL(innerUrl, key, false)) {
                                matchedKey = key;
                            }
                        }
                        pageCode = pageCodes.get(matchedKey);
                    }
                    // This fallback runs only when the url lookup found nothing, or there was no
                    // url parameter.
                    if (pageCode == null) {
                        // With both parameters present, the key joins them with a dash. For
                        // example, channel=shop and bundle=pdp looks up "shop-pdp".
                        if (StringParser.isNotEmpty(channel) && StringParser.isNotEmpty(bundle)) {
                            channel = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(channel).append('-').append(bundle));
                        } else if ((channel == null || channel.length() == 0) && StringParser.isNotEmpty(bundle)) {
                            channel = bundle;
                        }
                        if (StringParser.isNotEmpty(channel)) {
                            pageCode = pageCodes.get(channel);
                        }
                    }
                }
                // The success and failure results are built and then dropped. Only the side effect
                // of catching the exception matters here.
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                ResultCompat.constructor_impl(new ResultFailure(th));
            }
            // This still runs after a caught exception, so a code set before the throw is
            // returned. If nothing was set, the result is null.
            result = (String) pageCode;
        }
        return result;
    }
}
