/*
 * Final class with no declared fields or methods at all.
 */
package app.ui;

public final class PlaceholderX2 {
}
