/*
 * Final class with no fields or methods in package app.ui.
 */
package app.ui;

public final class PlaceholderHolderC7 {
}
