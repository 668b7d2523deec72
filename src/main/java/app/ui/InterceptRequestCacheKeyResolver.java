/*
 * Extracts cache keys from an intercepted call and passes each one, together with the payload as a
 * JSONObject, to CacheKeyReporter. resolve dispatches on each configured entity's source. QUERY
 * reads named values from the request body, and BODY selects values from the payload JSON by path.
 * Failures at each stage are caught or wrapped as Result failures and then treated as null, so bad
 * input drops keys instead of throwing.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class InterceptRequestCacheKeyResolver {

    public static final InterceptRequestCacheKeyResolver INSTANCE = new InterceptRequestCacheKeyResolver();

    /**
     * Anything either extractor throws is caught and wrapped in a discarded failure Result, so an
     * error on one entity also skips the entities after it.
     */
    public static void resolve(EcMobSpliceCheckNetworkInterceptConfigV2.InterceptConfig interceptConfig, Request request, Object obj) {
        try {
            for (EcMobSpliceCheckNetworkInterceptConfigV2.CacheKeyEntity cacheKeyEntity : interceptConfig.cacheKeyEntities) {
                int i = cacheKeyEntity.cacheKeySource;
                // A source value that matches neither QUERY nor BODY skips that entity.
                if (i == CacheKeyType.QUERY.getValue()) {
                    extractCacheKeyFromQuery(cacheKeyEntity.path, request, obj);
                } else if (i == CacheKeyType.BODY.getValue()) {
                    extractCacheKeyFromBody(obj, cacheKeyEntity.path);
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
    }

    /**
     * Reads the request body as text, URL-decodes it, turns it into a name-to-string map, looks up
     * each name in list and reports every non-empty value. Nothing is reported when request is
     * null or the payload cannot be parsed as a JSON object.
     */
    public static void extractCacheKeyFromQuery(List<String> list, Request request, Object obj) {
        Object objConstructorImpl;
        Map map;
        if (request == null) {
            return;
        }
        try {
            String strToJson;
            // A String payload is parsed directly; any other object is first serialized with
            // GsonUtils.
            if (obj instanceof String) {
                strToJson = (String) obj;
            } else {
                strToJson = GsonUtils.toJson(obj);
                if (strToJson == null) {
                    strToJson = "";
                }
            }
            objConstructorImpl = new JSONObject(strToJson);
            Result.constructor_impl(objConstructorImpl);
        } catch (Throwable th) {
            objConstructorImpl = new ResultFailure(th);
            Result.constructor_impl(objConstructorImpl);
        }
        // A failure Result becomes null here and ends the method.
        JSONObject jSONObject = (JSONObject) (Result.isFailure_impl(objConstructorImpl) ? null : objConstructorImpl);
        if (jSONObject == null) {
            return;
        }
        // A missing body, or an Exception while writing it, leaves str empty and processing
        // continues.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String str = "";
        try {
            TypedOutput body = request.getBody();
            if (body != null) {
                body.writeTo(byteArrayOutputStream);
            }
            str = byteArrayOutputStream.toString();
        } catch (Exception unused) {
        } catch (Throwable th2) {
            // A Throwable that is not an Exception closes the buffer and propagates up to
            // resolve's catch.
            try {
                byteArrayOutputStream.close();
            } catch (Exception unused2) {
            }
            throw th2;
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception unused3) {
        }
        String str2 = "";
        try {
            // Decodes %xx escapes and '+' as UTF-8; if decoding fails, str2 stays empty.
            str2 = URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        } catch (Exception unused4) {
        }
        Object objConstructorImpl2;
        try {
            // First tries the decoded body as a JSON object, using the type that ObjectMapTokenR
            // provides.
            objConstructorImpl2 = (Map) GsonProvider.parseJson(str2, new ObjectMapTokenR().getType());
            Result.constructor_impl(objConstructorImpl2);
        } catch (Throwable th) {
            objConstructorImpl2 = new ResultFailure(th);
            Result.constructor_impl(objConstructorImpl2);
        }
        Map map2 = (Map) (Result.isFailure_impl(objConstructorImpl2) ? null : objConstructorImpl2);
        if (map2 != null) {
            // Each value becomes its toString text and nulls stay null, so both parsing routes
            // give string values.
            map = new LinkedHashMap(MapsKt.mapCapacity(map2.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        } else {
            // Not JSON: fall back to parsing the body as key=value pairs joined by '&'
            map = new LinkedHashMap();
            try {
                if (StringParser.isNotEmpty(str2)) {
                    // Example: the decoded text a=1&b=x y gives a to 1 and b to x y; for a=b=c
                    // only b is kept as the value.
                    for (String str3 : StringsKt.split(str2, new String[]{"&"}, false, 0)) {
                        List<String> listSplit = StringsKt.split(str3, new String[]{"="}, false, 0);
                        if (!listSplit.isEmpty()) {
                            map.put(listSplit.get(0), listSplit.get(1));
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils5.reportException(e);
            }
        }
        // Looks up names in list order; a name absent from the body yields null.
        ArrayList values = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (String key : list) {
            values.add(map.get(key));
        }
        // Only values that StringParser.isNotEmpty accepts go on to be reported.
        ArrayList arrayList = new ArrayList();
        for (Object value : values) {
            if (StringParser.isNotEmpty((String) value)) {
                arrayList.add(value);
            }
        }
        // Each kept value is reported separately, so a value found under two names is reported
        // twice.
        for (Object item : arrayList) {
            String str4 = (String) item;
            if (str4 != null) {
                CacheKeyReporter.INSTANCE.handleCacheKey(str4, jSONObject);
            }
        }
    }

    /**
     * Parses the payload as the query path does, asks PathPatternExtractor for the strings each
     * path selects and reports all of them against that JSONObject.
     */
    public static void extractCacheKeyFromBody(Object obj, List<String> list) {
        Object objConstructorImpl;
        try {
            String strToJson;
            if (obj instanceof String) {
                strToJson = (String) obj;
            } else {
                strToJson = GsonUtils.toJson(obj);
                if (strToJson == null) {
                    strToJson = "";
                }
            }
            objConstructorImpl = new JSONObject(strToJson);
            Result.constructor_impl(objConstructorImpl);
        } catch (Throwable th) {
            objConstructorImpl = new ResultFailure(th);
            Result.constructor_impl(objConstructorImpl);
        }
        JSONObject jSONObject = (JSONObject) (Result.isFailure_impl(objConstructorImpl) ? null : objConstructorImpl);
        if (jSONObject == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            Regex regex = PathPatternExtractor.PATTERN;
            Object extracted;
            try {
                extracted = PathPatternExtractor.extract(str, jSONObject);
                Result.constructor_impl(extracted);
            } catch (Throwable th) {
                extracted = new ResultFailure(th);
                Result.constructor_impl(extracted);
            }
            // A path whose extraction throws contributes no keys, and the other paths still run.
            if (Result.isFailure_impl(extracted)) {
                extracted = null;
            }
            arrayList2.add(extracted);
        }
        // The per-path results are joined in list order, so reports follow the configured path
        // order.
        for (Object item : arrayList2) {
            List list3 = (List) item;
            if (list3 != null) {
                arrayList.addAll(list3);
            }
        }
        for (Object item : arrayList) {
            // Unlike the query path, no emptiness filter is applied before reporting.
            CacheKeyReporter.INSTANCE.handleCacheKey((String) item, jSONObject);
        }
    }
}
