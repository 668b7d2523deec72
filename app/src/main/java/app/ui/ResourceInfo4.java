/*
 * Read-only view of a resource's version, file path, size, unique id and response headers.
 */
package app.ui;

import java.util.Map;

public interface ResourceInfo4 {
    Long getVersion();

    String getFilepath();

    Integer getResourceSize();

    String getResourceUniqueId();

    Map<String, String> getHttpResponseHeaders();
}
