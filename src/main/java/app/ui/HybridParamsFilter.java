/*
 * Page setup whose props bridge strips selected keys from params sent to Spark-hosted web views
 * and keeps those values in a per-view HybridParamsState. The key list comes from a settings
 * lookup on the page url's url query parameter, or on the url stored in that state. The first call
 * for a view creates the state; later calls add to its map.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.hybridkit.experiment.EnableGlobalpropsDesensitizationSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HybridParamsFilter extends HybridPageBase {
    public final HybridParamsFilterHandler paramsInterceptor = new HybridParamsFilterHandler(this);
    public final HybridParamsPolicy defaultPolicy = HybridParamsPolicy.INSTANCE;

    @Override
    public final HybridParamsHandler getPropsBridgeHandler() {
        return paramsInterceptor;
    }

    @Override
    public final NavigationService getNavigationService() {
        return defaultPolicy;
    }

    /**
     * Returns map unchanged for views that are not WebKitView or whose context is not
     * SparkContext; otherwise returns an order-preserving copy without the held keys. Example: map
     * {a=1, token=2} with held keys [token] returns {a=1} and leaves {token=2} in the state.
     */
    public static Map<String, Object> filterParams(KitView kitView, Map<String, Object> map) {
        if (!(kitView instanceof WebKitView)) {
            return map;
        }
        WebKitView webKitView = (WebKitView) kitView;
        if (webKitView.getHybridContext() instanceof SparkContext) {
            String url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(webKitView.getHybridContext().getPageUrl()), "url");
            HybridParamsState state = webKitView.getHybridContext().getState(HybridParamsState.class);
            if (state != null) {
                String stateUrl = state.url;
                // A url set on the state takes precedence over the one parsed from the page url.
                if (stateUrl != null) {
                    url = stateUrl;
                }
            }

            // Keys that are held back from the page and kept in the state instead
            List<String> allKeys = EnableGlobalpropsDesensitizationSettings.getDesensitizedKeys(url);

            Map<String, Object> minkInfoMap2 = null;
            Map<String, Object> minkInfoMap;
            if (map != null) {
                Map<String, Object> newParams = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (!allKeys.contains(entry.getKey())) {
                        newParams.put(entry.getKey(), entry.getValue());
                    }
                }
                minkInfoMap = new LinkedHashMap<>(newParams);
            } else {
                minkInfoMap = null;
            }

            HybridParamsState state2 = webKitView.getHybridContext().getState(HybridParamsState.class);

            // With no state yet, a new one is stored holding only the held entries, or null params
            // if map is null, in which case later puts into it are skipped.
            if (state2 == null) {
                if (map != null) {
                    Map<String, Object> heldParams = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        if (allKeys.contains(entry.getKey())) {
                            heldParams.put(entry.getKey(), entry.getValue());
                        }
                    }
                    minkInfoMap2 = new LinkedHashMap<>(heldParams);
                }
                webKitView.getHybridContext().putState(HybridParamsState.class, new HybridParamsState(minkInfoMap2));
            } else {
                for (String key : allKeys) {
                    if (map == null) {
                        continue;
                    }
                    // A null from get, for a missing key or a null value, leaves the state
                    // untouched, so unlike the first call, later calls never store null values.
                    Object value = map.get(key);
                    if (value != null) {
                        HybridParamsState state3 = webKitView.getHybridContext().getState(HybridParamsState.class);
                        if (state3 != null) {
                            Map<String, Object> params = state3.params;
                            if (params != null) {
                                params.put(key, value);
                            }
                        }
                    }
                }
            }
            map = minkInfoMap;
        }

        return map;
    }
}
