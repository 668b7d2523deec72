package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new image load builder.
 */
public final class ChannelSupplier extends LambdaBase implements Function0 {
    /**
     * Same body as DefaultDataChannelProvider; each call goes to ImageLoader2.create().
     */
    public ChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader2.create();
    }
}
