/*
 * A two-string predicate; EventWhitelist maps event field names to its implementations.
 */
package app.ui;

public interface FieldRule {
    boolean matches(String str, String str2);
}
