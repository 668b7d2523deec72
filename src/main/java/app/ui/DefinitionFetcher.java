package app.ui;

/**
 * Suspend-style lookup of a definition by name.
 */
public interface DefinitionFetcher {
    /**
     * The continuation keeps lookup state when the call suspends and resumes.
     */
    Object fetchDefinition(String name, boolean forceRefresh, DefinitionsGetContinuation continuation);
}
