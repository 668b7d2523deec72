/*
 * Final class with no fields or methods, usable only as a type.
 */
package app.ui;

public final class PlaceholderMarker11 {
}
