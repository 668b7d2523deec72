/*
 * Each invoke builds a new ContactsLruCache, which subscribes its own trim consumer when
 * constructed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContactsLruCacheFactory extends Lambda implements Function0 {
   public ContactsLruCacheFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ContactsLruCache<>(0);
   }
}
