/*
 * Declares a single factory method that supplies maps from strings to strings.
 */
package app.ui;

import java.util.Map;

public interface MapProvider {

    Map<String, String> createMap();
}
