/*
 * Declares a final, memberless class that carries no state or behavior.
 */
package app.ui;

public final class EmptyMarkerI3 {
}
