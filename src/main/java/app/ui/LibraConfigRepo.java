/*
 * Offers the same typed read API as ConfigRepo over the main store that LibraConfigProvider picks.
 * Each put writes the local store first. Then, when syncEnabled is set and the key is a launch
 * key, it mirrors into ConfigRepo the value that SettingRefresher.getValue returns, passing the
 * written value as its last argument. removeValue deletes from both places for launch keys.
 * applyRemoteValue copies only the refresher's current value into ConfigRepo. launchChecker.repo,
 * which is ConfigRepo.INSTANCE, is the shared mirror target.
 */
package app.ui;

import com.bytedance.ies.abmock.SaveConfigType$ConfigType;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class LibraConfigRepo implements ConfigReader {
    public static final LibraConfigRepo INSTANCE = new LibraConfigRepo();
    /**
     * Static and mutable; when false, no put, removeValue or applyRemoteValue touches ConfigRepo,
     * and isLaunchKey is not called because the check short-circuits.
     */
    public static boolean syncEnabled = true;
    public final LazyValue repo = LazyFactory2.create(new LibraConfigProvider());
    public final LazyValue gson = LazyFactory2.create(new LibraGsonProvider());
    /**
     * Its repo field is ConfigRepo.INSTANCE, the store that launch keys are mirrored into.
     */
    public final LaunchKeyChecker launchChecker = new LaunchKeyChecker();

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
            // Same parse as ConfigRepo.getObject, but failures are reported under this class's
            // tag.
            return GsonProtectorUtils.fromJson((Gson) this.gson.getValue(), getRepo().getString(key, null), (Type) cls);
        } catch (Throwable e) {
            StringBuilder sb = new StringBuilder();
            sb.append("cause: ");
            sb.append(e);
            sb.append("--message: ");
            sb.append(key);
            ErrorReporter.report("LibraConfigCenterRepo", new Throwable(sb.toString(), e));
            return null;
        }
    }

    public final void removeValue(String key) {
        AbSession abSession = SettingRefresher.getInstance().session;
        // Mirrored removal runs first and goes through ConfigRepo.removeValue, which applies its
        // own session check.
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            this.launchChecker.repo.removeValue(key);
        }
        // No session or an inactive one removes unconditionally; an active session removes only
        // keys the store contains, as in ConfigRepo.removeValue.
        if (abSession == null) {
            getRepo().remove(key);
        } else if (abSession.isActive()) {
            if (getRepo().contains(key)) {
                getRepo().remove(key);
            }
        } else {
            getRepo().remove(key);
        }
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

    public final AbSettings getRepo() {
        return (AbSettings) this.repo.getValue();
    }

    public final void putBoolean(String key, boolean value) {
        getRepo().putBoolean(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            // The refresher's result is cast to Boolean, so a value of another type throws
            // ClassCastException after the local write has already happened. The same holds for
            // the numeric puts below.
            boolean syncedValue = ((Boolean) SettingRefresher.getInstance().getValue(null, key, Boolean.valueOf(value))).booleanValue();
            launchKeyChecker.repo.getRepo().putBoolean(key, syncedValue);
        }
    }

    public final void putDouble(String key, double value) {
        getRepo().putDouble(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            double syncedValue = ((Double) SettingRefresher.getInstance().getValue(null, key, Double.valueOf(value))).doubleValue();
            launchKeyChecker.repo.getRepo().putDouble(key, syncedValue);
        }
    }

    public final void putFloat(String key, float value) {
        getRepo().putFloat(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            float syncedValue = ((Float) SettingRefresher.getInstance().getValue(null, key, Float.valueOf(value))).floatValue();
            launchKeyChecker.repo.getRepo().putFloat(key, syncedValue);
        }
    }

    public final void putInt(String key, int value) {
        getRepo().putInt(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            int syncedValue = ((Integer) SettingRefresher.getInstance().getValue(null, key, Integer.valueOf(value))).intValue();
            launchKeyChecker.repo.getRepo().putInt(key, syncedValue);
        }
    }

    public final void putLong(String key, long value) {
        getRepo().putLong(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            long syncedValue = ((Long) SettingRefresher.getInstance().getValue(null, key, Long.valueOf(value))).longValue();
            launchKeyChecker.repo.getRepo().putLong(key, syncedValue);
        }
    }

    public final void putStringArray(String key, String[] value) {
        String[] syncedValue;
        getRepo().putStringArray(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            LaunchKeyChecker launchKeyChecker = this.launchChecker;
            // Arrays pass String[].class as the type argument; the scalar puts pass null.
            Object remoteValue = SettingRefresher.getInstance().getValue(String[].class, key, value);
            // A null result from the refresher mirrors a null array rather than the written value.
            if (remoteValue == null) {
                syncedValue = null;
            } else {
                syncedValue = (String[]) remoteValue;
            }
            launchKeyChecker.repo.getRepo().putStringArray(key, syncedValue);
        }
    }

    public final void putString(String key, String value) {
        getRepo().putString(key, value);
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            // When the result is a non-string object, it is mirrored as JSON, for example a list
            // ["a"] becomes ["a"]. When it is a String or null, the written value is mirrored, not
            // the refresher's string.
            Object remoteValue = SettingRefresher.getInstance().getValue(null, key, value);
            // Non-string remote values are stored as JSON.
            String syncedValue = remoteValue != null && !(remoteValue instanceof String)
                    ? GsonProtectorUtils.toJson((Gson) this.gson.getValue(), remoteValue)
                    : value;
            // Uses ConfigRepo.putString rather than the store directly, the same path ConfigSaver
            // uses for strings.
            this.launchChecker.repo.putString(key, syncedValue);
        }
    }

    /**
     * Copies the refresher's current value for a launch key into ConfigRepo without touching the
     * local store. Nothing is written when the refresher returns null or the type has no case.
     * Each cast expects the runtime class to match the type, for example an Integer for INT.
     */
    public final void applyRemoteValue(String key, SaveConfigType$ConfigType type) {
        if (syncEnabled && LaunchKeyChecker.isLaunchKey(key)) {
            Object value;
            // Only string arrays ask the refresher for a typed result; the other types get
            // whatever object it returns.
            if (type == SaveConfigType$ConfigType.STRING_ARRAY) {
                value = SettingRefresher.getInstance().getValue(String[].class, key, null);
            } else {
                value = SettingRefresher.getInstance().getValue(null, key, null);
            }
            if (value != null) {
                switch (type) {
                    case BOOLEAN:
                        this.launchChecker.repo.getRepo().putBoolean(key, ((Boolean) value).booleanValue());
                        return;
                    case INT:
                        this.launchChecker.repo.getRepo().putInt(key, ((Integer) value).intValue());
                        return;
                    case LONG:
                        this.launchChecker.repo.getRepo().putLong(key, ((Long) value).longValue());
                        return;
                    case DOUBLE:
                        this.launchChecker.repo.getRepo().putDouble(key, ((Double) value).doubleValue());
                        return;
                    case FLOAT:
                        this.launchChecker.repo.getRepo().putFloat(key, ((Float) value).floatValue());
                        return;
                    case STRING:
                        this.launchChecker.repo.putString(key, (String) value);
                        return;
                    case STRING_ARRAY:
                        this.launchChecker.repo.getRepo().putStringArray(key, (String[]) value);
                        return;
                    case OBJECT:
                        // OBJECT values are stored as JSON text made with this class's Gson, which
                        // ConfigRepo.getObject can later parse back.
                        this.launchChecker.repo.putString(key, GsonProtectorUtils.toJson((Gson) this.gson.getValue(), value));
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
