/*
 * Lists three reference states: strong, weak, or not available.
 */
package app.ui;

public enum ReferenceStrength {
    STRONG,
    WEAK,
    NOT_AVAILABLE
}
