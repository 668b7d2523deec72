/*
 * Static cache mapping string keys to references to MixPageCard, backed by a ConcurrentHashMap
 * created lazily from MapFactory2. A lookup gives null for an empty key, a missing entry or a
 * cleared reference; removal ignores empty keys.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentHashMap;

public final class CardCache {
    public static final CardCache INSTANCE = new CardCache();
    public static final DeferredValue2 cacheLazy = LazyFactory2.createLazy(new MapFactory2());

    public static final MixPageCard getCardByKey(String str) {
        // An empty key is never looked up; a null key throws on length().
        if (str.length() == 0) {
            return null;
        }
        Reference reference = (Reference) ((ConcurrentHashMap) cacheLazy.getValue()).get(str);
        if (reference != null) {
            // The referent may already be cleared, which also yields null.
            return (MixPageCard) reference.get();
        }
        return null;
    }

    public static void removeCard(String str) {
        if (str.length() == 0) {
            return;
        }
        ((ConcurrentHashMap) cacheLazy.getValue()).remove(str);
    }
}
