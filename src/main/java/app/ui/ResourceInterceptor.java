/*
 * Given a string, a URI, a string map and a Gecko request, returns a resource source.
 */
package app.ui;

import android.net.Uri;

import java.util.Map;

public interface ResourceInterceptor {
    ResourceSource4 intercept(String str, Uri uri, Map<String, String> map, GeckoRequest request);
}
