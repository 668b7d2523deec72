/*
 * Owns the outreach callback components as lazy values, each built by its own factory the first
 * time it is read. allCallbacks collects the others through CallbackListProvider, so reading
 * allCallbacks creates every component. Every delegate is given the lazy mode chosen from the
 * async-init setting while the fields are initialized.
 */
package app.ui;

public final class OutreachComponents {
    public final LazyValue allCallbacks$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new CallbackListProvider(this));
    public final LazyValue cacheTask$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new CacheTaskFactory());
    public final LazyValue callbackRegistry$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new CallbackRegistryFactory());
    public final LazyValue configTask$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new ConfigTaskFactory());
    public final LazyValue fetchCallbacks$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new FetchTaskFactory());
    public final LazyValue sideEffectCallbacks$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new TimerTaskFactory());
    public final LazyValue persistCallbacks$delegate = LazyFactory.createLazyWithMode(getLazyMode(), new SyncTaskFactory());

    // Lazy values must be thread-safe when initialization may run asynchronously.
    public static LazyMode getLazyMode() {
        // This runs once for each delegate during construction. A later change to the setting does
        // not affect delegates that already exist.
        if (AsyncInitSettings.getConfig().enableAsyncInit) {
            return LazyMode.SYNCHRONIZED;
        }
        return LazyMode.NONE;
    }

    /**
     * Casts the raw lazy value, so the registry factory has to produce an
     * OutreachCallbackRegistry.
     */
    public final OutreachCallbackRegistry getCallbackRegistry() {
        return (OutreachCallbackRegistry) callbackRegistry$delegate.getValue();
    }
}
