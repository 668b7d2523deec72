/*
 * Zero-argument function that returns the registry held by PlayerControlRegistry.instanceLazy, so
 * callers share that lazily built instance instead of constructing their own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RegistryInstanceGetter extends LambdaBase implements Function0<PlayerControlRegistry> {

    public RegistryInstanceGetter() {
        super(0);
    }

    @Override
    public PlayerControlRegistry invoke() {
        return (PlayerControlRegistry) PlayerControlRegistry.instanceLazy.getValue();
    }
}
