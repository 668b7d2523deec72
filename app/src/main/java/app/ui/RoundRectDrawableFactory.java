/*
 * Builds a filled, anti-aliased rounded-rectangle ShapeDrawable in the given color, with every
 * corner using the same radius.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public final class RoundRectDrawableFactory {
   public static final int DEFAULT_VALUE = 0;

   public static Drawable createRoundRectDrawable(float radius, int color) {
      // RoundRectShape reads an x and a y radius for each of the four corners, hence eight equal
      // entries. The null inset and inner radii give a solid shape.
      float[] radii = new float[8];
      Arrays.fill(radii, radius);

      RoundRectShape shape = new RoundRectShape(radii, null, null);
      ShapeDrawable drawable = new ShapeDrawable(shape);
      drawable.getPaint().setColor(color);
      drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
      drawable.getPaint().setAntiAlias(true);
      return drawable;
   }
}
