/*
 * Interface with no methods, implemented by DefaultTabMarker as a marker type.
 */
package app.ui;

public interface TabMarker {
}
