/*
 * Describes a request by its path, string params and id, and builds its ApiCall2.
 */
package app.ui;

import java.util.Map;

public interface RequestConfig<T> {
    String getPath();

    Map<String, String> getParams();

    ApiCall2<T> buildCall();

    String getRequestId();
}
