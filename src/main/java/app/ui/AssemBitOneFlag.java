/*
 * Builds a gate through FlagGateFactory from a fresh AssemBitOneCheck and the
 * DefaultFlagProvider.isEnabled result read at each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitOneFlag extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        boolean enabled = DefaultFlagProvider.isEnabled();
        return FlagGateFactory.createGate(new AssemBitOneCheck(), enabled);
    }

    public AssemBitOneFlag() {
        super(0);
    }
}
