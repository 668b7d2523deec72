/*
 * Builds a fresh map with one header entry, whose value subclasses supply through
 * getDeviceTypeHeader.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public abstract class HeaderMapProvider implements HeaderProvider4 {

    @Override
    public final Map<String, String> getHeaders() {
        String deviceTypeHeader = getDeviceTypeHeader();
        HashMap<String, String> hashMap = new HashMap<>();
        // A null header becomes an empty string, so the key is always present and its value is
        // never null.
        if (deviceTypeHeader == null) {
            deviceTypeHeader = "";
        }
        hashMap.put("x-tt-dt", deviceTypeHeader);
        return hashMap;
    }

    public abstract String getDeviceTypeHeader();
}
