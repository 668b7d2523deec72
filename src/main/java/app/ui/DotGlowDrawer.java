/*
 * Draws a centered grid of white dots whose alpha pulses with wave fronts spreading out from the
 * top-right corner of the draw area. The constructor fixes spacing, wave shape and the alpha
 * range. Each invoke reads the current phase from phaseState, lays out the grid and finds each
 * dot's distance from the corner. It then takes the strongest wave at that distance and draws the
 * dot with the resulting alpha.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DotGlowDrawer extends LambdaBase implements Function1 {
   /**
    * How far a front's glow reaches on the side toward the corner, rising cubically toward the
    * front.
    */
   public final float headWidth;
   public final float minAlpha;
   public final float dotRadius;
   /**
    * Distance between successive wave fronts.
    */
   public final float waveSpacing;
   /**
    * Share of the wave intensity kept at the dot farthest from the corner; a dot at the corner
    * keeps all of it.
    */
   public final float farFactor;
   /**
    * How far a front's glow reaches on the side away from the corner, fading quadratically from
    * the front.
    */
   public final float tailWidth;
   public final float spacing;
   public final float maxAlpha;
   public final LayoutNodeRef phaseState;

   public DotGlowDrawer(float spacing, float tailWidth, float headWidth, float waveSpacing, float farFactor, float minAlpha, float maxAlpha, float dotRadius, LayoutNodeRef phaseState) {
      super(1);
      this.spacing = spacing;
      this.tailWidth = tailWidth;
      this.headWidth = headWidth;
      this.waveSpacing = waveSpacing;
      this.farFactor = farFactor;
      this.minAlpha = minAlpha;
      this.maxAlpha = maxAlpha;
      this.dotRadius = dotRadius;
      this.phaseState = phaseState;
   }

   @Override
   public final Object invoke(Object value) {
      DrawScope2 scope = (DrawScope2)value;
      // The packed size holds the width's float bits in the high 32 bits and the height's in the
      // low 32; a zero or negative size draws nothing.
      float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
      float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
      if (!(width <= 0.0F) && !(height <= 0.0F)) {
         float step = this.spacing;
         // The grid has one more dot than whole steps fit, and the leftover space is split evenly
         // on both sides: width 100 with spacing 30 gives 4 columns spanning 90, offsetX 5, so x
         // is 5, 35, 65 and 95.
         int columns = (int)(width / step) + 1;
         int rows = (int)(height / step) + 1;
         float offsetX = (width - (float)(columns - 1) * step) / 2.0F;
         float offsetY = (height - (float)(rows - 1) * step) / 2.0F;
         int count = columns * rows;
         float[] xs = new float[count];
         float[] ys = new float[count];
         float[] distances = new float[count];
         float maxDistance = 0.0F;
         int index = 0;

         for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
               float x = (float)column * this.spacing + offsetX;
               float y = (float)row * this.spacing + offsetY;
               // distance from the top-right corner
               float distance = (float)Math.hypot((double)(x - width), (double)(y - 0.0F));
               xs[index] = x;
               ys[index] = y;
               distances[index] = distance;
               if (distance > maxDistance) {
                  maxDistance = distance;
               }

               ++index;
            }
         }

         // maxDistance is the divisor when distances are normalized below, so a zero maximum draws
         // nothing.
         if (maxDistance != 0.0F) {
            // Creates enough fronts to cover the farthest dot plus both glow widths, with two
            // spare. Starting the loop at wave -1 also covers a front before the first spacing
            // step. A larger phase moves every front farther from the corner.
            int waveCount = (int)(float)Math.ceil((double)((maxDistance + (this.tailWidth + this.headWidth)) / this.waveSpacing)) + 2;
            float phase = this.phaseState.getFloatValue();

            for (int dot = 0; dot < count; ++dot) {
               float distance = distances[dot];
               float intensity = 0.0F;

               // strongest of the wave fronts passing this dot
               for (int wave = -1; wave < waveCount; ++wave) {
                  float offset = distance - ((float)wave * this.waveSpacing + phase);
                  float waveIntensity;
                  // Example: tailWidth 40 and offset 20 give t 0.5 and intensity 0.25; headWidth
                  // 20 and offset -10 give t 0.5 and intensity 0.125.
                  if (offset >= 0.0F && offset < this.tailWidth) {
                     float t = 1.0F - offset / this.tailWidth;
                     waveIntensity = t * t;
                  } else if (offset < 0.0F && -offset < this.headWidth) {
                     float t = offset / this.headWidth + 1.0F;
                     waveIntensity = t * t * t;
                  } else {
                     waveIntensity = 0.0F;
                  }

                  // Overlapping fronts do not add up, so intensity stays between 0 and 1.
                  intensity = Math.max(intensity, waveIntensity);
               }

               float normalizedDistance = distances[dot] / maxDistance;
               // Wave intensity is weighted from 1 at the corner down to farFactor at the farthest
               // dot, then mapped into minAlpha to maxAlpha; a dot with intensity 0 gets exactly
               // minAlpha.
               float alpha = this.minAlpha + (this.maxAlpha - this.minAlpha) * (intensity * (this.farFactor + (1.0F - this.farFactor) * (1.0F - normalizedDistance)));
               // Near-invisible dots are skipped rather than drawn.
               if (!(alpha <= 0.001F)) {
                  long color = ColorValue2.withAlpha(alpha, ColorValue2.WHITE);
                  // Packs the center the same way as the size: x float bits high, y float bits
                  // low.
                  long center = (long)Float.floatToRawIntBits(xs[dot]) << 32 | (long)Float.floatToRawIntBits(ys[dot]) & 4294967295L;
                  DrawRoutines.drawCircle(scope, color, this.dotRadius, center, null, 120);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
