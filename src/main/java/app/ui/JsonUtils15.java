/*
 * Holds one shared Gson instance, built by JsonConverter10.create during class initialization.
 */
package app.ui;

import com.google.gson.Gson;

public final class JsonUtils15 {
    public static final Gson GSON = JsonConverter10.create();
}
