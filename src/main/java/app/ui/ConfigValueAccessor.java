/*
 * Static shortcuts that each forward one call to ConfigStore.INSTANCE, for key lookup, splitting,
 * underscore replacement and typed reads.
 */
package app.ui;

public final class ConfigValueAccessor implements ValueSource {
    public static final boolean containsEntry(String key) {
        ConfigStore store = ConfigStore.INSTANCE;
        // Membership is checked against the store's full key collection, which is requested on
        // each call.
        return store.getAllKeys().contains(key);
    }

    public static final String[] splitEntries(String key) {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.split(key);
    }

    public static final String replaceWithUnderscore(String key) {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.replace(key, "_");
    }

    public static final boolean getBooleanEntry(String key, boolean defaultValue) {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.getBoolean(key, defaultValue);
    }

    /**
     * The type comes first here but second in store.getObject, and the default in getIntEntry is
     * placed the same way.
     */
    public static final Object getObjectEntry(Class type, String key) {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.getObject(key, type);
    }

    public static final int getIntEntry(int defaultValue, String key) {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.getInt(key, defaultValue);
    }
}
