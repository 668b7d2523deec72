/*
 * Defines two enum constants, NONE and OTHER, carrying no extra state.
 */
package app.ui;

public enum SourceKind {
    NONE,
    OTHER
}
