/*
 * Mutable request holder. By default it has empty header and param maps, an empty url, and null
 * body and options.
 */
package app.ui;

import java.util.Map;

public final class RequestData3<REQUEST_BODY> {
    public static final int DEFAULT_FLAGS = 0;
    public REQUEST_BODY body;
    public Map<String, String> headers = MapUtilsKt.emptyMap();
    public RequestOptions options;
    public Map<String, String> params = MapUtilsKt.emptyMap();
    public String url = "";
}
