/*
 * Declares an empty marker interface with no methods for classes to implement.
 */
package app.ui;

public interface ImageMarker {
}
