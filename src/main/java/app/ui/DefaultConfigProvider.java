/*
 * Each invocation first calls ServiceLocator14.ensureInitialized and only then returns getConfig
 * from its shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigProvider extends LambdaBase implements Function0 {
    public DefaultConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator14.ensureInitialized();
        return ServiceLocator14.INSTANCE.getConfig();
    }
}
