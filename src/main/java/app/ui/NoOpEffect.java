/*
 * Shared render effect that draws the wrapped content and adds nothing on top.
 */
package app.ui;

public final class NoOpEffect implements RenderEffect2 {
   public static final NoOpEffect INSTANCE = new NoOpEffect();

   @Override
   public final void draw(DrawContentScope scope) {
      scope.drawContent2();
   }
}
