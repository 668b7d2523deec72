/*
 * Contract for a named module that handles a JSON array and returns an arbitrary result.
 */
package app.ui;

import org.json.JSONArray;

public interface PitayaModule {
    Object handle(JSONArray jSONArray);

    String getName();
}
