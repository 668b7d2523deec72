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
}
