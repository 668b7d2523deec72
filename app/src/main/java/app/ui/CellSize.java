/*
 * Mutable width and height pair used as a cell's size.
 */
package app.ui;

public final class CellSize {
   public int width;
   public int height;

   public CellSize(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
