/*
 * Key-value store backed by a Keva repo that is opened lazily. storeValue routes each value to the
 * typed Keva setter matching its boxed type, and getStringValue reads strings back from the same
 * repo.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class KevaValueStore implements MonitorReporter9 {
    public Keva repo;

    /**
     * The repo is opened once, under this instance's lock. Later calls see a non-null repo and
     * return it without locking.
     */
    public final Keva getKeva() {
        if (repo == null) {
            synchronized (this) {
                if (repo == null) {
                    repo = KevaImpl.getRepo("repo_nxet", 0);
                }
            }
        }
        return repo;
    }

    @Override
    public final void storeValue(Object value, String key) {
        // Supported types are Integer, Long, Float, Double, Boolean and String. Anything else,
        // including null, is ignored without an error and nothing is written.
        if (value instanceof Integer) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeInt(key, ((Number) value).intValue());
            }
        } else if (value instanceof Long) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeLong(key, ((Number) value).longValue());
            }
        } else if (value instanceof Float) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeFloat(key, ((Number) value).floatValue());
            }
        } else if (value instanceof Double) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeDouble(key, ((Number) value).doubleValue());
            }
        } else if (value instanceof Boolean) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeBoolean(key, ((Boolean) value).booleanValue());
            }
        } else if (value instanceof String) {
            Keva keva = getKeva();
            if (keva != null) {
                keva.storeString(key, (String) value);
            }
        }
    }

    @Override
    public final String getStringValue(String key) {
        Keva keva = getKeva();
        if (keva != null) {
            // A missing key reads as the empty-string default. null is returned only when no repo
            // could be obtained.
            return keva.getString(key, "");
        }
        return null;
    }
}
