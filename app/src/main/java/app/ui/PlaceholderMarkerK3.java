/*
 * No fields or methods are declared; only the implicit default constructor exists.
 */
package app.ui;

public final class PlaceholderMarkerK3 {
}
