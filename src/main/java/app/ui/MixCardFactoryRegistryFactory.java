/*
 * Zero-argument function that returns a fresh MixCardFactoryRegistry, already holding its
 * lynx_card entry, on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MixCardFactoryRegistryFactory extends Lambda implements Function0<MixCardFactoryRegistry> {
    public MixCardFactoryRegistryFactory() {
        super(0);
    }

    @Override
    public final MixCardFactoryRegistry invoke() {
        return new MixCardFactoryRegistry();
    }

}
