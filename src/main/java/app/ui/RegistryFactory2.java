/*
 * Zero-argument function that builds a new PlayerControlRegistry;
 * PlayerControlRegistry.instanceLazy is created from it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RegistryFactory2 extends LambdaBase implements Function0<PlayerControlRegistry> {

    public RegistryFactory2() {
        super(0);
    }

    @Override
    public PlayerControlRegistry invoke() {
        return new PlayerControlRegistry();
    }
}
