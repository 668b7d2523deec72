package app.ui;

import com.google.gson.n;

public final class GsonHolder17 {

    /**
     * Single shared instance, created once when the class loads.
     */
    public static final n GSON;

    static {
        n gson = new n();
        GSON = gson;
    }
}
