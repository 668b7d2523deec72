/*
 * Immutable pair of integer width and height, both set once in the constructor.
 */
package app.ui;

public class IntSize {
   public final int width;
   public final int height;

   public IntSize(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
