/*
 * Returns DelaySysBgTaskV32Flag.enabled boxed as a Boolean; DelaySysBgTaskV32Gate hands this
 * supplier to createGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelaySysBgTaskV32Supplier extends LambdaBase implements Function0 {

    public DelaySysBgTaskV32Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(DelaySysBgTaskV32Flag.enabled);
    }
}
