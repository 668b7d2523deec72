package app.ui;

/**
 * Lookup of message definitions by name.
 */
public interface DefinitionLookup {
    /**
     * Returns the parsed message definition registered under name.
     */
    ParsedMessage get(String name);
}
