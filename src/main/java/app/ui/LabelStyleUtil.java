/*
 * Label styling helpers. One applies a resolved text color, and the others pick the first non-null
 * of two boxed values, falling back to 0 or 1.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.LabelColor;

public final class LabelStyleUtil {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Leaves the current text color unchanged when the label color is null or resolves to null.
    */
   public static void applyTextColor(LabelColor labelColor, TuxTextView view) {
      if(labelColor != null) {
         Integer colorId = labelColor.resolveColor(view.getContext(), true);
         if(colorId != null) {
            view.setTextColor(colorId.intValue());
         }
      }

   }

   /**
    * Uses height, otherwise alternativeHeight, otherwise 0, and passes that value through
    * FontConfig.mapFont. For example, (null, 14) maps 14, and (null, null) maps 0.
    */
   public static int resolveDensityPixels(Integer height, Integer alternativeHeight) {
      int rawHeight = height != null?height.intValue():(alternativeHeight != null?alternativeHeight.intValue():0);
      return FontConfig.INSTANCE.mapFont(rawHeight);
   }

   public static float firstNonNullFloat(Float floatOne, Float floatTwo) {
      float finalFloat;
      if(floatOne != null) {
         finalFloat = floatOne.floatValue();
      } else if(floatTwo != null) {
         finalFloat = floatTwo.floatValue();
      } else {
         finalFloat = 0.0F;
      }

      return finalFloat;
   }

   public static int firstNonNullInt(Integer integerOne, Integer integerTwo) {
      // Returns integerOne unboxed when it is present, otherwise integerTwo, otherwise 0. For
      // example, (null, 7) gives 7.
      return integerOne != null?integerOne:(integerTwo != null?integerTwo.intValue():0);
   }

   /**
    * Same selection order as firstNonNullInt, but it falls back to 1 when both arguments are null.
    */
   public static int firstNonNullIntOrOne(Integer integerOne, Integer integerTwo) {
      return integerOne != null?integerOne:(integerTwo != null?integerTwo.intValue():1);
   }
}
