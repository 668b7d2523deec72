/*
 * Serves typed settings reads and writes from one shared AbSettings store, reached through the
 * lazy repo field that ConfigRepoProvider fills. The primitive getters pass key and default
 * straight to that store. getObject reads the stored string and parses it with a lazily built
 * Gson, so values that ConfigSaver or LibraConfigRepo wrote as JSON text come back as objects.
 * removeValue checks the SettingRefresher session before deleting a key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class ConfigRepo implements ConfigReader {
    public static final ConfigRepo INSTANCE = new ConfigRepo();
    /**
     * Built from ConfigRepoProvider; read only through getRepo, so every read and write below goes
     * to the store that provider picks.
     */
    public final LazyValue repo = LazyFactory2.create(new ConfigRepoProvider());
    /**
     * Gson from GsonProvider4, shared by getObject here and by ConfigSaver for the STRING_ARRAY
     * and OBJECT cases.
     */
    public final LazyValue gson = LazyFactory2.create(new GsonProvider4());

    @Override // X.ConfigReader
    public final int getInt(String key, int defaultValue) {
        return getRepo().getInt(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final long getLong(String key, long defaultValue) {
        return getRepo().getLong(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final Object getObject(String key, Class<?> cls) {
        try {
            // The stored string, or null when the key is absent, goes to the parser with cls as
            // the target type. Any parse or type failure is reported with the key and becomes
            // null, so callers must handle a null result.
            return GsonProtectorUtils.fromJson((Gson) this.gson.getValue(), getRepo().getString(key, null), (Type) cls);
        } catch (Throwable e) {
            StringBuilder sb = new StringBuilder();
            sb.append("cause: ");
            sb.append(e);
            sb.append("--message: ");
            sb.append(key);
            ErrorReporter.report("IConfigRepo", new Throwable(sb.toString(), e));
            return null;
        }
    }

    public final void removeValue(String key) {
        AbSession abSession = SettingRefresher.getInstance().session;
        // With an active session the key is removed only if the store already contains it. With no
        // session, or an inactive one, it is removed unconditionally.
        if (abSession != null && abSession.isActive()) {
            if (getRepo().contains(key)) {
                getRepo().remove(key);
                return;
            }
            return;
        }
        getRepo().remove(key);
    }

    @Override // X.ConfigReader
    public final boolean getBoolean(String key, boolean defaultValue) {
        return getRepo().getBoolean(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final double getDouble(String key, double defaultValue) {
        return getRepo().getDouble(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final float getFloat(String key, float defaultValue) {
        return getRepo().getFloat(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final String getString(String key, String defaultValue) {
        return getRepo().getString(key, defaultValue);
    }

    @Override // X.ConfigReader
    public final String[] getStringArray(String key) {
        return getRepo().getStringArray(key, null);
    }

    /**
     * Each call goes through the lazy value, so the store is resolved from the provider on first
     * use rather than when INSTANCE is created.
     */
    public final AbSettings getRepo() {
        return (AbSettings) this.repo.getValue();
    }

    public final void putString(String key, String value) {
        getRepo().putString(key, value);
    }
}
