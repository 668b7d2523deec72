/*
 * Declares an empty marker type, so implementers need no methods.
 */
package app.ui;

public interface FragmentMarker {
}
