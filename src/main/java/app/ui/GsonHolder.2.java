package app.ui;

import com.google.gson.Gson;

public final class GsonHolder {
    /**
     * One default-configured Gson shared by all callers; Gson instances are thread-safe.
     */
    public static final Gson gson = new Gson();
}
