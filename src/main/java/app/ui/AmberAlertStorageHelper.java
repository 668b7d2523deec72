/*
 * Keeps per-alert records as JSON strings in the "amber_alert_storage" Keva repository, keyed by
 * alert id. It also holds the in-memory alert state that AmberAlertCardInsertProcessor reads and
 * resets. loadStorage turns a stored string back into an AmberAlertStorage. recordShown loads a
 * record, stamps a new last-shown time and writes it back under the same key.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.compliance.protection.amberalert.AmberAlertStorage;

public final class AmberAlertStorageHelper {
    public static final Keva storage = Keva.getRepo("amber_alert_storage");
    public static volatile int ttl = 86400000;
    /**
     * Declared volatile so that a state replaced on one thread is seen by readers on others. It
     * starts out with no alert.
     */
    public static volatile AmberAlertState state = new AmberAlertState(false, null);

    public static AmberAlertStorage loadStorage(String id) {
        try {
            Keva repo = storage;
            // A missing key yields an empty string. Any failure while reading or parsing returns
            // null instead of throwing.
            String json = repo.getString(id, "");
            return (AmberAlertStorage) JsonParser2.getInstance().fromJson(json, AmberAlertStorage.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void recordShown(Long callerLastUpdate, String id) {
        if (id == null) return;
        AmberAlertStorage existing = loadStorage(id);
        // With no stored record there is nothing to update, so nothing is written.
        if (existing == null) return;
        long lastUpdate = existing.getLastUpdateTime();
        long newLastShown = System.currentTimeMillis();
        AmberAlertStorage updated;
        // The shown counter only grows when the caller's update time matches the stored one. For
        // example, stored 100 and caller 100 turns 3 shows into 4. A null or different value keeps
        // 3 but still refreshes the last-shown time.
        if (callerLastUpdate != null && callerLastUpdate.longValue() == lastUpdate) {
            int newShownTimes = existing.getTotalShownTimes() + 1;
            updated = existing.copy(existing.alertId, existing.lastUpdateTime, newLastShown, newShownTimes);
        } else {
            updated = existing.copy(existing.alertId, existing.lastUpdateTime, newLastShown, existing.totalShownTimes);
        }
        Keva repo = storage;
        String json = JsonParser2.toJson(updated);
        repo.storeString(id, json);
    }
}
