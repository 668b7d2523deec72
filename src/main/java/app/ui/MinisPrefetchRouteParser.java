/*
 * Turns loosely typed List and Map configuration into a MinisPrefetchRoute. A list is parsed
 * element by element and the first result is returned. A map is read as route key to route config,
 * where each config needs a string url and may add method, headers, params, query and body
 * sections. Entries that fail their checks are dropped without error, and null comes back when no
 * usable route remains.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchBody;
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchParam;
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchQuery;
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchRoute;
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchRouteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parses map-based configuration into MinisPrefetchRoute objects.
 */
public final class MinisPrefetchRouteParser {

    /**
     * Returns null for input that is neither a List nor a Map; routeName must be non-null in the
     * map branch because its length is read.
     */
    public static MinisPrefetchRoute parseRoute(Object data, String routeName) {
        if (data instanceof List) {

            // Every element is parsed with the same routeName, nested lists included, so a list of
            // two maps yields two candidate routes and the first one is returned.
            List configList = ListUtils17.toArrayList((Iterable) data);
            ArrayList routeList = new ArrayList(CollectionUtils2.sizeOrDefault(configList, 10));
            for (Object config : (ArrayList) configList) {

                routeList.add(parseRoute(config, routeName));

            }
            return (MinisPrefetchRoute) ListUtils17.firstOrNull(routeList);
        }
        if (data instanceof Map) {
            MinisPrefetchRouteCompanion companion = MinisPrefetchRoute.Companion;
            Map configMap = (Map) data;
            companion.getClass();
            // LinkedHashMap keeps the route configs in the order the source map yields them.
            HashMap configDict = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry<Object, Object>>) configMap.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Entries whose key is not a String or whose value is not a Map are skipped.
                if (key instanceof String && value instanceof Map) {

                    Map routeConfigMap = (Map) value;
                    MinisPrefetchRouteConfig routeConfig = null;

                    if (routeConfigMap != null) {
                        MinisPrefetchRouteConfigCompanion routeCompanion = MinisPrefetchRouteConfig.Companion;
                        String targetKeyName = (String) key;
                        routeCompanion.getClass();
                        Object urlObj = routeConfigMap.get("url");
                        String urlStr = null;

                        // A config without a string url is discarded whole, which leaves
                        // routeConfig null so nothing is stored for that key.
                        if ((urlObj instanceof String) && (urlStr = (String) urlObj) != null) {
                            Object methodObj = routeConfigMap.get("method");
                            String methodStr;

                            // A missing or non-string method falls back to GET.
                            if (!(methodObj instanceof String) || (methodStr = (String) methodObj) == null) {
                                methodStr = "GET";
                            }
                            Object headersObj = routeConfigMap.get("headers");
                            // Headers are kept only when given as a map; any other value becomes
                            // null.
                            Object headersMap = (headersObj instanceof Map) ? (Map) headersObj : null;
                            ArrayList paramsList = new ArrayList();
                            ArrayList queryList = new ArrayList();
                            ArrayList bodyList = new ArrayList();
                            Object paramsObj = routeConfigMap.get("params");
                            Map paramsMap = null;

                            // A missing or non-map params value leaves paramsList empty.
                            if (paramsObj instanceof Map) {

                                paramsMap = (Map) paramsObj;
                            }
                            if (paramsMap != null) {
                                // Each param key must be a String and each value a Map, because
                                // both are cast without checks.
                                for (Map.Entry paramEntry : (Set<Map.Entry<Object, Object>>) paramsMap.entrySet()) {
                                    String paramKeyName = (String) paramEntry.getKey();
                                    Object paramConfig = (Map) paramEntry.getValue();
                                    MinisPrefetchParam.Companion.getClass();
                                    Object tempMap = paramConfig;

                                    // A non-string type, from or key is treated as absent.
                                    Object typeObj = ((Map) tempMap).get("type");
                                    String typeStr = null;
                                    if (typeObj instanceof String) {
                                        typeStr = (String) typeObj;
                                    }
                                    Object fromObj = ((Map) tempMap).get("from");
                                    String fromStr = null;
                                    if (fromObj instanceof String) {
                                        fromStr = (String) fromObj;
                                    }
                                    Object keyObj = ((Map) tempMap).get("key");
                                    String keyStr = null;

                                    if (keyObj instanceof String) {

                                        keyStr = (String) keyObj;
                                    }
                                    boolean isTypeEmpty = typeStr == null || typeStr.length() == 0;
                                    boolean isFromEmpty = fromStr == null || fromStr.length() == 0;
                                    boolean isKeyEmpty = keyStr == null || keyStr.length() == 0;

                                    // A param is kept only when type, from and key are all
                                    // non-empty: for example, type int and from query with no key
                                    // is dropped.
                                    if (!isTypeEmpty && !isFromEmpty && !isKeyEmpty) {
                                        paramsList.add(new MinisPrefetchParam(paramKeyName, typeStr, fromStr, keyStr));
                                    }
                                }

                            }
                            Object queryObj = routeConfigMap.get("query");
                            // The query section is read only when it is a map; otherwise queryList
                            // stays empty.
                            Map queryMap = (queryObj instanceof Map) ? (Map) queryObj : null;

                            if (queryMap != null) {
                                for (Map.Entry queryEntry : (Set<Map.Entry<Object, Object>>) queryMap.entrySet()) {
                                    String queryKeyName = (String) queryEntry.getKey();
                                    Object queryConfig = queryEntry.getValue();

                                    // A query value can be a map, read like a param plus a value
                                    // field, or a bare string; values of any other type are
                                    // skipped.
                                    if (queryConfig instanceof Map) {
                                        Map tempQueryMap = (Map) queryConfig;

                                        if (tempQueryMap != null) {
                                            MinisPrefetchQuery.Companion.getClass();
                                            Object typeObj = tempQueryMap.get("type");
                                            String typeStr = null;
                                            if (typeObj instanceof String) {
                                                typeStr = (String) typeObj;
                                            }
                                            Object fromObj = tempQueryMap.get("from");
                                            String fromStr = (fromObj instanceof String) ? (String) fromObj : null;
                                            Object keyObj = tempQueryMap.get("key");
                                            String keyStr = (keyObj instanceof String) ? (String) keyObj : null;
                                            Object valueObj = tempQueryMap.get("value");
                                            String valueStr = (valueObj instanceof String) ? (String) valueObj : null;

                                            // A query map needs only a non-empty type; from, key
                                            // and value may be null.
                                            boolean isTypeEmpty = typeStr == null || typeStr.length() == 0;
                                            if (!isTypeEmpty) {
                                                queryList.add(new MinisPrefetchQuery(queryKeyName, typeStr, fromStr, keyStr, valueStr));
                                            }
                                        }
                                    } else if (queryConfig instanceof String) {
                                        ConstantsHolderB3 strCompanion = MinisPrefetchQuery.Companion;
                                        String directValue = (String) queryConfig;
                                        strCompanion.getClass();
                                        // A bare string becomes a query of type string that
                                        // carries it as its value: lang mapped to en yields (lang,
                                        // string, null, null, en).
                                        queryList.add(new MinisPrefetchQuery(queryKeyName, "string", null, null, directValue));
                                    }
                                }
                            }
                            Object bodyObj = routeConfigMap.get("body");
                            Map bodyMap = (bodyObj instanceof Map) ? (Map) bodyObj : null;

                            if (bodyMap != null) {
                                // As with params, body keys must be Strings and values Maps, since
                                // both are cast without checks.
                                for (Map.Entry bodyEntry : (Set<Map.Entry<Object, Object>>) bodyMap.entrySet()) {
                                    String bodyKeyName = (String) bodyEntry.getKey();
                                    Object bodyConfig = (Map) bodyEntry.getValue();
                                    MinisPrefetchBody.Companion.getClass();
                                    Object tempBodyConfig = bodyConfig;
                                    Object typeObj = ((Map) tempBodyConfig).get("type");

                                    Object typeStr = null;
                                    if (typeObj instanceof String) {
                                        typeStr = (String) typeObj;
                                    }
                                    Object fromObj = ((Map) tempBodyConfig).get("from");
                                    String fromStr = null;
                                    if (fromObj instanceof String) {
                                        fromStr = (String) fromObj;
                                    }
                                    Object keyObj = ((Map) tempBodyConfig).get("key");
                                    String keyStr = null;
                                    if (keyObj instanceof String) {
                                        keyStr = (String) keyObj;
                                    }
                                    Object valueObj = ((Map) tempBodyConfig).get("value");
                                    String valueStr = null;
                                    if (valueObj instanceof String) {
                                        valueStr = (String) valueObj;
                                    }
                                    // As with query maps, only type must be non-empty, and from,
                                    // key and value may be null.
                                    boolean isTypeEmpty = typeStr == null || ((String) typeStr).length() == 0;

                                    if (!isTypeEmpty) {

                                        bodyList.add(new MinisPrefetchBody(bodyKeyName, (String) typeStr, fromStr, keyStr, valueStr));
                                    }
                                }

                            }
                            // Each list can be empty when its section is absent or malformed; the
                            // route key is stored in the config as its name.
                            routeConfig = new MinisPrefetchRouteConfig(targetKeyName, urlStr, methodStr, (Map) headersMap, paramsList, queryList, bodyList);
                        }
                    }
                    // Keys whose config was rejected are left out of the result map.
                    if (routeConfig != null) {
                        configDict.put(key, routeConfig);
                    }
                }
            }

            // A route is built only when at least one config survived and routeName is non-empty.
            if ((configDict.isEmpty()) || routeName.length() == 0) {
                return null;
            }

            return new MinisPrefetchRoute(routeName, configDict);
        }
        return null;
    }

}
