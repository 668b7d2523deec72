/*
 * Provides key-value stores by name. It looks in a static name-keyed map first and otherwise wraps
 * the Keva repository for that name and mode. A shared INSTANCE is exposed for suppliers.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KevaRepoProvider2 implements PrivacyStorageProvider {

    /**
     * Keyed by store name only; the mode is not part of the key, so a hit is returned whatever
     * mode is asked for.
     */
    public final static Map<String, KeyValueStore15> repoCache = new LinkedHashMap<>();

    public final static KevaRepoProvider2 INSTANCE = new KevaRepoProvider2();

    @Override
    public KeyValueStore15 getStorage( int mode,  String name) {
        KeyValueStore15 cachedStore = (KeyValueStore15)repoCache.get(name);
        // On a miss, a new wrapper is built for each call.
        if (cachedStore == null) {
            Keva repo = KevaImpl.getRepo(name, mode);
            return new KevaKeyValueStore(repo);
        }
        return cachedStore;
    }

    @Override
    public KeyValueStore15 getStorage( String name) {
        // The single-argument form uses mode 0.
        return this.getStorage(0, name);
    }
}
