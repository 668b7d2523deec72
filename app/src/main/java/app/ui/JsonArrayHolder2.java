/*
 * Holds an empty JSONArray and a string; toString returns that string unchanged, possibly null.
 */
package app.ui;

import org.json.JSONArray;

public final class JsonArrayHolder2 {
    public final JSONArray items = new JSONArray();
    public String value;

    @Override
    public String toString() {
        return this.value;
    }
}
