/*
 * Singleton map of entrance sources keyed by name, where a lookup of an unknown name fails instead
 * of returning null.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class EntranceSourceRegistry {
    public static final EntranceSourceRegistry INSTANCE = new EntranceSourceRegistry();
    public static final ConcurrentHashMap<String, RegionEntranceSourceBase<? extends EntranceState2>> sources = new ConcurrentHashMap<>();

    public static RegionEntranceSourceBase getSource(String str) {
        try {
            RegionEntranceSourceBase<? extends EntranceState2> regionEntranceSourceBase = sources.get(str);
            if (regionEntranceSourceBase == null) {
                // A missing key raises UnregisteredSceneException, so callers never receive null.
                throw new UnregisteredSceneException(str);
            }
            return regionEntranceSourceBase;
        } catch (Throwable thrown) {
            // Because UnregisteredSceneException is thrown inside the try, it also passes through
            // this catch before reaching the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, also when it is a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
