/*
 * Mural marker type that also reports through isCollapsed whether the item is collapsed.
 */
package app.ui;

public interface CollapsibleMuralItem extends MuralMarker {
  boolean isCollapsed();
}
