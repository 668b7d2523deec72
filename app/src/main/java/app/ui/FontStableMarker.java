/*
 * Marker interface with no methods that carries the Annotation2 annotation.
 */
package app.ui;

@Annotation2
public interface FontStableMarker {
}
