/*
 * Declares an empty interface that defines no methods at all.
 */
package app.ui;

public interface ReservedMarker4 {
}
