/*
 * Holds a shared Gson built with default GsonBuilder settings when the class loads, and getGson
 * looks up the GsonProvider service again on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.utils.GsonProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder2 {
    public static GsonProvider getGson() {
        return ServiceManager.get().getService(GsonProvider.class);
    }

    public static final GsonHolder2 INSTANCE = new GsonHolder2();

    public static final Gson GSON = new GsonBuilder().create();
}
