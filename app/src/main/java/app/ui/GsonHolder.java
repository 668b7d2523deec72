package app.ui;

import com.google.gson.Gson;

public final class GsonHolder {
    public static volatile Gson cachedGson;

    /**
     * One default-configured Gson shared by all callers; Gson instances are thread-safe.
     */
    public static final Gson gson = new Gson();

    /**
     * Double-checked locking. The field is volatile so other threads never see a Gson that is only
     * partly built.
     */
    public final static Gson getGson() {
        if (cachedGson == null) {
            synchronized (GsonHolder.class) {
                if (cachedGson == null) {
                    cachedGson = new Gson();
                }
            }
        }
        return cachedGson;
    }
}
