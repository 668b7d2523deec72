/*
 * Holds a string key and a k value in final fields set by the constructor.
 */
package app.ui;

import com.google.gson.k;

public final class JsonEntry {
    public final String key;
    public final k value;

    public JsonEntry(
            String key,
        k value
    ) {
        this.key = key;
        this.value = value;
    }

}
