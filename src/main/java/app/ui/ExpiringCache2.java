/*
 * Keeps one value per key together with the time it was stored, indexed by the Integer that
 * keyHasher maps the key to, so keys mapping to the same Integer share an entry. get returns a
 * value only while expiryCheck reports it unexpired. put may skip the write and merges with an
 * unexpired existing value. It stamps the result with the current time and pushes it to any
 * subject registered under the same Integer. The default skipCheck never skips, and the default
 * merger lets the new value replace the old.
 */
package app.ui;

import Y.HashCodeMapper;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ExpiringCache2<K, V> implements KeyValueCache2<K, V> {
    /**
     * Each entry pairs a value with the System.currentTimeMillis time at which put stored it.
     */
    public final Map<Integer, Pair<V, Long>> cache = new ConcurrentHashMap();
    public final TriFunction<K, V, Long, Boolean> expiryCheck;
    public final BiFunction2<V, V, V> merger;
    public final Function3<K, Integer> keyHasher;
    public final ConcurrentMap<Integer, DownloadListener4<V>> subjects = new ConcurrentHashMap(20, 0.75F, 4);
    public final BiFunction2<K, V, Boolean> skipCheck;

    public ExpiringCache2() {
        this.skipCheck = new AlwaysFalse();
        this.keyHasher = new HashCodeMapper(0);
        this.expiryCheck = new ExpiryPredicate();
        this.merger = new SecondArg();
    }

    @Override
    public void remove5(K k) {
        this.cache.remove(ErrorConsumers2.applyFunction(this.keyHasher, k));
    }

    @Override
    public BaseObservable getSubject() {
        // The subject is keyed by the mapped Integer of the fixed string live, not by a cache key,
        // so put notifies it only for keys that map to that same Integer.
        Integer hash = (Integer) ErrorConsumers2.applyFunction((Function3) this.keyHasher, "live");
        // putIfAbsent keeps an existing subject, so repeated calls return the same one and its
        // earlier observers keep receiving values.
        this.subjects.putIfAbsent(hash, new PublishingSubject<>());
        return (BaseObservable) this.subjects.get(hash);
    }

    @Override
    public V get(K k) {
        Integer valueOf = (Integer) ErrorConsumers2.applyFunction(this.keyHasher, k);
        Pair<V, Long> pair = this.cache.get(valueOf);
        if (pair != null) {
            Boolean expired;
            try {
                expired = this.expiryCheck.apply(k, pair.first, pair.second);
            } catch (Throwable e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
            // An expired entry stays in the map, but the caller gets null just as for a missing
            // key.
            if (!expired) {
                return pair.first;
            }
        }
        return null;
    }

    @Override
    public void put(K k, V v) {
        Boolean skip;
        try {
            skip = this.skipCheck.apply(k, v);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        if (!skip) {
            Integer valueOf = (Integer) ErrorConsumers2.applyFunction(this.keyHasher, k);
            Pair<V, Long> pair = this.cache.get(valueOf);
            if (pair != null) {
                Boolean expired;
                try {
                    expired = this.expiryCheck.apply(k, pair.first, pair.second);
                } catch (Throwable e) {
                    throw ExceptionHelper.wrapOrThrow(e);
                }
                if (!expired) {
                    V v2 = pair.first;
                    // Storing a value equal to the unexpired one does nothing: the timestamp is
                    // not refreshed and no subject is notified.
                    if (v.equals(v2)) {
                        return;
                    }
                    try {
                        // With the default merger the new value wins, e.g. old A and new B stores
                        // B; a merger that returns the old value turns the call into a no-op
                        // through the next check.
                        v = this.merger.apply(v2, v);
                    } catch (Throwable e) {
                        throw ExceptionHelper.wrapOrThrow(e);
                    }
                    if (v.equals(v2)) {
                        return;
                    }
                }
            }
            // An expired or absent entry is overwritten without consulting the merger.
            this.cache.put(valueOf, new Pair<>(v, System.currentTimeMillis()));
            if (this.subjects.containsKey(valueOf)) {
                this.subjects.get(valueOf).onNext(v);
            }
        }
    }
}
