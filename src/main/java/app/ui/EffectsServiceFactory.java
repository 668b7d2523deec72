/*
 * A no-argument function that builds a new ShootPreferences on each invoke(), always passing the
 * shared ServiceLocator30 instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EffectsServiceFactory extends
                                         FunctionReference0Impl implements Function0 {
    public EffectsServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ShootPreferences(ServiceLocator30.INSTANCE);
    }
}
