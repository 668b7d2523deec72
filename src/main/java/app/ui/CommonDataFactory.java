/*
 * Builds the common-data tracking handle for a host. It binds the host's page under a fixed key
 * and runs once through the host's commonDataLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommonDataFactory extends LambdaBase implements Function0 {
    public final BaseMixPageHost host;

    public CommonDataFactory(BaseMixPageHost baseMixPageHost) {
        super(0);
        this.host = baseMixPageHost;
    }

    @Override
    public final Object invoke() {
        // getMixPage builds the page first if it has not been built yet.
        return new MixTrackingHandle(host.getMixPage(), "__mix_base_common_data");
    }
}
