/*
 * Looks up strings, plurals and colors through the application context, which AppContextHolder6
 * supplies again on every call.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

public final class ResourceHelper4 {
   public static Context getAppContext() {
      return AppContextHolder6.get().getApplicationContext();
   }

   public static int getThemeColor(int attr) {
      Context context = getAppContext();
      int[] attrs = new int[]{attr};
      // The attribute is resolved against the application context's theme, not an activity's
      // theme.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
      // Returns 0 when the attribute is not defined in that theme.
      int color = array.getColor(0, 0);
      // Recycling returns the array to its pool, so it must not be read after this line.
      array.recycle();
      return color;
   }

   public static String getStringRes(int id) {
      return getResources2().getString(id);
   }

   public static String getQuantityText(int id, int quantity) {
      return getResources2().getQuantityString(id, quantity);
   }

   public static int getColor(int id) {
      return getResources2().getColor(id);
   }

   public static String getQuantityTextFormatted(int id, int quantity, Object... formatArgs) {
      // The format arguments fill the chosen plural form, for example quantity 3 with argument 3
      // in a "%d items" form.
      return getResources2().getQuantityString(id, quantity, formatArgs);
   }

   public static Resources getResources2() {
      return getAppContext().getResources();
   }
}
