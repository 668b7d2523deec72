/*
 * Caches the user's privacy settings in memory and in a key-value store named privacy_setting,
 * with one entry per user. save merges incoming values over what load returns, then persists and
 * refreshes memory. updateCache replaces memory, persists with the flag set to true, and notifies
 * each listener registered in PrivacyUpdater. load reads storage only while the memory copy is
 * null, and returns a new PrivacyUserSettingsV2 wrapping the cached settings map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import java.util.Map;

public final class PrivacySettingsCache {
    public static final KeyValueStore15 store;
    public static PrivacyUserSettingsV2 cachedSettings;
    public static String imprId;

    static {
        store = AppServices2.getStorage().getStore(1, "privacy_setting");
    }

    /**
     * Only non-null incoming values overwrite, and keys absent from the incoming object keep their
     * stored values. Example: stored {a=1,b=0} with incoming {b=1} gives {a=1,b=1}.
     */
    public static void save(PrivacyUserSettingsV2 privacyUserSettingsV2, String str) {
        PrivacyUserSettingsV2 load = load();
        if (load == null) {
            load = privacyUserSettingsV2;
        } else {
            for (String key : privacyUserSettingsV2.settings.keySet()) {
                Integer settingValue = privacyUserSettingsV2.getSetting(key);
                if (settingValue != null) {
                    load.setSetting(settingValue.intValue(), key);
                }
            }
        }
        // Writes the merged settings with the new impression id; updateCache below then refreshes
        // memory and notifies listeners.
        persist(new PrivacyUserSettingCacheData(load, str, false));
        updateCache(load);
        imprId = str;
    }

    public static void persist(PrivacyUserSettingCacheData privacyUserSettingCacheData) {
        String jsonString = PrivacyNetworkUtils.toJsonString(privacyUserSettingCacheData);
        // A null serialization leaves the stored entry unchanged.
        if (jsonString == null) {
            return;
        }
        store.putString(storageKey(), jsonString);
    }

    public static PrivacyUserSettingsV2 load() {
        // Storage is consulted only while nothing is cached. A parse that yields null or throws
        // returns null and leaves cachedSettings null, so the next call reads storage again.
        if (cachedSettings == null) {
            try {
                String string = store.getString(storageKey());
                PrivacyUserSettingCacheData privacyUserSettingCacheData = (PrivacyUserSettingCacheData) GsonProtectorUtils.fromJson(JsonConverter11.getConverter(), string, PrivacyUserSettingCacheData.class);
                if (privacyUserSettingCacheData == null) {
                    return null;
                }
                cachedSettings = privacyUserSettingCacheData.privacyUserSettings;
                imprId = privacyUserSettingCacheData.imprId;
            } catch (Exception unused) {
                return null;
            }
        }
        PrivacyUserSettingsV2 privacyUserSettingsV2 = cachedSettings;
        if (privacyUserSettingsV2 != null) {
            return new PrivacyUserSettingsV2(privacyUserSettingsV2.settings);
        }
        return null;
    }

    /**
     * The key is privacy_user_setting_v3 followed by the client's scene key, so user id 42 gives
     * privacy_user_setting_v342. With no client, or a null or empty id, the bare prefix is used.
     */
    public static String storageKey() {
        String userId;
        PrivacyNetworkClient networkClient = PrivacyServiceLocator.getNetworkClient();
        if (networkClient != null) {
            userId = networkClient.getSceneKey();
        } else {
            userId = null;
        }
        if (userId != null && userId.length() != 0) {
            return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("privacy_user_setting_v3").append(userId));
        }
        return "privacy_user_setting_v3";
    }

    /**
     * A null argument clears the memory cache but neither persists nor notifies.
     */
    public static void updateCache(PrivacyUserSettingsV2 privacyUserSettingsV2) {
        PrivacyUserSettingsV2 copy;
        if (privacyUserSettingsV2 != null) {
            copy = new PrivacyUserSettingsV2(privacyUserSettingsV2.settings);
        } else {
            copy = null;
        }
        cachedSettings = copy;
        if (privacyUserSettingsV2 != null) {
            persist(new PrivacyUserSettingCacheData(copy, imprId, true));
            PrivacyUpdater updater = PrivacyUpdater.INSTANCE;
            Map<String, Integer> map = privacyUserSettingsV2.settings;
            PrivacyUserSettingsV2 listenerCopy = new PrivacyUserSettingsV2(map);
            updater.getClass();
            // Every listener receives the same listenerCopy object, so a change made by one
            // listener is seen by those after it.
            for (InboxEventListener<PrivacyUserSettingsV2> inboxEventListener : PrivacyUpdater.listeners) {
                inboxEventListener.onResult(listenerCopy);
            }
        }
    }
}
