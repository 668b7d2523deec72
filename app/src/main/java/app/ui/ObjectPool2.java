/*
 * Keeps small per-key stacks of reusable objects, keyed by the class name with an int appended,
 * e.g. class app.ui.Foo with 2 gives "app.ui.Foo2". release parks an object unless its bucket
 * already holds maxSize items or an equal object, and acquire takes back the most recently parked
 * one or returns null. getInstance hands out one shared pool that is created on first use.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectPool2<T extends Object> {
    public static ObjectPool2 instance = null;
    public final Map<String, PoolBucket<T>> pools;

    public ObjectPool2() {
        this.pools = new ConcurrentHashMap<>();
    }

    public static ObjectPool2 getInstance() {
        if (instance == null) {
            synchronized (ObjectPool2.class) {
                if (instance == null) {
                    instance = new ObjectPool2();
                }
            }
        }
        return instance;
    }

    public final void clear() {
        for (PoolBucket<T> poolBucket : this.pools.values()) {
            poolBucket.items.clear();
        }
        this.pools.clear();
    }

    public final PoolBucket<T> getBucket(String key) {
        PoolBucket<T> poolBucket = this.pools.get(key);
        if (poolBucket == null) {
            poolBucket = new PoolBucket<>();
            this.pools.put(key, poolBucket);
        }
        return poolBucket;
    }

    public final T acquire(int i, Class<T> cls) {
        PoolBucket<T> bucket = getBucket(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cls.getName()).append(i)));
        // Taking from the end makes each bucket behave as a stack; an empty bucket yields null,
        // and the caller must then create its own object.
        if (bucket.items.size() >= 1) {
            return ListProtector.remove(bucket.items, bucket.items.size() - 1);
        }
        return null;
    }

    public final void release(int i, T t) {
        // The key uses the runtime class, so an instance of a subclass is found again only by
        // acquire with that exact subclass.
        Class<?> cls = t.getClass();
        List<T> list = getBucket(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cls.getName()).append(i))).items;
        if (list.size() >= getBucket(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cls.getName()).append(i))).maxSize) {
            return;
        }
        if (!list.contains(t)) {
            list.add(t);
        }
    }
}
