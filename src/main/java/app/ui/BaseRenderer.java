/*
 * Base for objects that draw onto a canvas; subclasses supply draw.
 */
package app.ui;

import android.graphics.Canvas;

public abstract class BaseRenderer {
   public BaseRenderer(DoodlingOverlay overlay) {
       overlay.getContext();
   }

   public abstract void draw(Canvas canvas);
}
