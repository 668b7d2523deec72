/*
 * Each invoke returns a new, empty ConcurrentHashMap; ContactsLruCache passes it to
 * LazyInit.createLazy for its soft-reference map.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class SoftRefMapFactory extends Lambda implements Function0 {
   public SoftRefMapFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ConcurrentHashMap();
   }
}
