/*
 * Sends one HTTP request and parses the response body as a JSONObject. The constructor fixes the
 * URL, the header map and the body map, and apply receives the lowercased method name. "post" with
 * a JSON content type sends the body as JSON, any other "post" sends it as a URL-encoded form, and
 * every other method sends a GET with no body.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class FetchRequestFunction<T, R> implements ResultMapper4 {
    public final String url;
    public final Map<String, Object> headers;
    public final Map<String, Object> params;
    public FetchRequestFunction(String str, Map map, Map map2) {
        this.url = str;
        this.headers = map;
        this.params = map2;
    }

    @Override
    public final Object apply(Object str) {
        try {
            String method = (String) str;
            // Only the exact string "post" reaches the POST branch. "get", "put", "delete" or any
            // other value falls through to the GET branch.
            if (method.hashCode() == 3446944 && method.equals("post")) {
                String str2 = this.url;
                Map<String, Object> headers = this.headers;
                Map<String, Object> params = this.params;
                String contentType = null;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Requires a non-null headers map, which FetchMethod guarantees by replacing null
                // with an empty map. Only a String Content-Type value counts; a value of any other
                // type leaves contentType null and selects the form branch.
                Object objContentType = headers.get("Content-Type");
                if (objContentType instanceof String) {
                    contentType = (String) objContentType;
                }
                if (contentType != null && StringsKt.LJJIIJZLJL((CharSequence) contentType, "json", false)) {
                    byteArrayOutputStream.write(ParamEncoder.encode(params).getBytes(Charset.forName("UTF-8")));
                    try {
                        JSONObject body;
                        try {
                            // If the encoded body does not parse as a JSON object, an empty object
                            // is posted instead of failing.
                            body = new JSONObject(byteArrayOutputStream.toString("UTF-8"));
                        } catch (Exception e) {
                            body = new JSONObject();
                        }
                        String strPostJson = HttpClientWrapper.postJson(str2, body, "application/json; charset=UTF-8", ParamEncoder.toHeaderList(headers));
                        return new JSONObject(strPostJson);
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // The '&' separator is written only once a pair is already in the buffer,
                        // so the body never starts with a separator.
                        if (byteArrayOutputStream.size() > 0) {
                            byteArrayOutputStream.write(38);
                        }
                        try {
                            // Both the key and the encoded value are URL-encoded as UTF-8. If
                            // ParamEncoder.encode yields "x y" for key a, the pair is written as
                            // a=x+y.
                            String encode = URLEncoder.encode(key, "UTF-8");
                            String encode2 = URLEncoder.encode(ParamEncoder.encode(value), "UTF-8");
                            byteArrayOutputStream.write(encode.getBytes(Charset.forName("UTF-8")));
                            byteArrayOutputStream.write(61);
                            byteArrayOutputStream.write(encode2.getBytes(Charset.forName("UTF-8")));
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    }
                    try {
                        TypedByteArray body = new TypedByteArray((String) null, byteArrayOutputStream.toByteArray());
                        List headerList = ParamEncoder.toHeaderList(headers);
                        HttpHeader2 formContentType = new HttpHeader2("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        ((ArrayList) headerList).add(formContentType);
                        String strPostForm = HttpClientWrapper.postForm(str2, body, headerList);
                        return new JSONObject(strPostForm);
                    } catch (Exception e3) {
                        throw e3;
                    }
                }
            } else {
                String str3 = this.url;
                Map<String, Object> headers2 = this.headers;
                try {
                    // The GET branch passes no query map, since any query parameters are already
                    // in the URL FetchMethod built. The body map is not sent.
                    Map queryParams = MapUtilsKt.emptyMap();
                    String strGet = HttpClientWrapper.get(str3, ParamEncoder.toHeaderList(headers2), queryParams);
                    // A response that is not a JSON object makes the JSONObject constructor throw,
                    // and that exception propagates to the caller.
                    return new JSONObject(strGet);
                } catch (Exception e4) {
                    throw e4;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
