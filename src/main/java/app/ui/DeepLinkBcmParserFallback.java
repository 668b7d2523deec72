/*
 * Builds the same bcm key map as DeepLinkBcmParser by the same walk, written with typed for-each
 * loops. For each key, the locations are tried in order: the named query parameter is read, nested
 * JSON keys are followed with a URL-decoded retry, and the first non-empty value is stored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.experiment.BcmKeyEntryPath;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DeepLinkBcmParserFallback {
    public static final int VERSION = 0;

    /**
     * Maps each bcm key to the first non-empty value found along its location paths.
     * A location is "queryParam.jsonKey.jsonKey...": the first segment names a query
     * parameter of the url, the rest walk into (possibly url-encoded) JSON objects.
     */
    public static Map parseBcmParams(String url) {
        // A null or blank url returns an empty map without reading the config.
        if (url != null && !StringsKt.isBlank(url)) {
            List<BcmKeyEntryPath> deepLinkBcmKeyList = DeeplinkBcmConfigProvider.getDeeplinkBcmConfig().deepLinkBcmKeyList;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (BcmKeyEntryPath bcmKeyEntryPath : deepLinkBcmKeyList) {
                Iterator<String> it = bcmKeyEntryPath.locationList.iterator();
                String value = null;
                while (it.hasNext()) {
                    List segments = StringsKt.LJJLI(it.next(), new String[]{"."}, 0, 6);
                    String myQueryParameter = null;
                    try {
                        // Any exception from parsing the url or reading the parameter leaves the
                        // value null, so the location is skipped.
                        myQueryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), (String) ListUtils17.first(segments));
                    } catch (Exception ignored) {
                    }
                    for (Object segment : ListUtils17.drop(segments, MathUtils4.coerceAtLeast(1, segments.size()))) {
                        String key = (String) segment;
                        // Reaching an empty value ends the key walk; the location then fails the
                        // non-empty check after the loop.
                        if (myQueryParameter == null || myQueryParameter.length() == 0) {
                            break;
                        }
                        String nested = null;
                        try {
                            // A missing key gives "" from optString, which sends the lookup into
                            // the decoded retry.
                            nested = new JSONObject(myQueryParameter).optString(key);
                        } catch (Exception ignored) {
                        }
                        if (nested == null || nested.length() == 0) {
                            try {
                                nested = new JSONObject(URLDecoder.decode(myQueryParameter, "UTF-8")).optString(key);
                            } catch (Exception ignored) {
                                // A failed retry clears the running value. nested, still null or
                                // empty at this point, becomes null below, so the walk ends either
                                // way.
                                myQueryParameter = null;
                            }
                        }
                        if (nested == null || nested.length() == 0) {
                            // Empty strings are folded into null, so a miss and a blank value end
                            // the walk the same way.
                            nested = null;
                        }
                        myQueryParameter = nested;
                    }
                    if (myQueryParameter != null && myQueryParameter.length() != 0) {
                        value = myQueryParameter;
                        // The first location with a non-empty value wins, and later locations are
                        // not read.
                        break;
                    }
                }
                if (value != null) {
                    // Keys without any value are left out, and a repeated bcmKey keeps the last
                    // value stored.
                    linkedHashMap.put(bcmKeyEntryPath.bcmKey, value);
                }
            }
            return linkedHashMap;
        }
        return MapUtilsKt.emptyMap();
    }
}
