/*
 * Function0 that returns the lazily computed value of the ImCoreModule's CacheHolder, creating
 * that holder through ServiceLocator on first use.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyCacheGetter extends LambdaBase implements Function0 {
    public final ImCoreModule owner;

    public LazyCacheGetter(ImCoreModule imCore) {
        super(0);
        this.owner = imCore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImCoreModule imCoreModule = this.owner;
        CacheHolder byId = imCoreModule.cacheHolder;
        // This is double-checked locking on the module. The unsynchronized read is the fast path,
        // and the second read inside the lock stops two threads from both creating and storing a
        // holder.
        if (byId == null) {
            synchronized (imCoreModule) {
                byId = imCoreModule.cacheHolder;
                if (byId == null) {
                    byId = (CacheHolder) ServiceLocator.provideCacheHolder();
                    imCoreModule.cacheHolder = byId;
                }
            }
        }
        return byId.lazyValue.getValue();
    }
}
