/*
 * Marker interface with no methods; the fixed-width and hug-content specs implement it.
 */
package app.ui;

public interface SeriesLayoutSpec {
}
