/*
 * Opens Keva repositories by name and reuses each one after it opens, with string get and put
 * helpers that tolerate a missing repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KevaRepoCache {

    public static final Map<String, Keva> repoCache;

    public static final Keva getRepo(String repoName) {
        // computeIfAbsent stores nothing when Keva.getRepo returns null, so a later call for that
        // name tries to open it again.
        return repoCache.computeIfAbsent(repoName, Keva::getRepo);
    }

    public static final String getString(String repoName, String key) {
        String value;
        Keva repo = getRepo(repoName);
        if (repo != null) {
            value = repo.getString(key, "");
        } else {
            value = null;
        }
        // A missing repository and a null stored value both come back as an empty string, so
        // callers never receive null.
        return value != null ? value : "";
    }

    public static final void storeString(String repoName, String key, String value) {
        Keva repo = getRepo(repoName);
        if (repo != null) {
            repo.storeString(key, value);
        }
    }

    static {
        repoCache = new LinkedHashMap();
    }
}
