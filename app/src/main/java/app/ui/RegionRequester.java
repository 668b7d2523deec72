/*
 * Contract for a request to a base URL and path, answered through a three-argument callback.
 */
package app.ui;

import java.util.Map;
import kotlin.jvm.functions.Function3;

public interface RegionRequester {
    void request(String baseUrl, String path, Map headers, Function3 callback);
}
