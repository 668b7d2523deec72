/*
 * Mural marker type that also exposes an integer position through getIndex.
 */
package app.ui;

public interface IndexedMuralItem extends MuralMarker {
  int getIndex();
}
