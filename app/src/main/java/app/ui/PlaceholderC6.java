/*
 * Declares an empty, final, memberless class that has nothing to initialize.
 */
package app.ui;

public final class PlaceholderC6 {
}
