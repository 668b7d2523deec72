/*
 * Builds a JSON summary of a cookie call's arguments when invoked: parameter 0 is read as a URL
 * for Domain and Path, and parameter 1 as cookie text whose parts give the name and attributes.
 * Nine common attributes are always emitted in a fixed order, with missing ones set to "pns-null".
 * Any other attribute names are listed without their values. Any exception yields an "error:"
 * string instead of JSON.
 */
package app.ui;

import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class CookieParamsProvider extends LambdaBase<Object> implements Function0<Object> {
    public final ApiCallingContext context;
    public final SystemApiExtraContextHandler owner;

    @Override
    public final Object invoke() {
        Object[] parameters = this.context.parameters;

        try {
            LinkedHashMap cookieContentFields = new LinkedHashMap();
            // Null parameters become the text "null", which java.net.URL rejects with
            // MalformedURLException, so the method then returns the error string.
            String urlText = String.valueOf(parameters != null ? parameters[0] : null);
            URL url = new URL(urlText);
            String host = url.getHost();
            String path = url.getPath();
            // These are set before the attributes are read, so a later part with the same key
            // replaces them.
            cookieContentFields.put("Domain", host);
            cookieContentFields.put("Path", path);
            List cookieParts = a0.LJJLI(String.valueOf(parameters != null ? parameters[1] : null), new String[]{";"}, 0, 6);
            ArrayList cookies = new ArrayList(CollectionUtils2.collectionSizeOrDefault(cookieParts, 10));

            for (String part : (List<String>) cookieParts) {
                cookies.add(a0.LJJZZI(part).toString());
            }

            // The first part is "name=value", the rest are attributes
            List mainCookie = a0.LJJLI((String) ListUtils17.first(cookies), new String[]{"="}, 0, 6);
            // Only the key of the first part is kept as Name, and the cookie's value is never put
            // into the map; with a single item, Name becomes "pns-null".
            if (mainCookie.size() >= 2) {
                cookieContentFields.put("Name", a0.LJJZZI((String) mainCookie.get(0)).toString());
            } else if (mainCookie.size() == 1) {
                cookieContentFields.put("Name", "pns-null");
            }

            for (Object element : ListUtils17.drop(cookies, 1)) {
                String cookie = (String) element;
                List pair = a0.LJJLI(cookie, new String[]{"="}, 0, 6);
                if (pair.size() == 2) {
                    cookieContentFields.put(a0.LJJZZI((String) pair.get(0)).toString(), a0.LJJZZI((String) pair.get(1)).toString());
                } else if (pair.size() == 1) {
                    // An attribute with no value, such as a bare flag, is recorded as "1".
                    cookieContentFields.put(a0.LJJZZI((String) pair.get(0)).toString(), "1");
                }
            }

            // The LinkedHashMap keeps insertion order, so the nine common attributes come first
            // and cookie_content_fields comes last.
            HashMap result = new LinkedHashMap();
            List commonAttributes = ListUtils16.listOf(new String[]{"Name", "Domain", "Path", "HttpOnly", "SameSite", "Partitioned", "Secure", "Expires", "Max-Age"});

            for (String attr : (List<String>) commonAttributes) {
                Object value = cookieContentFields.get(attr);
                if (value == null) {
                    value = "pns-null";
                }

                result.put(attr, value);
            }

            // Keys outside the common nine, such as a custom attribute, are reported only by name
            // under field_name.
            ArrayList otherKeys = new ArrayList();
            for (Object key : cookieContentFields.keySet()) {
                if (!commonAttributes.contains((String) key)) {
                    otherKeys.add(key);
                }
            }

            ArrayList otherFields = new ArrayList();
            for (String key : (ArrayList<String>) otherKeys) {
                otherFields.add(MapUtils.mapOf(new Pair<>("field_name", key)));
            }

            result.put("cookie_content_fields", otherFields);
            return new Gson().LJIILL(result);
        } catch (Exception e) {
            // The error is logged and turned into a plain string, so the caller still receives a
            // value.
            LogHub.log("PB_API_CALLING", new ErrorEvent2(e, 136), 3, null);
            return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("error:").append(e.getMessage()));
        }
    }

    public CookieParamsProvider(SystemApiExtraContextHandler owner, ApiCallingContext context) {
        super(0);
        this.owner = owner;
        this.context = context;
    }
}
