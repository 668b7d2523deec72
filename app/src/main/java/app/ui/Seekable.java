/*
 * Marker interface with no methods, so implementers have nothing to supply.
 */
package app.ui;

public interface Seekable {
}
