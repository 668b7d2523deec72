/*
 * Exposes a shared Gson instance to components that serialize JSON data.
 */
package app.ui;

import com.google.gson.Gson;

public interface HasGson {
    Gson getGson();
}
