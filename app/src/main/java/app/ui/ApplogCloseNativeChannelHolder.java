package app.ui;

import kotlin.Lazy;

public final class ApplogCloseNativeChannelHolder {
    /**
     * Readers must cast, because ApplogCloseNativeChannelProvider produces a boxed Boolean.
     */
    public static final Lazy closeNativeChannelLazy = LazyFactory2.create(new ApplogCloseNativeChannelProvider());
}
