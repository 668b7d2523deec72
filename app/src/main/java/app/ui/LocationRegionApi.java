/*
 * Contract for posting a JSON body with parameters to a base URL and path.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface LocationRegionApi {
    String postLocation(String baseUrl, String path, Map params, JSONObject body);
    void post();
}
