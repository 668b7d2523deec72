package app.ui;

import com.google.gson.Gson;

public final class GsonHolder {
    public static volatile Gson cachedGson;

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
