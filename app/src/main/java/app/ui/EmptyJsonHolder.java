/*
 * Keeps one shared instance; its static block builds a JSONObject and keeps no reference to it.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyJsonHolder {
    public static final EmptyJsonHolder instance = new EmptyJsonHolder();

    static {
        new JSONObject();
    }
}
