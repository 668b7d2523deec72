/*
 * Holds a single Gson instance, created once when the class loads.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder22 {
    public static final Gson gson;

    static {
        gson = new Gson();
    }
}
