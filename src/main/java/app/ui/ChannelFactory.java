/*
 * Function0 that returns a new channel from ChannelFactory2.create, with fixed arguments, on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChannelFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ChannelFactory2.create(0, 0, null, 7);
    }

    public ChannelFactory() {
        super(0);
    }
}
