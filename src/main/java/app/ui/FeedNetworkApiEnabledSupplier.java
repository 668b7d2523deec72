/*
 * Returns the flag cached in FeedNetworkApiSettings.enableLazy, unwrapping it to a boolean and
 * boxing it back as the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedNetworkApiEnabledSupplier extends LambdaBase implements Function0<Boolean> {

    public FeedNetworkApiEnabledSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return ((Boolean) FeedNetworkApiSettings.enableLazy.getValue()).booleanValue();
    }
}
