/*
 * Records, in a static thread-safe map, the popup name last bound to each target's hash code.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PopupBindRegistry {
   public static final ConcurrentHashMap<Integer, String> popupRegistry = new ConcurrentHashMap<Integer, String>();

   static {
      new ConcurrentHashMap();
   }

   public static void bindPopup(Object target, String popupName) {
      if (target != null) {
         // Targets with equal hash codes overwrite each other's entry, and a null popupName throws
         // because ConcurrentHashMap rejects null values.
         popupRegistry.put(target.hashCode(), popupName);
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("-----bindPopup()： ").append(target).append(' ').append(popupName));
      }
   }
}
