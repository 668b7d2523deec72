/*
 * Reads floats by key from two static maps on OrdersController and returns 0 when the key is null
 * or has no entry.
 */
package app.ui;

public final class FloatLookup {

   public static float lookupFloat(String key) {
      if(key == null) {
         return 0.0F;
      } else {
         Float value = OrdersController.floatsByKey.get(key);
         // A missing entry and a stored 0 both return 0.0, so callers cannot tell them apart.
         return value != null?value.floatValue():0.0F;
      }
   }

   public static float lookupSecondFloat(String key) {
      if(key == null) {
         return 0.0F;
      } else {
         Float value = OrdersController.secondFloatsByKey.get(key);
         return value != null?value.floatValue():0.0F;
      }
   }
}
