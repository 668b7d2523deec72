/*
 * Each invoke passes a fresh PreloadTsOptSupplier and false to FlagGateFactory.createGate and
 * returns what it builds.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadTsOptGate extends LambdaBase implements Function0 {

    public PreloadTsOptGate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return FlagGateFactory.createGate(new PreloadTsOptSupplier(), false);
    }
}
