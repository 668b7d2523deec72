/*
 * Contract for testing whether a key is known and for matching a schema string to a
 * SchemaMatchResult.
 */
package app.ui;

public interface PageKeyLookup {
    boolean containsKey3(String key);

    SchemaMatchResult matchSchema(String schema);
}
