/*
 * Groups layers into buckets by key. attach gets or creates the key's bucket and marks the layer
 * attached. It then appends the layer unless it is already present or the bucket's array is full;
 * in that case the layer is marked but not stored.
 */
package app.ui;

public final class DanmakuItemRegistry implements CacheCallback3 {
    public final PoolMap<PoolBucket<BaseLayer<ClipData2>>> pools = new PoolMap<>();
    public final PoolMap<DanmakuItemSource> sources = new PoolMap<>();

    @Override
    public final void attach(BaseLayer<ClipData2> item) {
        PoolBucket<BaseLayer<ClipData2>> pool = pools.get(item.getKey());
        if (pool == null) {
            pool = new PoolBucket<>();
            pools.put(item.getKey(), pool);
        }

        item.markAttached();
        for (int i = 0; i < pool.count; i++) {
            if (pool.items[i] == item) {
                return;
            }
        }
        if (pool.count < pool.items.length) {
            pool.items[pool.count++] = item;
        }
    }
}
