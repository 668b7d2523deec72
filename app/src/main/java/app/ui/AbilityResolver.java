package app.ui;

/**
 * Finds the ability nodes of the app's page parts.
 */
public final class AbilityResolver {
    private AbilityResolver() {
    }

    /** The ability node of an assem's context holder. */
    public static AbilityHost getScope(AssemContextHolder holder) {
        return AbilityScope.of(holder, null);
    }

    /** Binds an ability to a node under its interface and key, for AbilityFinder to find. */
    public static void bindAbility(Object host, Object ability, Class<?> type, String key, Object lifecycleOwner) {
        AbilityFinder.bind(host, ability, type, key);
    }

    public static void register(Object host, Object ability, Class<?> type, String key, Object lifecycleOwner) {
        AbilityFinder.bind(host, ability, type, key);
    }

    public static void unbindAbility(Object host, Class<?> type, String key) {
        AbilityFinder.bind(host, null, type, key);
    }
}
