/*
 * Overlay painted onto a sized canvas with effect parameters and ranked by getOrder.
 */
package app.ui;

import android.graphics.Canvas;
import android.util.Size;

public interface CanvasOverlayDrawable {
   void draw(Canvas canvas, Size size, EffectParams params);

   int getOrder();
}
