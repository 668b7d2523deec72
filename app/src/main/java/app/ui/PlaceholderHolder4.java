/*
 * Final class with no fields or methods beyond its implicit constructor.
 */
package app.ui;

public final class PlaceholderHolder4 {
}
