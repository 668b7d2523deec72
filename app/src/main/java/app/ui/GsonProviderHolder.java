package app.ui;

/** The shared holder of the app's Gson provider, which hands out the one shared Gson. */
public final class GsonProviderHolder {
    private static final HasGson PROVIDER = GsonHolder::getGson;

    private GsonProviderHolder() {
    }

    public static HasGson getGson() {
        return PROVIDER;
    }

    public static HasGson getInstance() {
        return PROVIDER;
    }
}
