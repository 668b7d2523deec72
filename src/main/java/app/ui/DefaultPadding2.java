/*
 * Spacing provider that reports 4 dp converted to pixels, computed in the constructor after the
 * base constructor has finished.
 */
package app.ui;

public final class DefaultPadding2 extends BaseSpacing {
   public final float padding;

   @Override
   public final float getProgress() {
      return this.padding;
   }

   public DefaultPadding2() {
      super();
      this.padding = DpConverter2.dpToPx(4);
   }
}
