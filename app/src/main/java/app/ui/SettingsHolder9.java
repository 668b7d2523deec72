package app.ui;

import com.bytedance.keva.Keva;

/**
 * The live rooms' local settings: each a value kept in the device's "live_local_settings" store
 * under its key, which answers its default until it is set.
 */
public final class SettingsHolder9 {
    public static final Setting<Boolean> showFlag = new Setting<>("show_flag", Boolean.FALSE);
    public static final Setting<Boolean> multiTierReddot = new Setting<>("multi_tier_reddot", Boolean.TRUE);
    public static final Setting<Boolean> spotlightPopupShow = new Setting<>("spotlight_popup_show", Boolean.TRUE);
    public static final Setting<Boolean> offlineFeature = new Setting<>("offline_feature", Boolean.FALSE);

    private SettingsHolder9() {
    }

    /** One local setting: its key and default, read and written through the store. */
    public static final class Setting<T> {
        private final String key;
        private final T defaultValue;

        public Setting(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        private static Keva repo() {
            return Keva.getRepo("live_local_settings");
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Keva keva = repo();
            if (!keva.contains(key)) {
                return defaultValue;
            }
            Object d = defaultValue;
            if (d instanceof Boolean) {
                return (T) Boolean.valueOf(keva.getBoolean(key, (Boolean) d));
            } else if (d instanceof Integer) {
                return (T) Integer.valueOf(keva.getInt(key, (Integer) d));
            } else if (d instanceof Long) {
                return (T) Long.valueOf(keva.getLong(key, (Long) d));
            } else if (d instanceof Float) {
                return (T) Float.valueOf(keva.getFloat(key, (Float) d));
            } else if (d instanceof Double) {
                return (T) Double.valueOf(keva.getDouble(key, (Double) d));
            }
            return (T) keva.getString(key, (String) d);
        }

        public void set(T value) {
            Keva keva = repo();
            if (value instanceof Boolean) {
                keva.storeBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                keva.storeInt(key, (Integer) value);
            } else if (value instanceof Long) {
                keva.storeLong(key, (Long) value);
            } else if (value instanceof Float) {
                keva.storeFloat(key, (Float) value);
            } else if (value instanceof Double) {
                keva.storeDouble(key, (Double) value);
            } else if (value == null) {
                keva.erase(key);
            } else {
                keva.storeString(key, value.toString());
            }
        }

        public T getValue() {
            return get();
        }

        public void setValue(T value) {
            set(value);
        }
    }
}
