/*
 * The response a PiaResourceService returns; PIA fetchers and providers read its headers, origin,
 * cache value, MIME type and data stream.
 */
package app.ui;

import java.io.InputStream;
import java.util.Map;

public interface ResourceResponse4 {
    int getStatusCode();

    String getMimeType();

    Map<String, String> getHeaders();

    InputStream getData();

    String getSource();

    String isCached();

    ResourceOrigin2 getOrigin();
}
