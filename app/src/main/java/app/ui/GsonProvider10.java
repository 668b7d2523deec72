/*
 * Exposes the shared Gson held by GsonProviderHolder through the HasGson interface.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonProvider10 implements HasGson {
    @Override
    public final Gson getGson() {
        return GsonProviderHolder.getGson().getGson();
    }
}
