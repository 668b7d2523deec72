/*
 * Spacing provider that reports a fixed 5 dp, converted to pixels once when the object is
 * constructed.
 */
package app.ui;

public final class ConfigPadding extends BaseSpacing {
   public final float padding = DpConverter2.dpToPx(5);

   @Override
   public final float getProgress() {
      return this.padding;
   }
}
