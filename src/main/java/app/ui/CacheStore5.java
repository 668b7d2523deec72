/*
 * Keyed lookup and store of CacheScene objects; both methods take a plain Object key.
 */
package app.ui;

public interface CacheStore5<K, V> {
   CacheScene get(Object key);

   void put10(Object key, CacheScene scene);
}
