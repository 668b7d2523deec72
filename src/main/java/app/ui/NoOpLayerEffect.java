/*
 * Draw modifier node that only draws its content and does nothing when detached.
 */
package app.ui;

public final class NoOpLayerEffect extends ModifierNodeType implements DrawModifierMarker {
   @Override
   public final void drawLayer(DrawContentScope content) {
      content.drawContent2();
   }

   @Override
   public final void onDetach() {
   }
}
