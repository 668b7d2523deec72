/*
 * An IntSize that also carries an integer tag, fixed at construction together with width and
 * height.
 */
package app.ui;

public final class TaggedIntSize extends IntSize {
   public final int tag;

   public TaggedIntSize(int width, int height, int tag) {
      super(width, height);
      this.tag = tag;
   }
}
