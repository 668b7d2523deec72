/*
 * Final class with no fields, methods or behavior of its own.
 */
package app.ui;

public final class PlaceholderH9 {
}
