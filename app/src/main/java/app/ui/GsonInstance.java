/*
 * Holds a static Gson that every constructor call replaces with a new one.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonInstance {
    public static Gson gson;
    public static GsonInstance instance;

    public GsonInstance() {
        gson = new Gson();
    }
}
