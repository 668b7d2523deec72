/*
 * Final class declaring no fields or methods, so empty.
 */
package app.ui;

public final class PlaceholderZ4 {
}
