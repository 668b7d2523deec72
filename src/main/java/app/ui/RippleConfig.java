/*
 * Base ripple effect that keeps an InteractionState2 built from the alpha state and the bounded
 * flag. It leaves press and release handling to subclasses and draws a single circle from the
 * state's current alpha.
 */
package app.ui;

public abstract class RippleConfig implements RenderEffect2 {
   public final InteractionState2 rippleState;

   public RippleConfig(MutableState alphaState, boolean bounded) {
      this.rippleState = new InteractionState2(alphaState, bounded);
   }

   public abstract void onPress(AccountAddedEvent press, CoroutineScope2 coroutineScope);

   public final void drawRipple(DrawScope2 scope, float radius, long color) {
      InteractionState2 state = this.rippleState;
      float rippleRadius;
      // A NaN radius means the radius is computed from the draw size; otherwise it is converted to
      // pixels through the scope.
      if (Float.isNaN(radius)) {
         rippleRadius = RippleMath.computeRippleRadius(scope, state.enabled, scope.getSize());
      } else {
         rippleRadius = scope.toPx(radius);
      }

      float alpha = ((Number)state.alpha.getCurrentValue()).floatValue();
      // Nothing is drawn while the alpha is zero or below.
      if (alpha > 0.0F) {
         long rippleColor = ColorValue2.withAlpha(alpha, color);
         // When the state is not enabled, the circle is drawn without a clip and the method
         // returns early.
         if (!state.enabled) {
            DrawRoutines.drawCircle(scope, rippleColor, rippleRadius, 0L, null, 124);
            return;
         }

         float width = Constraints2.getWidth(scope.getSize());
         float height = Constraints2.getHeight(scope.getSize());
         Canvas2 drawContext = scope.getDrawContext();
         long previousSize = drawContext.getSize();
         // Save, clip to the draw bounds, draw, then restore the canvas and the previous draw
         // size, so the clip does not carry into later drawing.
         drawContext.getCanvas().save();
         drawContext.transform.clipRect(0.0F, 0.0F, width, height, 1);
         DrawRoutines.drawCircle(scope, rippleColor, rippleRadius, 0L, null, 124);
         drawContext.getCanvas().restore();
         drawContext.setSize(previousSize);
      }

   }

   public abstract void onRelease(AccountAddedEvent press);
}
