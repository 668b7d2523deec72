package app.ui;

public final class CachedValueHolder<T extends CacheValue> {

    public final ImmutableSearchData context;

    public final SearchScope scope;

    public final DispatchRegistry<T> registry;

    public CachedValueHolder(ImmutableSearchData data, SearchScope searchScope, DispatchRegistry<T> registry) {
        this.context = data;
        this.scope = searchScope;
        this.registry = registry;
    }

    /**
     * Return the value cached for the current scope key (or a new one) and replace the cached entry with a fresh value.
     * 返回当前 SearchScope 对应的缓存值（若不存在则新建），并用新值替换缓存
     */
    public final T getOrCreate() {
        // The key is the string form of the binder's result, so scopes that give equal strings
        // share one entry.
        Object scopeKey = this.scope.getSignalBinder().invoke((ImmutableSearchData) this.context);
        String key = scopeKey.toString();

        CacheValue entry = this.registry.values.get(key);
        // The stored entry is replaced before returning, so the caller gets the previous value.
        this.registry.values.put(key, this.registry.create());

        // When no value was stored, create is called again, so the returned value is not the one
        // just stored.
        return entry == null ? (T) this.registry.create() : (T) entry;
    }

    /**
     * Peek the cached value without replacing it; returns a new value if none is cached.
     * 查看缓存值；若不存在则返回新创建的值
     */
    public final T peek() {
        Object scopeKey = this.scope.getSignalBinder().invoke((ImmutableSearchData) this.context);
        String key = scopeKey.toString();

        CacheValue entry = this.registry.values.get(key);
        return entry == null ? (T) this.registry.create() : (T) entry;
    }
}
