/*
 * Generic key-value cache contract where each stored value carries a CachePolicy and lookups
 * return a CacheEntry wrapper.
 */
package app.ui;

public interface Cache<KEY, VALUE> {
    void clear();

    boolean contains(KEY key);

    CacheEntry<VALUE> get(KEY key);

    void remove(KEY key);

    void put(KEY key, VALUE value, CachePolicy policy);

    void setKeyMatcher(KeySuffixMatcher keySuffixMatcher);

    int size();
}
