/*
 * Turns a bit mask into a new mutable list of preload actions, always in the order config, scheme,
 * API.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemListBuilder3 {
   public static final int NONE = 0;

   // Each bit of flags selects one preload action.
   public static List buildItems(int flags) {
      ArrayList list = new ArrayList<>();
      // Zero or negative masks give an empty list, even when low bits are set, and bits above 4
      // are ignored. For example, 5 (bits 1 and 4) gives ConfigPreloadAction then
      // PreloadApiAction.
      if (flags > 0) {
         if ((flags & 1) != 0) {
            list.add(new ConfigPreloadAction());
            if (flags <= 0) {
               return list;
            }
         }

         if ((flags & 2) != 0) {
            list.add(new SchemePreloadAction());
            if (flags <= 0) {
               return list;
            }
         }

         if ((flags & 4) != 0) {
            list.add(new PreloadApiAction());
         }
      }

      return list;
   }
}
