/*
 * Turns a deep link into a map from bcm keys to values, using location paths from
 * DeeplinkBcmConfigProvider, which is read again on every call. For each key it tries the
 * locations in order, reads a query parameter, then walks nested JSON, retrying each level after
 * URL-decoding; the first non-empty result wins. The LinkedHashMap keeps the config's key order,
 * and keys that find no value are left out.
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

public final class DeepLinkBcmParser {
    public static final int VERSION = 0;

    /**
     * Maps each bcm key to the first non-empty value found along its location paths.
     * A location is "queryParam.jsonKey.jsonKey...": the first segment names a query
     * parameter of the url, the rest walk into (possibly url-encoded) JSON objects.
     */
    public static Map parseBcmParams(String url) {
        // A null or blank url skips the config entirely and returns an empty map.
        if (url != null && !StringsKt.isBlank(url)) {
            List deepLinkBcmKeyList = DeeplinkBcmConfigProvider.getDeeplinkBcmConfig().deepLinkBcmKeyList;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator pathIterator = deepLinkBcmKeyList.iterator();
            while (pathIterator.hasNext()) {
                BcmKeyEntryPath entryPath = (BcmKeyEntryPath) pathIterator.next();
                Iterator locationIterator = entryPath.locationList.iterator();
                String value = null;
                while (locationIterator.hasNext()) {
                    // The leading segment names the query parameter; any later segments are JSON
                    // keys.
                    List segments = StringsKt.LJJLI((String) locationIterator.next(), new String[]{"."}, 0, 6);
                    String current = null;
                    try {
                        // Failures to parse or look up are swallowed, leaving current null so that
                        // this location yields nothing.
                        current = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), (String) ListUtils17.first(segments));
                    } catch (Exception ignored) {
                    }
                    Iterator keyIterator = ((Iterable) ListUtils17.drop(segments, MathUtils4.coerceAtLeast(1, segments.size()))).iterator();
                    while (keyIterator.hasNext()) {
                        String key = (String) keyIterator.next();
                        // An empty or missing value ends the walk early, and the location then
                        // fails the non-empty check after the loop.
                        if (current == null || current.length() == 0) {
                            break;
                        }
                        String nested = null;
                        try {
                            // optString gives "" for a missing key, so the decoded retry below
                            // also covers absent keys, not only text that cannot be parsed.
                            nested = new JSONObject(current).optString(key);
                        } catch (Exception ignored) {
                        }
                        if (nested == null || nested.length() == 0) {
                            try {
                                // Handles JSON that arrives percent-encoded inside the parameter;
                                // if decoding or parsing fails, the earlier result is kept.
                                nested = new JSONObject(URLDecoder.decode(current, "UTF-8")).optString(key);
                            } catch (Exception ignored) {
                            }
                        }
                        // Folding "" into null makes an empty string and a miss look alike to the
                        // next step.
                        if (nested == null || nested.length() == 0) {
                            nested = null;
                        }
                        current = nested;
                    }
                    if (current != null && current.length() != 0) {
                        value = current;
                        // Stops at the first location that gives a non-empty value, so earlier
                        // locations take priority.
                        break;
                    }
                }
                if (value != null) {
                    // A bcmKey that appears twice in the config overwrites the value stored for
                    // its earlier entry.
                    linkedHashMap.put(entryPath.bcmKey, value);
                }
            }
            return linkedHashMap;
        }
        return MapUtilsKt.emptyMap();
    }
}
