/*
 * Holds ordered header and param maps next to one request. sendRequest fills the headers, then
 * copies both maps into the request.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestDataBuilder<REQUEST_BODY> {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final RequestData3<REQUEST_BODY> request = new RequestData3<>();
}
