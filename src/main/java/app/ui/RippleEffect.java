/*
 * Ripple effect that tracks one RippleAnimation per press in a state map. onPress asks every
 * earlier ripple to finish, adds the new one and launches a RippleAnimationTask on the caller's
 * scope. onRelease asks the matching ripple to finish. draw fills in each ripple's missing
 * geometry from the draw size and interpolates it by the ripple's progress values. Forgetting or
 * abandoning the effect clears the map.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class RippleEffect extends RippleConfig implements TaskController {
   public final boolean bounded;
   public final AnimatedFloatState<ColorValue2> colorState;
   /**
    * Radius converted with toPx when drawing; NaN means the ripple is sized from the drawn area.
    */
   public final float radius;
   /**
    * Keyed by the press event so that release can find its ripple; entries are added in onPress
    * and cleared in onForgotten and onAbandoned.
    */
   public final MutableStateList<AccountAddedEvent, RippleAnimation> ripples;
   public final AnimatedFloatState<ContentColor> alphaState;

   public RippleEffect() {
      super(null, false);
      throw null;
   }

   public RippleEffect(boolean bounded, float radius, MutableState colorState, MutableState alphaState) {
      super(alphaState, bounded);
      this.bounded = bounded;
      this.radius = radius;
      this.colorState = colorState;
      this.alphaState = alphaState;
      this.ripples = new MutableStateList<>();
   }

   @Override
   public final void draw(DrawContentScope scope) {
      // The color is read once per frame and shared by the base ripple and every press ripple.
      long color = this.colorState.getValue().value;
      // Content is drawn first, so every ripple is painted on top of it.
      scope.drawContent2();
      this.drawRipple(scope, this.radius, color);
      Iterator iterator = this.ripples.entries.iterator();

      while(iterator.hasNext()) {
         RippleAnimation ripple = (RippleAnimation)((Map.Entry)iterator.next()).getValue();
         float alpha = this.alphaState.getValue().pressedAlpha;
         // A zero pressed alpha skips the ripple entirely and leaves its geometry unset.
         if (alpha != 0.0F) {
            long rippleColor = ColorValue2.withAlpha(alpha, color);
            // Geometry depends on the draw size, so it is filled in on the first drawn frame and
            // kept afterward even if the size changes; a 200 by 100 area gives a start radius of
            // 60.
            if (ripple.startRadius == null) {
               long size = scope.getSize();
               ripple.startRadius = Math.max(Constraints2.getWidth(size), Constraints2.getHeight(size)) * 0.3F;
            }

            if (ripple.targetRadius == null) {
               if (Float.isNaN(ripple.radius)) {
                  ripple.targetRadius = Float.valueOf(RippleMath.computeRippleRadius(scope, ripple.bounded, scope.getSize()));
               } else {
                  ripple.targetRadius = Float.valueOf(scope.toPx(ripple.radius));
               }
            }

            // Unbounded ripples get no press origin in onPress, so they start from the center.
            if (ripple.origin == null) {
               long center = scope.getCenter();
               ripple.origin = new MediaPickerAction(center);
            }

            if (ripple.targetCenter == null) {
               long center = DpOffsetKt.packDpOffset(Constraints2.getWidth(scope.getSize()) / 2.0F, Constraints2.getHeight(scope.getSize()) / 2.0F);
               ripple.targetCenter = new MediaPickerAction(center);
            }

            float alphaFactor;
            // A ripple asked to finish before its fade-in completed is drawn at full strength
            // rather than at its partial fade value.
            if (((Boolean)ripple.finishRequested.getValue()).booleanValue() && !((Boolean)ripple.finishedFadingIn.getValue()).booleanValue()) {
               alphaFactor = 1.0F;
            } else {
               alphaFactor = ((Number)ripple.alpha.getCurrentValue()).floatValue();
            }

            // Radius and center each move from their start to their target by their own progress
            // value.
            float currentRadius = MathUtilsKt.lerp(ripple.startRadius, ripple.targetRadius, ((Number)ripple.radiusProgress.getCurrentValue()).floatValue());
            long rippleCenter = DpOffsetKt.packDpOffset(MathUtilsKt.lerp(Float.intBitsToFloat((int)(ripple.origin.packedValue >> 32)), Float.intBitsToFloat((int)(ripple.targetCenter.packedValue >> 32)), ((Number)ripple.centerProgress.getCurrentValue()).floatValue()), MathUtilsKt.lerp(MediaPickerAction.getY(ripple.origin.packedValue), MediaPickerAction.getY(ripple.targetCenter.packedValue), ((Number)ripple.centerProgress.getCurrentValue()).floatValue()));
            // Scales the pressed alpha by the fade factor: pressed alpha 0.2 with factor 0.5 draws
            // at 0.1.
            long drawColor = ColorValue2.withAlpha(ColorValue2.alpha(rippleColor) * alphaFactor, rippleColor);
            // Bounded ripples clip to the draw bounds with the same save, clip and restore steps
            // as drawRipple.
            if (ripple.bounded) {
               float width = Constraints2.getWidth(scope.getSize());
               float height = Constraints2.getHeight(scope.getSize());
               Canvas2 drawContext = scope.getDrawContext();
               long previousSize = drawContext.getSize();
               drawContext.getCanvas().save();
               drawContext.transform.clipRect(0.0F, 0.0F, width, height, 1);
               DrawRoutines.drawCircle(scope, drawColor, currentRadius, rippleCenter, null, 120);
               drawContext.getCanvas().restore();
               drawContext.setSize(previousSize);
            } else {
               DrawRoutines.drawCircle(scope, drawColor, currentRadius, rippleCenter, null, 120);
            }
         }
      }

   }

   @Override
   public final void onForgotten() {
      // Dropping every ripple when the effect leaves the composition stops them from being drawn
      // again.
      this.ripples.clear();
   }

   @Override
   public final void onAbandoned() {
      this.ripples.clear();
   }

   @Override
   public final void onRemembered() {
   }

   @Override
   public final void onPress(AccountAddedEvent press, CoroutineScope2 coroutineScope) {
      // Each earlier ripple is told to finish, so a new press does not leave older ripples waiting
      // for their own release.
      Iterator iterator = this.ripples.entries.iterator();

      while(iterator.hasNext()) {
         RippleAnimation ripple = (RippleAnimation)((Map.Entry)iterator.next()).getValue();
         ((MutableBooleanState)ripple.finishRequested).setValue(Boolean.TRUE);
         ripple.finishSignal.complete(Unit.INSTANCE);
      }

      MediaPickerAction origin;
      if (this.bounded) {
         // Only bounded ripples start at the touch point; unbounded ones get null here and start
         // at the center when first drawn.
         origin = new MediaPickerAction(press.position);
      } else {
         origin = null;
      }

      RippleAnimation ripple = new RippleAnimation(origin, this.radius, this.bounded);
      this.ripples.put(press, ripple);
      // The animation runs on the caller's coroutine scope, not on a scope owned by this effect.
      CoroutineLauncher4.launch(coroutineScope, null, null, new RippleAnimationTask(ripple, this, press, null), 3);
   }

   @Override
   public final void onRelease(AccountAddedEvent press) {
      // An unknown press is ignored; a found ripple stays in the map after its finish is
      // requested.
      RippleAnimation ripple = this.ripples.get(press);
      if (ripple != null) {
         ((MutableBooleanState)ripple.finishRequested).setValue(Boolean.TRUE);
         ripple.finishSignal.complete(Unit.INSTANCE);
      }

   }
}
