/*
 * Empty marker interface that CollapsibleMuralItem and IndexedMuralItem both extend.
 */
package app.ui;

public interface MuralMarker {
}
