/*
 * Returns DelaySysBgTaskV31Flag.enabled boxed as a Boolean; DelaySysBgTaskV31Gate hands this
 * supplier to createGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelaySysBgTaskV31Supplier extends LambdaBase implements Function0 {

    public DelaySysBgTaskV31Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(DelaySysBgTaskV31Flag.enabled);
    }
}
