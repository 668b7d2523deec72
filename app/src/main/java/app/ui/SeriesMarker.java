/*
 * Empty final class with no members; only the type itself exists.
 */
package app.ui;

public final class SeriesMarker {
}
