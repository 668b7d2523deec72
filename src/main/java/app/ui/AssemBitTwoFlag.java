/*
 * Builds a gate through FlagGateFactory from a fresh AssemBitTwoCheck and the
 * DefaultFlagProvider.isEnabled result read at each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemBitTwoFlag extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        boolean enabled = DefaultFlagProvider.isEnabled();
        return FlagGateFactory.createGate(new AssemBitTwoCheck(), enabled);
    }

    public AssemBitTwoFlag() {
        super(0);
    }
}
