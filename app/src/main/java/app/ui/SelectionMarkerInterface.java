/*
 * Declares an empty interface with no methods of its own.
 */
package app.ui;

public interface SelectionMarkerInterface {
}
