package app.ui;

import com.google.gson.Gson;

/**
 * The one Gson that the live strategy's features are written with.
 */
public final class GsonHolder3 {
    private static final Gson GSON = new Gson();

    private GsonHolder3() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
