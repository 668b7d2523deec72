/*
 * Shared cache of per-key survey state, kept in three LRU maps of 100 entries: one for
 * SurveyState, one for AwemeState2 and one for ShowState2. The single instance comes from a
 * synchronized lazy value built by CacheFactory5. Every accessor treats a null key as a miss:
 * getters return null, isFlagSet returns false, and puts do nothing. The getter and put names are
 * crossed: getMeta reads the map that putStyle fills, and getStyle reads the map that putMeta
 * fills.
 */
package app.ui;

public final class FeedCache3 {

    public static final DeferredValue2<FeedCache3> lazyInstance = LazyFactory2.create(
            LazyMode.SYNCHRONIZED, new CacheFactory5());

    public final LruCache10<String, SurveyState> metaCache = new LruCache10<>(100);

    public final LruCache10<String, AwemeState2> styleCache = new LruCache10<>(100);

    public final LruCache10<String, ShowState2> flagCache = new LruCache10<>(100);

    public final AwemeState2 getMeta(String key) {
        if (key == null) {
            return null;
        }
        LruCache10<String, AwemeState2> lruCache10 = this.styleCache;
        if (lruCache10 != null) {
            return lruCache10.get(key);
        }
        return null;
    }

    public final SurveyState getStyle(String key) {
        if (key == null) {
            return null;
        }
        LruCache10<String, SurveyState> lruCache10 = this.metaCache;
        if (lruCache10 != null) {
            return lruCache10.get(key);
        }
        return null;
    }

    /**
     * True only when a ShowState2 is stored under the key, its style equals i, and it is enabled.
     * Example: with stored style 2 and enabled true, isFlagSet(2, key) is true and isFlagSet(3,
     * key) is false.
     */
    public final boolean isFlagSet(int i, String key) {
        ShowState2 showState2;
        if (key != null) {
            LruCache10<String, ShowState2> lruCache10 = this.flagCache;
            if (lruCache10 == null) {
                showState2 = null;
            } else {
                showState2 = lruCache10.get(key);
            }
            ShowState2 showState22 = showState2;
            if (showState22 == null || showState22.style != i) {
                return false;
            }
            return showState22.enabled;
        }
        return false;
    }

    /**
     * Writes into the same map that getMeta reads.
     */
    public final void putStyle(String key, AwemeState2 style) {
        if (key != null) {
            LruCache10<String, AwemeState2> lruCache10 = this.styleCache;
            if (lruCache10 != null) {
                lruCache10.put(key, style);
            }
        }
    }

    /**
     * Writes into the same map that getStyle reads.
     */
    public final void putMeta(String key, SurveyState meta) {
        if (key != null) {
            LruCache10<String, SurveyState> lruCache10 = this.metaCache;
            if (lruCache10 != null) {
                lruCache10.put(key, meta);
            }
        }
    }

    public final void putFlag(String str, ShowState2 showState2) {
        if (str != null) {
            LruCache10<String, ShowState2> lruCache10 = this.flagCache;
            if (lruCache10 != null) {
                lruCache10.put(str, showState2);
            }
        }
    }
}
