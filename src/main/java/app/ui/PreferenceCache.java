/*
 * Typed cache that stores values as strings under a cache name, in either a Keva repo or a
 * SharedPreferences file. CacheFeatureFlags.isKevaEnabled picks the store on every call. Both
 * stores are built from the same name through LazyFactory2 holders, and values pass through the
 * serializer when written and the deserializer when read. put either queues a PendingWrite on a
 * shared deque or writes at once through putSync, depending on the async flag. readAll copies
 * every entry that deserializes to non-null into a caller's map.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import X._00x9;
import X._01ih;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceCache<T> {
   /**
    * These static flags are filled in the static initializer from their supplier objects and read
    * through getValue.
    */
   public static final DeferredValue2<Integer> sessionIntValue;
   public static final DeferredValue2<Boolean> kevaEnabled;
   public static final DeferredValue2<Boolean> asyncWriteEnabled;
   public static final DeferredValue2<Boolean> flagFourEnabled;
   /**
    * Receives the stored string, the default given for a missing key, or null when no preferences
    * file can be opened, so it has to accept null.
    */
   public final Function1<String, T> deserializer;
   // 为 true 时，存储在首次打开时会被清空
   public static boolean clearOnInit;
   public final Function1<T, String> serializer;
   /**
    * Keva repo holder, built with KevaRepoProvider7 for the cache name.
    */
   public final DeferredValue2 kevaLazy;
   /**
    * Preferences holder, built with ChainCacheFactory, whose value is null when there is no
    * Application.
    */
   public final DeferredValue2 prefsLazy;

   /**
    * Reads only from the store selected at call time, so a value written while the other store was
    * active is not found here.
    */
   public final T get(String key) {
      if (CacheFeatureFlags.isKevaEnabled()) {
         Keva repo = (Keva)this.kevaLazy.getValue();
         return this.deserializer.invoke(repo.getString(key, ""));
      } else {
         Function1<String, T> function = this.deserializer;
         SharedPrefsWrapper wrapper = (SharedPrefsWrapper)this.prefsLazy.getValue();
         return function.invoke(wrapper != null ? wrapper.getString(key, "") : null);
      }
   }

   /**
    * Deletes the key from the selected store only. With preferences the removal is applied
    * asynchronously, and nothing happens if no file could be opened.
    */
   public final void remove(String key) {
      SharedPrefsWrapper wrapper;
      if (CacheFeatureFlags.isKevaEnabled()) {
         Keva repo = (Keva)this.kevaLazy.getValue();
         repo.erase(key);
      } else {
         wrapper = (SharedPrefsWrapper)this.prefsLazy.getValue();
         if (wrapper != null) {
            wrapper.editor.remove(key);
            wrapper.editor.apply();
         }
      }

   }

   /**
    * Serializes the value and writes it at once to the selected store. The argument order is value
    * first, then key. A null repo or a null wrapper turns the call into a no-op.
    */
   public final void putSync(Object value, String key) {
      if (CacheFeatureFlags.isKevaEnabled()) {
         Keva repo = (Keva)this.kevaLazy.getValue();
         if (repo != null) {
            repo.storeString(key, this.serializer.invoke((T) value));
         }
      } else {
         SharedPrefsWrapper wrapper = (SharedPrefsWrapper)this.prefsLazy.getValue();
         if (wrapper != null) {
            wrapper.putApply(key, this.serializer.invoke((T) value));
         }
      }

   }

   /**
    * With async writes off, the value is written on the calling thread through putSync.
    */
   public final void put(Object value, String key) {
      if (CacheFeatureFlags.isAsyncEnabled()) {
         try {
            PendingWrite write = new PendingWrite<>(this, key, value);
            ((LinkedBlockingDeque) WriteQueueHolder.writeQueue.getValue()).offer(write);
         } catch (Exception e) {
            // 无法入队时本次写入被丢弃
         }
      } else {
         this.putSync(value, key);
      }

   }

   /**
    * Returns true if at least one entry deserialized to non-null. A stored value that is not a
    * String reaches the deserializer as null. An exception stops the scan, but the entries already
    * copied stay in the target, and the returned flag still counts them.
    */
   public final boolean readAll(Map<String, ? super T> target) {
      boolean found = false;
      try {
         boolean useKeva = CacheFeatureFlags.isKevaEnabled();
         Unit unit = null;
         if (useKeva) {
            for (Map.Entry entry : ((Keva)this.kevaLazy.getValue()).getAll().entrySet()) {
               Object stored = entry.getValue();
               T value = this.deserializer.invoke(stored instanceof String ? (String)stored : null);
               if (value != null) {
                  ((Map)target).put(entry.getKey(), value);
                  found = true;
               }
            }

            unit = Unit.INSTANCE;
         } else {
            SharedPrefsWrapper wrapper = (SharedPrefsWrapper)this.prefsLazy.getValue();
            if (wrapper != null) {
               Map all = wrapper.prefs.getAll();
               if (all != null) {
                  for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                     Object stored = entry.getValue();
                     T value = this.deserializer.invoke(stored instanceof String ? (String)stored : null);
                     if (value != null) {
                        ((Map)target).put(entry.getKey(), value);
                        found = true;
                     }
                  }

                  unit = Unit.INSTANCE;
               }
            }
         }

         _01ih.constructor_impl(unit);
         return found;
      } catch (Throwable e) {
         _01ih.constructor_impl(new _00x9(e));
         return found;
      }
   }

   /**
    * Both stores are built from cacheName, so the Keva repo and the preferences file share one
    * name.
    */
   public PreferenceCache(String cacheName, Function1<? super T, String> serializer, Function1<? super String, ? extends T> deserializer) {
      this.serializer = (Function1<T, String>) serializer;
      this.deserializer = (Function1<String, T>) deserializer;
      this.prefsLazy = LazyFactory2.createLazy(new ChainCacheFactory(cacheName));
      this.kevaLazy = LazyFactory2.createLazy(new KevaRepoProvider7(cacheName));
   }

   static {
      DeferredValue2 lazy = LazyFactory2.createLazy(new SessionIntProvider());
      sessionIntValue = lazy;
      lazy = LazyFactory2.createLazy(new FlagOneSupplier());
      kevaEnabled = lazy;
      lazy = LazyFactory2.createLazy(new FlagTwoSupplier());
      asyncWriteEnabled = lazy;
      lazy = LazyFactory2.createLazy(new FlagFourSupplier());
      flagFourEnabled = lazy;
   }
}
