/*
 * Empty final class with no fields, methods or state.
 */
package app.ui;

public final class PlaceholderTaskB2 {
}
