/*
 * Declares an empty final class with no fields, methods or state of its own.
 */
package app.ui;

public final class NearbyPlaceholderD {
}
