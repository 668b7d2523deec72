/*
 * Yields the value PinCardUriBuilder.buildFromUri builds from the host's schema, reading schema
 * anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommonMixPageDslProvider extends LambdaBase implements Function0 {
    public final UniversalPageHost host;

    public CommonMixPageDslProvider(UniversalPageHost universalPageHost) {
        super(0);
        this.host = universalPageHost;
    }

    @Override
    public final Object invoke() {
        return PinCardUriBuilder.buildFromUri(this.host.schema);
    }
}
