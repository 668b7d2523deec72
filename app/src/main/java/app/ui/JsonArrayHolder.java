/*
 * Holds one public, mutable JSONArray that starts empty and can be replaced.
 */
package app.ui;

import org.json.JSONArray;

public final class JsonArrayHolder {
    public JSONArray array = new JSONArray();
}
