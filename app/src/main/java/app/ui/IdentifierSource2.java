/*
 * Supplies an identifier and a schema; IdentifierResolver falls back to the schema.
 */
package app.ui;

public interface IdentifierSource2 {
    String getIdentifier();

    String getSchema();
}
