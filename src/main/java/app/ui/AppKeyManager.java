/*
 * Keeps one AppKeyStore per app id in a shared cache, plus a single global store, and exposes each
 * store's encrypted key. initStores must run first: until then both store fields are null, so the
 * getters return null and clearStores does nothing. Calling initStores again with another id
 * switches currentStore and reuses the cached store for an id already seen. The global store is
 * created only once. The getters lock on the store object, the same monitor AppKeyStore uses for
 * its own updates, so they never see a half-finished update.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

public final class AppKeyManager {
    public static AppKeyStore currentStore;
    public static AppKeyStore globalStore;
    public static final AppKeyManager INSTANCE = new AppKeyManager();
    public static final ParamMap storeCache = new ParamMap<>();

    /**
     * true targets the global store and false the current one; a store that has not been created
     * yet is skipped.
     */
    public static final void clearStores(boolean z) {
        if (z) {
            AppKeyStore appKeyStore = globalStore;
            if (appKeyStore != null) {
                appKeyStore.clear();
            }
        } else {
            AppKeyStore appKeyStore2 = currentStore;
            if (appKeyStore2 != null) {
                appKeyStore2.clear();
            }
        }
    }

    public static final String getCurrentEncryptedKey() {
        AppKeyStore appKeyStore = currentStore;
        if (appKeyStore == null) {
            return null;
        }
        synchronized (appKeyStore) {
            // An empty in-memory value is refilled from the e_app_key preference, and this repeats
            // on each call until a non-empty value is stored.
            if (!TextUtils.isEmpty(appKeyStore.encryptedAppKey)) {
                return appKeyStore.encryptedAppKey;
            }
            appKeyStore.encryptedAppKey = appKeyStore.getPref("e_app_key");
            return appKeyStore.encryptedAppKey;
        }
    }

    public static final String getGlobalEncryptedKey() {
        AppKeyStore appKeyStore = globalStore;
        if (appKeyStore == null) {
            return null;
        }
        synchronized (appKeyStore) {
            if (!TextUtils.isEmpty(appKeyStore.encryptedAppKey)) {
                return appKeyStore.encryptedAppKey;
            }
            appKeyStore.encryptedAppKey = appKeyStore.getPref("e_app_key");
            return appKeyStore.encryptedAppKey;
        }
    }

    public static final void initStores(Context context, String appId) {
        synchronized (INSTANCE) {
            // A null or empty id falls back to "0", so all such callers share one store.
            if (appId == null || appId.length() == 0) {
                appId = "0";
            }
            BaseParamMap paramMap = storeCache;
            // Nothing here removes entries, so switching back to an earlier id reuses that store
            // together with its in-memory keys.
            if (!paramMap.containsKey(appId)) {
                paramMap.put(appId, new AppKeyStore(context, appId));
            }
            currentStore = (AppKeyStore) paramMap.get(appId);
            // The global store is built once, from the first context passed in, and later calls
            // leave it unchanged.
            if (globalStore == null) {
                globalStore = new AppKeyStore(context, "global_app_key");
            }
        }
    }
}
