/*
 * Zero-argument function that, on each invoke, builds a new RegionCacheImpl from the owner's
 * adapter, session id, scope and dispatcher.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RegionCacheFactory extends LambdaBase implements Function0 {

    public final RegionCacheHost owner;

    @Override
    public final Object invoke() {
        RegionCacheHost host;
        return new RegionCacheImpl((host = this.owner).adapter, host.sessionId, host.scope, host.dispatcher);
    }

    public RegionCacheFactory(RegionCacheHost host) {
        super(0);
        this.owner = host;
    }
}
