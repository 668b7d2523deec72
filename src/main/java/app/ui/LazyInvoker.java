/*
 * Zero-argument function whose invoke asks the owning SDKManager's imClient for getImClient() on
 * every call and caches nothing itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyInvoker extends LambdaBase implements Function0 {
    public final SDKManager owner;

    public LazyInvoker(SDKManager sDKManager) {
        super(0);
        this.owner = sDKManager;
    }

    @Override
    public final Object invoke() {
        return this.owner.imClient.getImClient();
    }
}
