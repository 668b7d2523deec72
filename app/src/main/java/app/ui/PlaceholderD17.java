/*
 * Empty final class with no fields or methods, so it cannot be subclassed.
 */
package app.ui;

public final class PlaceholderD17 {
}
