/*
 * Interface for opening destinations from a Context by URL, schema or deep link, mostly with
 * string-to-string parameter maps. It holds no implementation of its own.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface ServiceBioRouter {

    void openUrlWithParams(Context context, String url, Map<String, String> params);

    void openSchemaWithParams(Context context, String schema, Map<String, String> params);

    void openSchema(Context context, String dm);

    void openDeepLink(Context context, String uri, Map<String, String> extras);

    /**
     * Here params is a raw Map, so its key and value types are not checked.
     */
    void openSchemaWithExtras(Context context, String schema, String sessionId, Map params, String source);
}
