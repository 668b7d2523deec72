/*
 * Contract for anything that can supply a string-to-string configuration map on request.
 */
package app.ui;

import java.util.Map;

public interface HydrogenConfigSource {
    Map<String, String> getConfig();
}
