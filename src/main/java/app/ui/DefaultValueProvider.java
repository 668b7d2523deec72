/*
 * A no-argument Kotlin function that, each time it is invoked, returns the application's current
 * network level.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider extends LambdaBase implements Function0 {
    public static final int VERSION = 0;

    static {
        new DefaultValueProvider();
    }

    public DefaultValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NetworkUtils.getNetworkLevel(ApplicationProvider.getApplication());
    }
}
