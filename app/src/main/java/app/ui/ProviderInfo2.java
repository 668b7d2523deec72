package app.ui;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describes a fetched resource.
 */
public interface ProviderInfo2 {
    /**
     * @return content length
     */
    int getLength();

    /**
     * Closes this provider info.
     */
    void close();

    /**
     * @return content as inputStream
     */
    InputStream getStream();

    /**
     * @return resource description as JSON
     */
    JSONObject getJson();

    /**
     * @return headers
     */
    Map<String, String> getHeaders();

    /**
     * @return the id of this resource
     */
    String getId();
}
