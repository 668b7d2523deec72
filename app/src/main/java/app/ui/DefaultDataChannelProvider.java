package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * This is the lazy initializer for PlaybookDetailTaskViewHolder.imageLoaderLazy; each invoke calls
 * ImageLoader2.create().
 */
public final class DefaultDataChannelProvider extends LambdaBase implements Function0 {
    public DefaultDataChannelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader2.create();
    }
}
