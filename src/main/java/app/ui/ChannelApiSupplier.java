/*
 * Zero-argument function that returns the channel host's icon map when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChannelApiSupplier extends LambdaBase implements Function0 {

    public ChannelApiSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ShareGlobals.channelHost.getChannelIcons();
    }
}
