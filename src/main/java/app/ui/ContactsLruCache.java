/*
 * Holds contact cache limits and two lazily created maps: a store built by CacheStoreFactory from
 * this instance, and a ConcurrentHashMap of soft references. The constructor subscribes a
 * CacheTrimConsumer, so a switch to the background can prune cleared soft references while the map
 * is over maxSize.
 */
package app.ui;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ContactsLruCache<K, V> {
   public final long maxSize;
   public final LazyRef softRefMap;
   public final TimeUnit expireUnit;
   public final LazyRef store;
   public final long expireDuration;

   public ContactsLruCache() {
      this(0);
   }

   // The argument is ignored; the limits are always 1000 entries and 12 hours.
   public ContactsLruCache(int marker) {
      this.maxSize = 1000L;
      this.expireDuration = 12L;
      this.expireUnit = TimeUnit.HOURS;
      ActivityStackMonitor.getInstance().getStack().subscribe(new CacheTrimConsumer(this));
      this.store = LazyInit.createLazy(new CacheStoreFactory(this));
      this.softRefMap = LazyInit.createLazy(new SoftRefMapFactory());
   }

   /**
    * Both getters create their object on first access through the LazyRef made by
    * LazyInit.createLazy.
    */
   public final ContactsCacheStore<K, V> getStore() {
      return (ContactsCacheStore)this.store.getValue();
   }

   public final ConcurrentHashMap<K, SoftReference<V>> getSoftRefMap() {
      return (ConcurrentHashMap)this.softRefMap.getValue();
   }
}
