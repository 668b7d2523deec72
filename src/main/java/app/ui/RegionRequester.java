package app.ui;

import java.util.Map;

public interface RegionRequester {
    /**
     * Returns nothing, so any outcome must reach the caller through callback.
     */
    void request(String baseUrl, String path, Map headers, ThreeArgCallback callback);
}
