/*
 * Binding for MainCache. Its initialize registers two update functions in the signal registry: a
 * ScopeKeyB signal sets the primary id of the cached ClickIdHolder, and a ScopeKeyA signal sets
 * the secondary id.
 */
package app.ui;

/**
 * Global cache binding
 */
public final class GlobalCacheBinding extends CacheBinding<ClickIdHolder> {

    public static final GlobalCacheBinding instance = new GlobalCacheBinding();

    public GlobalCacheBinding() {
        super(MainCache.instance);
    }

    @Override
    public final void initialize() {
        DispatchRegistry cache = MainCache.instance;
        SignalRegistry<ClickIdHolder> registry = cache.signals;
        // Functions are stored under the class key, so registering a class again replaces its
        // function.
        KClassRef2 clsB = ReflectionFactoryHolder.createKClass(ScopeKeyB.class);
        registry.register(clsB, new CombineFirstKey());

        SignalRegistry<ClickIdHolder> registry2 = cache.signals;
        KClassRef2 clsA = ReflectionFactoryHolder.createKClass(ScopeKeyA.class);
        registry2.register(clsA, new CombineSecondKey());
    }
}
