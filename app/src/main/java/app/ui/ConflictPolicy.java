/*
 * Enum of four named constants with no fields or methods of its own.
 */
package app.ui;

public enum ConflictPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
