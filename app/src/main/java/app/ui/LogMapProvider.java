/*
 * Interface for objects that expose a map from string to string through getLogMap.
 */
package app.ui;

import java.util.Map;

public interface LogMapProvider {
    Map<String, String> getLogMap();
}
