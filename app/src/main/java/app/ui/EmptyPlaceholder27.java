/*
 * Declares a final, memberless class that cannot be subclassed.
 */
package app.ui;

public final class EmptyPlaceholder27 {
}
