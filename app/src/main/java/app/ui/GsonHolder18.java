/*
 * Shares a single Gson instance through the static GSON field.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder18 {
    public static final Gson GSON = new Gson();
}
