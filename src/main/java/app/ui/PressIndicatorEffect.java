/*
 * Draw modifier node that paints its content, then a translucent overlay across its full size when
 * the press, hover or focus flag is set. Attaching launches an InteractionCollector, given this
 * node, on the node's coroutine scope.
 */
package app.ui;

public final class PressIndicatorEffect extends ModifierNodeType implements DrawModifierMarker {
   public boolean isFocused;
   public boolean isHovered;
   public boolean isPressed;
   public final CoroutineScope4 scope;

   public PressIndicatorEffect(CoroutineScope4 scope) {
      this.scope = scope;
   }

   @Override
   public final void drawLayer(DrawContentScope content) {
      content.drawContent2();
      // Pressed takes priority with 0.3 alpha; hover or focus alone uses 0.1, and nothing extra is
      // drawn when all three flags are false.
      if (this.isPressed) {
         DrawRoutines.drawRect(content, ColorValue2.withAlpha(0.3F, ColorValue2.OVERLAY_COLOR), 0L, content.getSize(), 0.0F, null, null, 122);
      } else if (this.isHovered || this.isFocused) {
         DrawRoutines.drawRect(content, ColorValue2.withAlpha(0.1F, ColorValue2.OVERLAY_COLOR), 0L, content.getSize(), 0.0F, null, null, 122);
      }

   }

   @Override
   public final void onAttach() {
      CoroutineLauncher4.launch(this.getCoroutineScope(), null, null, new InteractionCollector(this, null), 3);
   }

   @Override
   public final void onDetach() {
   }
}
