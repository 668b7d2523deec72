/*
 * Keeps a per-cert consent counter in memory, backed by a SharedPreferences file. The constructor
 * loads stored consent_status_ entries into statusCache. getConsentStatus reads from memory, while
 * setConsented updates memory first and then writes both the counter and a timestamp back to
 * preferences. statusCache is accessed under this object's lock. ProbabilityReporter also uses the
 * same preferences object and stores its prob_ entries in the same file.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.u;

public final class ConsentStatusCache {
    public final HashMap<String, Integer> statusCache;
    public final SharedPreferences prefs;

    public ConsentStatusCache(Context context) {
        Context ctx = context;
        this.prefs = SharedPrefsProvider2.getPrefs(ctx, 0, "pns_location_control_cache");
        this.statusCache = new HashMap<>();

        synchronized (this) {
            Map allPrefs = this.prefs.getAll();
            Iterator iterator = allPrefs.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();

                if (u.LJJIII(key, "consent_status_", false)) {
                    Object result;
                    try {
                        // Drops the first 15 characters, the length of consent_status_, so the map
                        // key equals the cert passed to setConsented; a shorter key or a
                        // non-Integer value throws and is caught below.
                        String trimmedKey = key.substring(15);
                        Integer intValue = (Integer) value;
                        this.statusCache.put(trimmedKey, intValue);
                        result = Unit.INSTANCE;
                        Result2.constructor_impl(result);
                    } catch (Throwable t) {
                        result = new ResultFailure(t);
                        Result2.constructor_impl(result);
                    }

                    // A failed entry is only logged, and the loop continues with the remaining
                    // preferences.
                    Throwable error = Result2.exceptionOrNull_impl(result);
                    if (error != null) {
                        Logger21 logger = Logger21.INSTANCE;
                        Logger21.warn("LocationControllerCache", "init: parse cache headers failed", error);
                    }
                }
            }
        }
    }

    public final int getConsentStatus(String cert) {
        Logger21 logger = Logger21.INSTANCE;
        Logger21.debug("LocationControllerCache", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getConsentStatus: ").append(this.statusCache)));
        synchronized (this) {
            Integer status = this.statusCache.get(cert);
            // A cert that was never stored reads as 0.
            int n = status != null ? status.intValue() : 0;
            return n;
        }
    }

    public final void setConsented(String cert, boolean consented) {
        Logger21 logger = Logger21.INSTANCE;
        Logger21.debug("LocationControllerCache", "setConsented: ");
        int newStatus = getConsentStatus(cert);
        int n;
        // true adds one to the stored count and false resets it; for example, a stored 2 becomes 3
        // on true or 0 on false.
        if (consented) {
            n = newStatus + 1;
        } else {
            n = 0;
        }

        synchronized (this) {
            Integer intValue = n;
            this.statusCache.put(cert, intValue);
        }

        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor statusEditor = prefs.edit();
        StringBuilder statusKey = StringBuilderUtils.newBuilder();
        statusKey.append("consent_status_");
        statusKey.append(cert);
        String key = StringBuilderUtils.build(statusKey);
        // apply writes asynchronously, so memory holds the new value before the file does.
        statusEditor.putInt(key, n).apply();

        long currentTime = System.currentTimeMillis();
        SharedPreferences prefs2 = this.prefs;
        SharedPreferences.Editor timeEditor = prefs2.edit();
        StringBuilder timeKey = StringBuilderUtils.newBuilder();
        timeKey.append("consent_time_");
        timeKey.append(cert);
        String keyTime = StringBuilderUtils.build(timeKey);
        // The timestamp goes in a separate edit under consent_time_ plus the cert, recording the
        // last change whether it raised or reset the count.
        timeEditor.putLong(keyTime, currentTime).apply();
    }
}
