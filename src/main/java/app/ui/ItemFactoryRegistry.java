/*
 * Holds a concurrent map from string keys to PdpItemContainer entries. Each registry starts with
 * an empty map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ItemFactoryRegistry {
   public final ConcurrentHashMap<String, PdpItemContainer> factories;

   public ItemFactoryRegistry() {
      factories = new ConcurrentHashMap<>();
   }
}
